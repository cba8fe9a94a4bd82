package com.garsavia.wekuang.entity;

import android.text.TextUtils;

import com.garsavia.wekuang.util.DateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so members must hold serializable elements for the item to be serialized.
 */
@SuppressWarnings("rawtypes")
public class ContactItem implements Serializable {
    int status;
    int mineId;
    int groupId;
    String name;
    String thumbAvatar;
    String avatar;
    String pinyinFull;
    String pinyinShort;
    List members;
    int[] digits;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getThumbAvatar() {
        return thumbAvatar;
    }

    public void setThumbAvatar(String thumbAvatar) {
        this.thumbAvatar = thumbAvatar;
    }

    public String getName() {
        return name;
    }

    /**
     * pinyinFull and pinyinShort are recomputed from the new name on every call.
     */
    public void setName(String name) {
        this.name = name;
        this.pinyinFull = DateUtils.getFirstDayOfPreviousMonth(name);
        this.pinyinShort = DateUtils.getFirstDayOfNextMonth(name);
    }

    public int[] getDigits() {
        return digits;
    }

    public void setDigits(int[] digits) {
        this.digits = digits;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMineId() {
        return mineId;
    }

    public void setMineId(int mineId) {
        this.mineId = mineId;
    }

    public List getMembers() {
        return members;
    }

    public void setMembers(List members) {
        this.members = members;
    }

    /**
     * "123" gives [1, 2, 3]; null or "" gives an empty array. Any non-digit character throws
     * NumberFormatException.
     */
    public static int[] parseDigits(String digit) {
        int[] digits;
        if (!TextUtils.isEmpty(digit)) {
            int len = digit.length();
            digits = new int[len];
            for (int i = 0; i < len; i++) {
                digits[i] = Integer.parseInt(digit.substring(i, i + 1));
            }
        }
        else
            digits = new int[0];
        return digits;
    }

    /**
     * Replaces name with pinyinFull; setName then recomputes both derived fields from that value.
     */
    public void applyFullPinyin() {
        setName(pinyinFull);
    }

    public void applyShortPinyin() {
        setName(pinyinShort);
    }

}
