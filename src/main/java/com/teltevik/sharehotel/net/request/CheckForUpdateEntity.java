/*
 * Request body for an update check. The constructor presets appType to "Android", so toFieldMap
 * includes it unless a caller sets it to null or empty.
 */
package com.teltevik.sharehotel.net.request;

public class CheckForUpdateEntity extends BaseReqEntity {

    private String appType;

    public CheckForUpdateEntity() {
        appType = "Android";
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
