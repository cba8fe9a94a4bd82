package com.garsavia.wekuang.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.garsavia.wekuang.model.UserModel;

/**
 * fromCursor and toContentValues use the same column-to-field pairing, so a stored UserModel reads
 * back field for field.
 */
class UserMapper {
    /**
     * Returns null for a row whose u_id is missing or not positive; other fields fall back to ""
     * or 0.
     */
    public UserModel fromCursor(Cursor cursor) {
        UserModel userModel = new UserModel();
        userModel.setId(BaseDao.readInt(cursor, "u_id", 0));
        if (userModel.getId() <= 0) {
            userModel = null;
        }
        else {
            userModel.setRegion(BaseDao.readString(cursor, "email", ""));
            userModel.setName(BaseDao.readString(cursor, "avatar", ""));
            userModel.setAvatar(BaseDao.readString(cursor, "thumb_avatar", ""));
            userModel.setLevel(BaseDao.readInt(cursor, "mine_id", 0));
            userModel.setToken(BaseDao.readString(cursor, "name", ""));
            userModel.setSignature(BaseDao.readString(cursor, "mobile", ""));
            userModel.setFans(BaseDao.readInt(cursor, "group_id", 0));
            userModel.setSex(BaseDao.readInt(cursor, "u_type", 0));
        }
        return userModel;
    }

    /**
     * Puts every column, so a replace writes the full row, nulls included.
     */
    public ContentValues toContentValues(UserModel userModel) {
        ContentValues cv = new ContentValues();
        cv.put("u_id", userModel.getId());
        cv.put("name", userModel.getToken());
        cv.put("group_id", userModel.getFans());
        cv.put("avatar", userModel.getName());
        cv.put("thumb_avatar", userModel.getAvatar());
        cv.put("mine_id", userModel.getLevel());
        cv.put("u_type", userModel.getSex());
        cv.put("email", userModel.getRegion());
        cv.put("mobile", userModel.getSignature());
        return cv;
    }
}
