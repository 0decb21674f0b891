/*
 * Carries a list of advert entries along with the result, errcode and describe fields inherited
 * from Response, and passes through Response.filterData like the other responses. Callers then
 * walk the DatasBean list. Every advert attribute, including its order and status, stays a String,
 * so any sorting or filtering on them needs the caller to parse the value first.
 */
package com.teltevik.sharehotel.net.response;

import java.util.List;

public class QueryBannerResp extends Response {

    /**
     * Null until setDatas runs, so callers must check for null before iterating.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Unlike the order entry in QueryOrdersResp, this class does not implement Serializable, so a
     * single advert cannot be written through Java serialization on its own.
     */
    public static class DatasBean {

        private String advertId;
        private String advertIsShare;
        private String dataId;
        private String advertMsg;
        /**
         * The ordering value is held as text, so comparing it as a string puts "10" before "9";
         * parse it to a number before sorting.
         */
        private String advertOrderby;
        private String advertImageUrl;
        private String advertStatus;
        private String createTime;

        public String getAdvertId() {
            return advertId;
        }

        public String getAdvertImageUrl() {
            return advertImageUrl;
        }

        public String getAdvertIsShare() {
            return advertIsShare;
        }

        public String getAdvertMsg() {
            return advertMsg;
        }

        public String getAdvertOrderby() {
            return advertOrderby;
        }

        public String getAdvertStatus() {
            return advertStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDataId() {
            return dataId;
        }

        public void setAdvertId(String advertId) {
            this.advertId = advertId;
        }

        public void setAdvertImageUrl(String advertImageUrl) {
            this.advertImageUrl = advertImageUrl;
        }

        public void setAdvertIsShare(String advertIsShare) {
            this.advertIsShare = advertIsShare;
        }

        public void setAdvertMsg(String advertMsg) {
            this.advertMsg = advertMsg;
        }

        public void setAdvertOrderby(String advertOrderby) {
            this.advertOrderby = advertOrderby;
        }

        public void setAdvertStatus(String advertStatus) {
            this.advertStatus = advertStatus;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }
    }
}
