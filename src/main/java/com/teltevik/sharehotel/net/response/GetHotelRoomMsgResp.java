/*
 * A Response subtype pairing one room detail record with a separate imageDatas list of strings.
 * The record has twenty-three fields, all Strings except roomPrice, which is a primitive float. It
 * defines no behaviour beyond get and set and does not implement Parcelable.
 */
package com.teltevik.sharehotel.net.response;

import java.util.List;

public class GetHotelRoomMsgResp extends Response {

    /**
     * Null until setDatas runs; the getter returns that same instance.
     */
    private DatasBean datas;
    /**
     * Independent of datas: either can be set without the other. The getter returns the live list.
     */
    private List<String> imageDatas;

    public DatasBean getDatas() {
        return datas;
    }

    public List<String> getImageDatas() {
        return imageDatas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public void setImageDatas(List<String> imageDatas) {
        this.imageDatas = imageDatas;
    }

    public static class DatasBean {

        private String createTime;
        private String dataId;
        private String bathroom;
        private String roomDetail;
        private String bedType;
        /**
         * ifBreakfast and ifWindow are raw strings, not booleans; the class gives no mapping for
         * their values.
         */
        private String ifBreakfast;
        private String ifWindow;
        /**
         * saleBeginTime and saleEndTime are unchecked text. Nothing here makes the begin value
         * come before the end value.
         */
        private String saleBeginTime;
        private String discount;
        /**
         * A primitive float, so it defaults to 0.0f when never set and cannot be null. A read of 0
         * cannot tell unset from a real zero. Float also rounds decimals: 0.1f is stored as about
         * 0.100000001, so sums built from it can drift.
         */
        private float roomPrice;
        private String shareBeansEnlargeMultiple;
        private String onSale;
        private String roomName;
        private String updateTime;
        private String networkType;
        /**
         * roomId, dataId and hotelId are three independent strings; none is derived from another.
         */
        private String roomId;
        /**
         * offFee and offLevel are stored as text, and the class computes nothing from them or from
         * discount.
         */
        private String offFee;
        private String offLevel;
        private String roomArea;
        private String saleEndTime;
        private String isShare;
        private String hotelId;
        private String roomNumber;

        public String getCreateTime() {
            return createTime;
        }

        public String getDataId() {
            return dataId;
        }

        public String getBathroom() {
            return bathroom;
        }

        public String getRoomDetail() {
            return roomDetail;
        }

        public String getBedType() {
            return bedType;
        }

        public String getIfBreakfast() {
            return ifBreakfast;
        }

        public String getIfWindow() {
            return ifWindow;
        }

        public String getSaleBeginTime() {
            return saleBeginTime;
        }

        public String getDiscount() {
            return discount;
        }

        /**
         * Returns the primitive directly, so unlike every other getter in this record it never
         * returns null.
         */
        public float getRoomPrice() {
            return roomPrice;
        }

        public String getShareBeansEnlargeMultiple() {
            return shareBeansEnlargeMultiple;
        }

        public String getOnSale() {
            return onSale;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getNetworkType() {
            return networkType;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getOffFee() {
            return offFee;
        }

        public String getOffLevel() {
            return offLevel;
        }

        public String getRoomArea() {
            return roomArea;
        }

        public String getSaleEndTime() {
            return saleEndTime;
        }

        public String getIsShare() {
            return isShare;
        }

        public String getHotelId() {
            return hotelId;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public void setBathroom(String bathroom) {
            this.bathroom = bathroom;
        }

        public void setRoomDetail(String roomDetail) {
            this.roomDetail = roomDetail;
        }

        public void setBedType(String bedType) {
            this.bedType = bedType;
        }

        public void setIfBreakfast(String ifBreakfast) {
            this.ifBreakfast = ifBreakfast;
        }

        public void setIfWindow(String ifWindow) {
            this.ifWindow = ifWindow;
        }

        public void setSaleBeginTime(String saleBeginTime) {
            this.saleBeginTime = saleBeginTime;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        /**
         * Accepts any float, including negative values and NaN; no range is enforced.
         */
        public void setRoomPrice(float roomPrice) {
            this.roomPrice = roomPrice;
        }

        public void setShareBeansEnlargeMultiple(String shareBeansEnlargeMultiple) {
            this.shareBeansEnlargeMultiple = shareBeansEnlargeMultiple;
        }

        public void setOnSale(String onSale) {
            this.onSale = onSale;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setNetworkType(String networkType) {
            this.networkType = networkType;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setOffFee(String offFee) {
            this.offFee = offFee;
        }

        public void setOffLevel(String offLevel) {
            this.offLevel = offLevel;
        }

        public void setRoomArea(String roomArea) {
            this.roomArea = roomArea;
        }

        public void setSaleEndTime(String saleEndTime) {
            this.saleEndTime = saleEndTime;
        }

        public void setIsShare(String isShare) {
            this.isShare = isShare;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        /**
         * Like the other String setters, it keeps the reference as given and accepts null.
         */
        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }
    }
}
