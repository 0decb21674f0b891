/*
 * A Response subtype holding a list of four-string records. Each record is Parcelable, so a single
 * entry can be passed between Android components. writeToParcel and the protected Parcel
 * constructor must agree on the order cityName, hot, id, parentId, and the CREATOR joins the two.
 */
package com.teltevik.sharehotel.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetHotelCitisResp extends Response {

    /**
     * Stays null until set. For callers that iterate it, a null list and an empty list are
     * different states.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Parcelable {

        private String cityName;
        private String hot;
        private String id;
        private String parentId;

        /**
         * This is the class's only constructor, so records here come from a Parcel via CREATOR.
         * Each read mirrors one write in writeToParcel.
         */
        protected DatasBean(Parcel in) {
            this.cityName = in.readString();
            this.hot = in.readString();
            this.id = in.readString();
            this.parentId = in.readString();
        }

        public String getCityName() {
            return cityName;
        }

        public String getHot() {
            return hot;
        }

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so zero is the right flag set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel.writeString accepts null, so a record with unset fields still round-trips
            // without error.
            dest.writeString(this.cityName);
            dest.writeString(this.hot);
            dest.writeString(this.id);
            dest.writeString(this.parentId);
        }

        public static final Creator<DatasBean> CREATOR = new Creator<DatasBean>() {
            public DatasBean createFromParcel(Parcel source) {
                return new DatasBean(source);
            }

            public DatasBean[] newArray(int size) {
                return new DatasBean[size];
            }
        };
    }
}
