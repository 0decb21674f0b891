/*
 * Holds booking details for an order, filled field by field through setters because only the
 * default constructor exists. toFieldMap skips any field left null or empty and sends the rest
 * encrypted under their field names. What is sent therefore depends on which setters were called.
 */
package com.teltevik.sharehotel.net.request;

public class SubmitOrderMsgEntity extends BaseReqEntity {

    private String checkInUserName;

    private String checkInUserPhone;

    private String discountType;

    private String hotelId;

    /**
     * Check-in and check-out times are passed through as given; nothing here checks their format
     * or their order.
     */
    private String reserveCheckInTime;

    private String reserveCheckOutTime;

    /**
     * The count is kept as text, so toFieldMap encrypts its string form, such as "2", not a
     * number.
     */
    private String roomCount;

    private String roomId;

    public String getCheckInUserName() {
        return checkInUserName;
    }

    public String getCheckInUserPhone() {
        return checkInUserPhone;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getReserveCheckInTime() {
        return reserveCheckInTime;
    }

    public String getReserveCheckOutTime() {
        return reserveCheckOutTime;
    }

    public String getRoomCount() {
        return roomCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setCheckInUserName(String checkInUserName) {
        this.checkInUserName = checkInUserName;
    }

    public void setCheckInUserPhone(String checkInUserPhone) {
        this.checkInUserPhone = checkInUserPhone;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setReserveCheckInTime(String reserveCheckInTime) {
        this.reserveCheckInTime = reserveCheckInTime;
    }

    public void setReserveCheckOutTime(String reserveCheckOutTime) {
        this.reserveCheckOutTime = reserveCheckOutTime;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
