/*
 * Serializable holder of summary values: duration, date and percent as strings, and action, post
 * and discuss counts as ints. Values are stored exactly as set, with no validation, and the counts
 * default to 0 when never set.
 */
package com.garsavia.wekuang.entity;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    String duration;
    String date;
    int actionCount;
    int postCount;
    String percent;
    int discussCount;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
