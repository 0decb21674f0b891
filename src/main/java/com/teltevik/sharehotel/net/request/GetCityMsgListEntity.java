/*
 * Wraps currentCityId for a request. toFieldMap returns it as the single encrypted entry, or an
 * empty map when the id is null or empty.
 */
package com.teltevik.sharehotel.net.request;

public class GetCityMsgListEntity extends BaseReqEntity {
    private String currentCityId;

    public GetCityMsgListEntity(String currentCityId) {
        this.currentCityId = currentCityId;
    }

    public String getCurrentCityId() {
        return currentCityId;
    }

    public void setCurrentCityId(String currentCityId) {
        this.currentCityId = currentCityId;
    }
}
