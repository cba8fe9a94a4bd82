/*
 * Serializable record of a photo's id, url and thumbnail url, with a helper that turns a list of
 * photos into their urls.
 */
package com.garsavia.wekuang.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoModel implements Serializable {



    String id;
    String url;
    String thumbUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * Never returns null: null or empty input gives a new empty list. Otherwise each element is
     * cast to PhotoModel, so any other type throws ClassCastException. Urls keep the input order,
     * nulls included, so three photos give three urls.
     */
    public static ArrayList extractUrls(List photos) {
        ArrayList list = null;
        if (photos != null && photos.size() != 0) {
            list = new ArrayList();
            for (int i = 0; i < photos.size(); i++) {
                PhotoModel photoModel = (PhotoModel) photos.get(i);
                list.add(photoModel.getUrl());
            }
        } else {
            list = new ArrayList();
        }
        return list;
    }


}
