/*
 * Request body asking for one room's details by its id.
 */
package com.teltevik.sharehotel.net.request;

public class GetHotelRoomMsgEntity extends BaseReqEntity {

    private String roomId;

    public GetHotelRoomMsgEntity(String roomId) {
        this.roomId = roomId;
    }
}
