/*
 * A Response subtype for a paged room list. It has the same shape as GetHotelListResp, but here
 * pageNow and totalPage are Strings rather than ints. Each record adds roomName, roomsTotal,
 * isShare and id, and drops the city and position fields. The records hold data only and are not
 * Parcelable.
 */
package com.teltevik.sharehotel.net.response;

import java.util.List;

public class GetHotelRoomListResp extends Response {

    /**
     * Null until set. The getter returns the stored list itself rather than a copy.
     */
    private List<DatasBean> datas;
    /**
     * Paging math needs parsing first. For "2" and "5", Integer.parseInt gives 2 and 5, while a
     * null value makes parseInt throw NumberFormatException.
     */
    private String pageNow;
    private String totalPage;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public String getPageNow() {
        return pageNow;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public void setPageNow(String pageNow) {
        this.pageNow = pageNow;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public static class DatasBean {

        private String discount;
        private String offFee;
        /**
         * Stored as raw text. Nothing here maps it to a boolean, so each caller decides which
         * strings mean yes.
         */
        private String isShare;
        private String hotelId;
        private String discountMaxHours;
        private String oneHourShareBeans;
        private String image;
        private String price;
        private String shareBeansEnlargeMultiple;
        /**
         * The record carries its own id as well as a separate hotelId string; neither is derived
         * from the other.
         */
        private String id;
        /**
         * Also text. Summing it across the list means parsing each entry, and a single null entry
         * makes that parse throw.
         */
        private String roomsTotal;
        private String shareBeans;
        private String roomName;

        public String getDiscount() {
            return discount;
        }

        public String getOffFee() {
            return offFee;
        }

        public String getIsShare() {
            return isShare;
        }

        public String getHotelId() {
            return hotelId;
        }

        public String getDiscountMaxHours() {
            return discountMaxHours;
        }

        public String getOneHourShareBeans() {
            return oneHourShareBeans;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getShareBeansEnlargeMultiple() {
            return shareBeansEnlargeMultiple;
        }

        public String getId() {
            return id;
        }

        public String getRoomsTotal() {
            return roomsTotal;
        }

        public String getShareBeans() {
            return shareBeans;
        }

        public String getRoomName() {
            return roomName;
        }

        /**
         * Setters assign the argument directly, with no validation, so null or empty strings are
         * kept as given.
         */
        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setOffFee(String offFee) {
            this.offFee = offFee;
        }

        public void setIsShare(String isShare) {
            this.isShare = isShare;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public void setDiscountMaxHours(String discountMaxHours) {
            this.discountMaxHours = discountMaxHours;
        }

        public void setOneHourShareBeans(String oneHourShareBeans) {
            this.oneHourShareBeans = oneHourShareBeans;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setShareBeansEnlargeMultiple(String shareBeansEnlargeMultiple) {
            this.shareBeansEnlargeMultiple = shareBeansEnlargeMultiple;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRoomsTotal(String roomsTotal) {
            this.roomsTotal = roomsTotal;
        }

        public void setShareBeans(String shareBeans) {
            this.shareBeans = shareBeans;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }
    }
}
