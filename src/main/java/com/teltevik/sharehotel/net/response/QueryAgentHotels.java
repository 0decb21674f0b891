/*
 * A Response subtype for a paged list of hotel records, plus a separate agentHotels string. As in
 * GetHotelRoomListResp, the paging values are Strings. Each record has fourteen String fields:
 * compared with GetHotelMsgResp's record it adds hotelImagePath and lacks createTime, dataId,
 * hotelCityId, hotelOpenTime, hotelRenovationTime and updateTime. The records hold data only and
 * are not Parcelable.
 */
package com.teltevik.sharehotel.net.response;

import java.util.List;

public class QueryAgentHotels extends Response {

    /**
     * A single string held beside the datas list. Nothing here relates it to the list's size or
     * contents.
     */
    private String agentHotels;
    /**
     * Null until set. The getter returns the stored list itself, so a caller's edits change this
     * object.
     */
    private List<DatasBean> datas;
    /**
     * pageNow and totalPage are text, and comparing them as strings misorders multi-digit pages:
     * "10".compareTo("9") is negative. Parse them to numbers before comparing.
     */
    private String pageNow;
    private String totalPage;

    public String getAgentHotels() {
        return agentHotels;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public String getPageNow() {
        return pageNow;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setAgentHotels(String agentHotels) {
        this.agentHotels = agentHotels;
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

        private String hotelAddress;
        private String hotelBaseInfo;
        private String hotelDetail;
        private String hotelFax;
        private String hotelId;
        /**
         * This response has no imageDatas list, unlike GetHotelMsgResp. Instead, hotelImagePath is
         * one string per record.
         */
        private String hotelImagePath;
        private String hotelLink;
        private String hotelName;
        private String hotelPhone;
        private String hotelStar;
        private String hotelStatus;
        private String hotelType;
        /**
         * hotelX and hotelY stay unparsed strings. Any conversion, and its failure on null or bad
         * text, happens in the caller.
         */
        private String hotelX;
        private String hotelY;

        public String getHotelAddress() {
            return hotelAddress;
        }

        public String getHotelBaseInfo() {
            return hotelBaseInfo;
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

        public String getHotelImagePath() {
            return hotelImagePath;
        }

        public String getHotelLink() {
            return hotelLink;
        }

        public String getHotelName() {
            return hotelName;
        }

        public String getHotelPhone() {
            return hotelPhone;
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

        /**
         * Setters store the argument as given, with no trimming, validation or copying; null is
         * accepted.
         */
        public void setHotelAddress(String hotelAddress) {
            this.hotelAddress = hotelAddress;
        }

        public void setHotelBaseInfo(String hotelBaseInfo) {
            this.hotelBaseInfo = hotelBaseInfo;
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

        public void setHotelImagePath(String hotelImagePath) {
            this.hotelImagePath = hotelImagePath;
        }

        public void setHotelLink(String hotelLink) {
            this.hotelLink = hotelLink;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public void setHotelPhone(String hotelPhone) {
            this.hotelPhone = hotelPhone;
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

        /**
         * The last setter works like the rest, so a record may end up with any mix of set and null
         * fields.
         */
        public void setHotelY(String hotelY) {
            this.hotelY = hotelY;
        }
    }
}
