/*
 * Request data for a room list within one hotel, sent through toFieldMap with one key for each
 * non-empty field.
 */
package com.teltevik.sharehotel.net.request;

public class GetHotelRoomListEntity extends BaseReqEntity {

    private String beginOnSaleTime;

    private String endOnSaleTime;

    private String hotelId;

    private String pageNow;

    private String shareFlag;

    /**
     * Leaves every field null, so toFieldMap returns an empty map until setters fill the fields.
     */
    public GetHotelRoomListEntity() {
    }

    /**
     * shareFlag is not set here and stays null, so it is left out of the map unless setShareFlag
     * is called. The parameter order differs from the field order, and all four are Strings, so
     * swapped arguments still compile.
     */
    public GetHotelRoomListEntity(String pageNow, String beginOnSaleTime, String endOnSaleTime, String hotelId) {
        this.pageNow = pageNow;
        this.beginOnSaleTime = beginOnSaleTime;
        this.endOnSaleTime = endOnSaleTime;
        this.hotelId = hotelId;
    }

    public String getBeginOnSaleTime() {
        return beginOnSaleTime;
    }

    public String getEndOnSaleTime() {
        return endOnSaleTime;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getPageNow() {
        return pageNow;
    }

    public String getShareFlag() {
        return shareFlag;
    }

    public void setBeginOnSaleTime(String beginOnSaleTime) {
        this.beginOnSaleTime = beginOnSaleTime;
    }

    public void setEndOnSaleTime(String endOnSaleTime) {
        this.endOnSaleTime = endOnSaleTime;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setPageNow(String pageNow) {
        this.pageNow = pageNow;
    }

    public void setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
    }
}
