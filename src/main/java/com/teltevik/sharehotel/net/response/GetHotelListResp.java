/*
 * A Response subtype for a paged list: two int counters plus a list of flat records whose fourteen
 * fields are all strings. Unlike the nested records in CheckForUpdateResp and GetHotelCitisResp,
 * this DatasBean does not implement Parcelable. Every value, including ones that look numeric,
 * stays as text, so any arithmetic is left to callers after parsing.
 */
package com.teltevik.sharehotel.net.response;

import java.util.List;

public class GetHotelListResp extends Response {

    /**
     * Primitive ints default to 0, so if they are never set both read 0. A caller testing for more
     * pages with pageNow < totalPage then gets false, since 0 < 0 fails.
     */
    private int pageNow;
    private int totalPage;

    /**
     * Null until setDatas runs. The getter hands back the same list, so changes a caller makes
     * show up here.
     */
    private List<DatasBean> datas;

    public int getPageNow() {
        return pageNow;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String discount;
        private String offFee;
        private String discountMaxHours;
        private String cityName;
        private String hotelName;
        private String image;
        /**
         * oneHourShareBeans, shareBeansEnlargeMultiple and shareBeans are stored independently.
         * This class derives nothing from them, so any combined figure must be computed elsewhere.
         */
        private String oneHourShareBeans;
        private String shareBeansEnlargeMultiple;
        private String shareBeans;
        /**
         * hotelY and hotelX are never parsed here, so a malformed value only surfaces where a
         * caller converts it.
         */
        private String hotelY;
        private String hotelX;
        private String hotelId;
        private String hotelPosition;
        /**
         * price is a String here, while GetHotelRoomMsgResp keeps roomPrice as a float, so code
         * moving a value between the two must convert it.
         */
        private String price;

        public String getDiscount() {
            return discount;
        }

        public String getOffFee() {
            return offFee;
        }

        public String getDiscountMaxHours() {
            return discountMaxHours;
        }

        public String getCityName() {
            return cityName;
        }

        public String getHotelName() {
            return hotelName;
        }

        public String getImage() {
            return image;
        }

        public String getOneHourShareBeans() {
            return oneHourShareBeans;
        }

        public String getShareBeansEnlargeMultiple() {
            return shareBeansEnlargeMultiple;
        }

        public String getShareBeans() {
            return shareBeans;
        }

        public String getHotelY() {
            return hotelY;
        }

        public String getHotelX() {
            return hotelX;
        }

        public String getHotelId() {
            return hotelId;
        }

        public String getHotelPosition() {
            return hotelPosition;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Setters store the given reference as is, with no trimming or validation; null is
         * accepted.
         */
        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setOffFee(String offFee) {
            this.offFee = offFee;
        }

        public void setDiscountMaxHours(String discountMaxHours) {
            this.discountMaxHours = discountMaxHours;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setOneHourShareBeans(String oneHourShareBeans) {
            this.oneHourShareBeans = oneHourShareBeans;
        }

        public void setShareBeansEnlargeMultiple(String shareBeansEnlargeMultiple) {
            this.shareBeansEnlargeMultiple = shareBeansEnlargeMultiple;
        }

        public void setShareBeans(String shareBeans) {
            this.shareBeans = shareBeans;
        }

        public void setHotelY(String hotelY) {
            this.hotelY = hotelY;
        }

        public void setHotelX(String hotelX) {
            this.hotelX = hotelX;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public void setHotelPosition(String hotelPosition) {
            this.hotelPosition = hotelPosition;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
