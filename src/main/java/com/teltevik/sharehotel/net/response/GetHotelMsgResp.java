/*
 * A Response subtype pairing one detail record with a separate imageDatas list of strings. The
 * record holds nineteen String fields, has no behaviour beyond get and set, and is not Parcelable.
 * The two top-level fields are independent: either may be null while the other is set, so callers
 * check each one.
 */
package com.teltevik.sharehotel.net.response;

import java.util.List;

public class GetHotelMsgResp extends Response {

    /**
     * A single record rather than a list, unlike datas in GetHotelListResp. It is null until set.
     */
    private DatasBean datas;
    /**
     * Held beside datas rather than inside it, so the record itself has no image field. The getter
     * returns the live list.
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

        /**
         * createTime and updateTime are unchecked text. Sorting them as strings is only correct
         * for fixed-width values; compared as text, "9" sorts after "10".
         */
        private String createTime;
        private String dataId;
        private String hotelAddress;
        private String hotelBaseInfo;
        /**
         * Any comparison of this id with another id string needs equals rather than ==, since both
         * are String objects.
         */
        private String hotelCityId;
        private String hotelDetail;
        private String hotelFax;
        private String hotelId;
        private String hotelLink;
        private String hotelName;
        private String hotelOpenTime;
        private String hotelPhone;
        private String hotelRenovationTime;
        /**
         * hotelStar, hotelStatus and hotelType are free strings; the class enforces no set of
         * allowed values.
         */
        private String hotelStar;
        private String hotelStatus;
        private String hotelType;
        /**
         * hotelX and hotelY stay unparsed. Converting them with Double.parseDouble throws
         * NumberFormatException on malformed text and NullPointerException on null.
         */
        private String hotelX;
        private String hotelY;
        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public String getDataId() {
            return dataId;
        }

        public String getHotelAddress() {
            return hotelAddress;
        }

        public String getHotelBaseInfo() {
            return hotelBaseInfo;
        }

        public String getHotelCityId() {
            return hotelCityId;
        }

        public String getHotelDetail() {
            return hotelDetail;
        }

        public String getHotelFax() {
            return hotelFax;
        }

        public String getHotelId() {
            return hotelId;
        }

        public String getHotelLink() {
            return hotelLink;
        }

        public String getHotelName() {
            return hotelName;
        }

        public String getHotelOpenTime() {
            return hotelOpenTime;
        }

        public String getHotelPhone() {
            return hotelPhone;
        }

        public String getHotelRenovationTime() {
            return hotelRenovationTime;
        }

        public String getHotelStar() {
            return hotelStar;
        }

        public String getHotelStatus() {
            return hotelStatus;
        }

        public String getHotelType() {
            return hotelType;
        }

        public String getHotelX() {
            return hotelX;
        }

        public String getHotelY() {
            return hotelY;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * None of these setters validates or copies its argument; null replaces any earlier value.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public void setHotelAddress(String hotelAddress) {
            this.hotelAddress = hotelAddress;
        }

        public void setHotelBaseInfo(String hotelBaseInfo) {
            this.hotelBaseInfo = hotelBaseInfo;
        }

        public void setHotelCityId(String hotelCityId) {
            this.hotelCityId = hotelCityId;
        }

        public void setHotelDetail(String hotelDetail) {
            this.hotelDetail = hotelDetail;
        }

        public void setHotelFax(String hotelFax) {
            this.hotelFax = hotelFax;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public void setHotelLink(String hotelLink) {
            this.hotelLink = hotelLink;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public void setHotelOpenTime(String hotelOpenTime) {
            this.hotelOpenTime = hotelOpenTime;
        }

        public void setHotelPhone(String hotelPhone) {
            this.hotelPhone = hotelPhone;
        }

        public void setHotelRenovationTime(String hotelRenovationTime) {
            this.hotelRenovationTime = hotelRenovationTime;
        }

        public void setHotelStar(String hotelStar) {
            this.hotelStar = hotelStar;
        }

        public void setHotelStatus(String hotelStatus) {
            this.hotelStatus = hotelStatus;
        }

        public void setHotelType(String hotelType) {
            this.hotelType = hotelType;
        }

        public void setHotelX(String hotelX) {
            this.hotelX = hotelX;
        }

        public void setHotelY(String hotelY) {
            this.hotelY = hotelY;
        }

        /**
         * Stored as given, like createTime. Nothing here keeps updateTime at or after createTime.
         */
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
