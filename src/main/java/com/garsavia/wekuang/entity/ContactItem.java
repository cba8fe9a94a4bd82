/*
 * Serializable month view state: a date, display counts and strings, a list of days and a digit
 * array. Setting the date also derives the first days of the previous and next months through
 * DateUtils. The move methods step by reassigning date from those derived values.
 */
package com.garsavia.wekuang.entity;

import android.text.TextUtils;

import com.garsavia.wekuang.util.DateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so days must hold serializable elements for the item to be serialized.
 */
@SuppressWarnings("rawtypes")
public class ContactItem implements Serializable {
    /**
     * prevMonth and nextMonth are plain values set by callers; setDate leaves them untouched.
     */
    int prevMonth;
    int actionCount;
    int nextMonth;
    String date;
    String duration;
    String percent;
    /**
     * Only setDate writes these two; they stay null until it is first called, so call setDate
     * before moving months.
     */
    String previousMonthDate;
    String nextMonthDate;
    List days;
    int[] digits;

    public int getPrevMonth() {
        return prevMonth;
    }

    public void setPrevMonth(int prevMonth) {
        this.prevMonth = prevMonth;
    }

    public int getNextMonth() {
        return nextMonth;
    }

    public void setNextMonth(int nextMonth) {
        this.nextMonth = nextMonth;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDate() {
        return date;
    }

    /**
     * previousMonthDate and nextMonthDate are recomputed from the new date on every call.
     */
    public void setDate(String date) {
        this.date = date;
        this.previousMonthDate = DateUtils.getFirstDayOfPreviousMonth(date);
        this.nextMonthDate = DateUtils.getFirstDayOfNextMonth(date);
    }

    public int[] getDigits() {
        return digits;
    }

    public void setDigits(int[] digits) {
        this.digits = digits;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public List getDays() {
        return days;
    }

    public void setDays(List days) {
        this.days = days;
    }

    public static int[] parseDigits(String digit) {
        int[] digits;
        // "305" becomes [3, 0, 5]. Null or empty input gives an empty array, and a non-digit
        // character throws NumberFormatException.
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
     * Replaces date with previousMonthDate; setDate then recomputes both derived fields from that value.
     */
    public void moveToPreviousMonth() {
        setDate(previousMonthDate);
    }

    public void moveToNextMonth() {
        setDate(nextMonthDate);
    }

}
