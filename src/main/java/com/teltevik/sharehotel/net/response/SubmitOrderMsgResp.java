/*
 * Carries a single order object under the "datas" key, rather than a page of orders, along with
 * the inherited result, errcode and describe fields. When result is "success", Response.filterData
 * emits this object itself, and a subscriber then reads the order through getDatas. DatasBean
 * holds the order's ids, guest, room, price, payment and time fields as Strings, using mostly the
 * same names as the order entry in QueryOrdersResp, plus remainTimeSeconds.
 */
package com.teltevik.sharehotel.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response already implements Serializable, so repeating the interface here adds no behavior;
 * DatasBean is Serializable too, so the whole response can be serialized.
 */
public class SubmitOrderMsgResp extends Response implements Serializable {
    /**
     * Gson reads and writes this field under the JSON key "datas"; because the annotation fixes
     * the key, renaming the Java field keeps the mapping.
     */
    @SerializedName("datas")
    private DatasBean datas;

    /**
     * Returns null when Gson found no "datas" key or found it set to null.
     */
    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Compared with the order entry in QueryOrdersResp, this one adds remainTimeSeconds but has no
     * hotelName, hotelImagePath or isShare, so code reading this entry cannot get the hotel name
     * from it.
     */
    public static class DatasBean implements Serializable {
        /**
         * These fields carry no annotation, so under Gson's default naming each maps to the JSON
         * key of the same name; renaming any of them changes which key fills it.
         */
        private String agentProfit;
        private String buyerId;
        private String checkInUserName;
        private String checkInUserPhone;
        private String createTime;
        private String dataId;
        /**
         * The confirmed check-in and check-out times and lastPayDeadLineTime are kept as text, and
         * no date format is enforced here.
         */
        private String hotelConfirmCheckInTime;
        private String hotelConfirmCheckOutTime;
        private String hotelId;
        private String lastPayDeadLineTime;
        private String orderId;
        private String orderStatus;
        private String payTime;
        private String payType;
        /**
         * prices and totalPrices are text, and nothing here ties them to roomCount or checks that
         * they add up.
         */
        private String prices;
        /**
         * Held as text, so a caller must parse it before counting down, for example "900" to the
         * number 900; it is null if absent.
         */
        private String remainTimeSeconds;
        private String reserveCheckInTime;
        private String reserveCheckOutTime;
        private String roomCount;
        private String roomId;
        private String roomName;
        private String shareBeans;
        private String totalPrices;
        private String updateDesc;
        private String updateTime;
        private String useBalance;
        private String useShareBeans;
        private String userId;

        /**
         * Each getter returns the stored value unchanged, or null if it was never set.
         */
        public String getAgentProfit() {
            return agentProfit;
        }

        public String getBuyerId() {
            return buyerId;
        }

        public String getCheckInUserName() {
            return checkInUserName;
        }

        public String getCheckInUserPhone() {
            return checkInUserPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDataId() {
            return dataId;
        }

        public String getHotelConfirmCheckInTime() {
            return hotelConfirmCheckInTime;
        }

        public String getHotelConfirmCheckOutTime() {
            return hotelConfirmCheckOutTime;
        }

        public String getHotelId() {
            return hotelId;
        }

        public String getLastPayDeadLineTime() {
            return lastPayDeadLineTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getPrices() {
            return prices;
        }

        /**
         * Returns the value as received; it does not shrink as time passes, so a caller must track
         * elapsed time itself.
         */
        public String getRemainTimeSeconds() {
            return remainTimeSeconds;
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

        public String getRoomName() {
            return roomName;
        }

        public String getShareBeans() {
            return shareBeans;
        }

        public String getTotalPrices() {
            return totalPrices;
        }

        public String getUpdateDesc() {
            return updateDesc;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUseBalance() {
            return useBalance;
        }

        public String getUseShareBeans() {
            return useShareBeans;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Each setter stores its argument unchanged, null included, with no validation.
         */
        public void setAgentProfit(String agentProfit) {
            this.agentProfit = agentProfit;
        }

        public void setBuyerId(String buyerId) {
            this.buyerId = buyerId;
        }

        public void setCheckInUserName(String checkInUserName) {
            this.checkInUserName = checkInUserName;
        }

        public void setCheckInUserPhone(String checkInUserPhone) {
            this.checkInUserPhone = checkInUserPhone;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public void setHotelConfirmCheckInTime(String hotelConfirmCheckInTime) {
            this.hotelConfirmCheckInTime = hotelConfirmCheckInTime;
        }

        public void setHotelConfirmCheckOutTime(String hotelConfirmCheckOutTime) {
            this.hotelConfirmCheckOutTime = hotelConfirmCheckOutTime;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public void setLastPayDeadLineTime(String lastPayDeadLineTime) {
            this.lastPayDeadLineTime = lastPayDeadLineTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPrices(String prices) {
            this.prices = prices;
        }

        /**
         * Setting remainTimeSeconds changes neither lastPayDeadLineTime nor any other field; the
         * class keeps no link between them.
         */
        public void setRemainTimeSeconds(String remainTimeSeconds) {
            this.remainTimeSeconds = remainTimeSeconds;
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

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setShareBeans(String shareBeans) {
            this.shareBeans = shareBeans;
        }

        public void setTotalPrices(String totalPrices) {
            this.totalPrices = totalPrices;
        }

        public void setUpdateDesc(String updateDesc) {
            this.updateDesc = updateDesc;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUseBalance(String useBalance) {
            this.useBalance = useBalance;
        }

        public void setUseShareBeans(String useShareBeans) {
            this.useShareBeans = useShareBeans;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
