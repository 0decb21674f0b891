/*
 * A Response subtype that wraps one nested record of seven strings. The nested record, not the
 * outer class, implements Parcelable, so it can be handed between Android components on its own.
 * writeToParcel flattens the seven fields, and the CREATOR rebuilds them through the protected
 * Parcel constructor. Both must keep the same field order, because a Parcel stores values by
 * position.
 */
package com.teltevik.sharehotel.net.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckForUpdateResp extends Response {

    /**
     * Null until setDatas is called. The getter returns this same reference, so callers share the
     * nested record with this object.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Parcelable {
        /**
         * Android looks up this public static field by name to recreate instances from a Parcel;
         * without it, unparcelling fails.
         */
        public static final Creator<DatasBean> CREATOR = new Creator<DatasBean>() {
            public DatasBean createFromParcel(Parcel source) {
                return new DatasBean(source);
            }

            public DatasBean[] newArray(int size) {
                return new DatasBean[size];
            }
        };

        private String dataId;
        private String versionId;
        private String appDownloadUrl;
        private String versionCode;
        private String versionMustUpdateFlag;
        private String versionMsg;
        private String createTime;

        /**
         * This is the class's only constructor. Reads follow writeToParcel exactly; swapping the
         * first two reads would silently put the versionId value into dataId.
         */
        protected DatasBean(Parcel in) {
            this.dataId = in.readString();
            this.versionId = in.readString();
            this.appDownloadUrl = in.readString();
            this.versionCode = in.readString();
            this.versionMustUpdateFlag = in.readString();
            this.versionMsg = in.readString();
            this.createTime = in.readString();
        }

        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDataId() {
            return dataId;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionId() {
            return versionId;
        }

        public String getVersionMsg() {
            return versionMsg;
        }

        /**
         * Returned as stored text. This class gives the value no meaning, so any check against it
         * happens in the caller.
         */
        public String getVersionMustUpdateFlag() {
            return versionMustUpdateFlag;
        }

        public void setAppDownloadUrl(String appDownloadUrl) {
            this.appDownloadUrl = appDownloadUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionId(String versionId) {
            this.versionId = versionId;
        }

        public void setVersionMsg(String versionMsg) {
            this.versionMsg = versionMsg;
        }

        public void setVersionMustUpdateFlag(String versionMustUpdateFlag) {
            this.versionMustUpdateFlag = versionMustUpdateFlag;
        }

        @Override
        public int describeContents() {
            // Zero tells Android the parcel holds no file descriptors, which fits because only
            // strings are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel.writeString accepts null, so unset fields round-trip as null.
            dest.writeString(this.dataId);
            dest.writeString(this.versionId);
            dest.writeString(this.appDownloadUrl);
            dest.writeString(this.versionCode);
            dest.writeString(this.versionMustUpdateFlag);
            dest.writeString(this.versionMsg);
            dest.writeString(this.createTime);
        }
    }
}
