/*
 * Pairs mobilePhone with shareBean, both set by the constructor. toFieldMap reads these
 * package-private fields by reflection and sends each non-empty one encrypted.
 */
package com.teltevik.sharehotel.net.request;

public class ShareBeansDonationEntity extends BaseReqEntity {

    String mobilePhone;

    String shareBean;

    public ShareBeansDonationEntity(String mobilePhone, String shareBean) {
        this.mobilePhone = mobilePhone;
        this.shareBean = shareBean;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getShareBean() {
        return shareBean;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setShareBean(String shareBean) {
        this.shareBean = shareBean;
    }
}
