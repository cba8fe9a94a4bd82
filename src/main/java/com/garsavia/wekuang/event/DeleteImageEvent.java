/*
 * Event carrying one image path or URL; the pager posts it on delete and ImageAddView removes that
 * entry.
 */
package com.garsavia.wekuang.event;

public class DeleteImageEvent {
    public String getUrl() {
        return url;
    }

    private final String url;
    public  DeleteImageEvent(String url){
        this.url=url;
    }
}
