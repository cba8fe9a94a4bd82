/*
 * Serializable data holder for a post card: its id, text, date string, an untyped list of images,
 * the author's UserModel and a reply count. Unset numbers read 0, and unset references read null.
 */
package com.garsavia.wekuang.model;

import java.io.Serializable;
import java.util.List;

public class CardModel implements Serializable {


    int id;
    String text;
    String date;
    List images;
    UserModel user;

    /**
     * Read by NotifyMessage.getReplyNum through the main card; it stays 0 until setReplyNum is
     * called.
     */
    private int replyNum;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List getImages() {
        return images;
    }

    public void setImages(List images) {
        this.images = images;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getReplyNum() {
        return replyNum;
    }
}
