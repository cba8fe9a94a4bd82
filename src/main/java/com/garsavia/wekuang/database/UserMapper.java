/*
 * Converts between t_user rows and UserModel in both directions. The column "avatar" maps to
 * picture and "thumb_avatar" maps to avatar, and fromCursor and toContentValues must keep that
 * same pairing.
 */
package com.garsavia.wekuang.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.garsavia.wekuang.model.UserModel;

class UserMapper {
    public UserModel fromCursor(Cursor cursor) {
        UserModel userModel = new UserModel();
        userModel.setId(BaseDao.readInt(cursor, "u_id", 0));
        // A missing, NULL or non-positive u_id reads as 0 or less and yields null instead of a
        // half-filled model.
        if (userModel.getId() <= 0) {
            userModel = null;
        }
        else {
            userModel.setEmail(BaseDao.readString(cursor, "email", ""));
            userModel.setPicture(BaseDao.readString(cursor, "avatar", ""));
            userModel.setAvatar(BaseDao.readString(cursor, "thumb_avatar", ""));
            userModel.setMineId(BaseDao.readInt(cursor, "mine_id", 0));
            userModel.setNickname(BaseDao.readString(cursor, "name", ""));
            userModel.setPhone(BaseDao.readString(cursor, "mobile", ""));
            userModel.setGroupId(BaseDao.readInt(cursor, "group_id", 0));
            userModel.setUserType(BaseDao.readInt(cursor, "u_type", 0));
        }
        return userModel;
    }

    public ContentValues toContentValues(UserModel userModel) {
        ContentValues cv = new ContentValues();
        // Every field is written, so a CONFLICT_REPLACE insert overwrites all columns of an
        // existing user.
        cv.put("u_id", userModel.getId());
        cv.put("name", userModel.getNickname());
        cv.put("group_id", userModel.getGroupId());
        cv.put("avatar", userModel.getPicture());
        cv.put("thumb_avatar", userModel.getAvatar());
        cv.put("mine_id", userModel.getMineId());
        cv.put("u_type", userModel.getUserType());
        cv.put("email", userModel.getEmail());
        cv.put("mobile", userModel.getPhone());
        return cv;
    }
}
