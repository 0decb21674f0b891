/*
 * Carries one page of orders plus an account balance, along with the result fields inherited from
 * Response. Unlike the agent-profit response, the page counters here are int, so a missing value
 * reads as 0 rather than null. Each DatasBean is one order, with its hotel, room, guest, price,
 * payment and time fields all held as Strings. DatasBean is Serializable, so a single order can be
 * handed on apart from the page.
 */
package com.teltevik.sharehotel.net.response;

import java.io.Serializable;
import java.util.List;

public class QueryOrdersResp extends Response {

    /**
     * Unlike the agent-profit response, this field has no default, so its getter returns null
     * until it is set.
     */
    private String accountBalance;
    /**
     * Null until setDatas is called.
     */
    private List<DatasBean> datas;
    /**
     * Both counters are primitives that default to 0. A page with neither counter set reads
     * pageNow 0 and totalPage 0, so a test of pageNow < totalPage (0 < 0) reports no further page.
     */
    private int pageNow;
    private int totalPage;

    public String getAccountBalance() {
        return accountBalance;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public int getPageNow() {
        return pageNow;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Response defines no toString, so this call resolves to Object.toString and yields the class
     * name and hash code, not the field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Every field is a String, so each one serializes as it is; adding a field of a
     * non-serializable type would make writing an instance fail. The serial version id is computed
     * from the class shape, so adding or removing a field changes it.
     */
    public static class DatasBean implements Serializable {

        /**
         * hotelId and roomId are plain text, and nothing here checks that they match hotelName or
         * roomName.
         */
        private String hotelId;
        private String roomId;
        private String checkInUserPhone;
        private String createTime;
        /**
         * The status code is stored as text, and this class makes no check on its values.
         */
        private String orderStatus;
        private String agentProfit;
        private String reserveCheckOutTime;
        private String hotelName;
        /**
         * prices, totalPrices and agentProfit are text, so callers must parse them before any
         * arithmetic.
         */
        private String prices;
        private String orderId;
        private String hotelImagePath;
        private String checkInUserName;
        private String reserveCheckInTime;
        private String buyerId;
        private String updateDesc;
        private String roomName;
        private String updateTime;
        /**
         * useShareBeans, useBalance and shareBeans are also text, so a missing value reads as
         * null, not 0.
         */
        private String useShareBeans;
        private String roomCount;
        private String userId;
        private String useBalance;
        private String shareBeans;
        private String payType;
        private String dataId;
        private String totalPrices;
        private String payTime;
        private String isShare;
        private String hotelConfirmCheckInTime;       //入住时间
        private String hotelConfirmCheckOutTime;      //离店时间
        private String lastPayDeadLineTime;             //最后支付期限时间

        /**
         * Each getter returns the field as stored, or null if it was never set; nothing here
         * parses or trims the value.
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

        public String getHotelId() {
            return hotelId;
        }

        public String getHotelImagePath() {
            return hotelImagePath;
        }

        public String getHotelName() {
            return hotelName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPayType() {
            return payType;
        }

        public String getPrices() {
            return prices;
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

        public String getTotalPrices() {
            return totalPrices;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getIsShare() {
            return isShare;
        }

        public void setIsShare(String isShare) {
            this.isShare = isShare;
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

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public void setHotelImagePath(String hotelImagePath) {
            this.hotelImagePath = hotelImagePath;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPrices(String prices) {
            this.prices = prices;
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

        public void setTotalPrices(String totalPrices) {
            this.totalPrices = totalPrices;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        /**
         * The confirmed check-in and check-out times and the payment deadline are text as well;
         * comparing them or counting down from them needs parsing by the caller.
         */
        public String getHotelConfirmCheckInTime() {
            return hotelConfirmCheckInTime;
        }

        public void setHotelConfirmCheckInTime(String hotelConfirmCheckInTime) {
            this.hotelConfirmCheckInTime = hotelConfirmCheckInTime;
        }

        public String getHotelConfirmCheckOutTime() {
            return hotelConfirmCheckOutTime;
        }

        public void setHotelConfirmCheckOutTime(String hotelConfirmCheckOutTime) {
            this.hotelConfirmCheckOutTime = hotelConfirmCheckOutTime;
        }

        public String getLastPayDeadLineTime() {
            return lastPayDeadLineTime;
        }

        /**
         * Setting the deadline changes no other field; the class keeps no link between its stored
         * times.
         */
        public void setLastPayDeadLineTime(String lastPayDeadLineTime) {
            this.lastPayDeadLineTime = lastPayDeadLineTime;
        }
    }

}
