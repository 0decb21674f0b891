/*
 * Holds hotel search filters, which are set one by one through setters because there is no
 * constructor with arguments. toFieldMap reads the fields directly, so any filter left null or
 * empty is omitted. A value given to a setter is sent encrypted under the field's own name.
 */
package com.teltevik.sharehotel.net.request;

public class GetHotelListEntity extends BaseReqEntity {

    /**
     * Field names serve as the request keys in toFieldMap, so renaming any field here changes what
     * is sent.
     */
    private String beginOnSaleTime;

    private String cityId;

    private String endOnSaleTime;

    private String keyWord;

    private String maxPrice;

    private String minPrice;

    private String pageNow;

    private String shareFlag;

    private String star;

    private String type;

    /**
     * Getters and setters play no part in toFieldMap, which reads the fields by reflection.
     */
    public String getBeginOnSaleTime() {
        return beginOnSaleTime;
    }

    public String getCityId() {
        return cityId;
    }

    public String getEndOnSaleTime() {
        return endOnSaleTime;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getPageNow() {
        return pageNow;
    }

    public String getShareFlag() {
        return shareFlag;
    }

    public String getStar() {
        return star;
    }

    public String getType() {
        return type;
    }

    public void setBeginOnSaleTime(String beginOnSaleTime) {
        this.beginOnSaleTime = beginOnSaleTime;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setEndOnSaleTime(String endOnSaleTime) {
        this.endOnSaleTime = endOnSaleTime;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setPageNow(String pageNow) {
        this.pageNow = pageNow;
    }

    public void setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setType(String type) {
        this.type = type;
    }
}
