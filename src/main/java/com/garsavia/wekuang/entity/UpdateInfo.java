package com.garsavia.wekuang.entity;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so changing any field alters the default serialized form
 * and breaks reading older instances.
 */
public class UpdateInfo implements Serializable {
    String versionName;
    String url;
    int versionCode;
    int fileSize;
    String changelog;
    int force;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public String getChangelog() {
        return changelog;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }
}
