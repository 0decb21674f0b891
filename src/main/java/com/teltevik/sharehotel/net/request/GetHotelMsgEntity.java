/*
 * Request body asking for one hotel's details by its id.
 */
package com.teltevik.sharehotel.net.request;

public class GetHotelMsgEntity extends BaseReqEntity {

    private String hotelId;

    public GetHotelMsgEntity(String hotelId) {
        this.hotelId = hotelId;
    }
}
