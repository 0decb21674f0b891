/*
 * Request body asking for a verify code for one mobile number.
 */
package com.teltevik.sharehotel.net.request;

public class GetVerifyCodeEntity extends BaseReqEntity {

    private String mobilePhone;

    public GetVerifyCodeEntity(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
