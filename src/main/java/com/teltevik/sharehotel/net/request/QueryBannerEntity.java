/*
 * Carries advertIsShare alone, which toFieldMap reads by reflection even though the class has no
 * getters.
 */
package com.teltevik.sharehotel.net.request;

public class QueryBannerEntity extends BaseReqEntity {

    private String advertIsShare;

    public QueryBannerEntity(String advertIsShare) {
        this.advertIsShare = advertIsShare;
    }
}
