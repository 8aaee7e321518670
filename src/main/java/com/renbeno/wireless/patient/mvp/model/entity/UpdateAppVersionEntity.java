package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * The latest app version (GET /common/apk/latestVersion): versionCode like "2.3.3", the apk url and
 * the release notes; forceUpdate makes the update popup undismissable.
 */
public class UpdateAppVersionEntity implements Serializable {
    public String versionCode;
    public boolean forceUpdate;
    public String url;
    public String content;
    private String downloadUrl;

    /** The apk address: downloadUrl when sent, else url. */
    public String getDownloadUrl() { return downloadUrl != null && !downloadUrl.isEmpty() ? downloadUrl : url; }

    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
}
