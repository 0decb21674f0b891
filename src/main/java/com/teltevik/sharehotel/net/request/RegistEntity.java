/*
 * Registration request data. toFieldMap sends each of the four fields encrypted under its own name
 * and drops any that is null or empty.
 */
package com.teltevik.sharehotel.net.request;

public class RegistEntity extends BaseReqEntity {

    private String mobilePhone;

    private String password;

    private String recommenderId;

    private String verifyCode;

    /**
     * Takes verifyCode before recommenderId, unlike the field order; all four parameters are
     * Strings, so a swapped call still compiles. An empty recommenderId is left out of the map.
     */
    public RegistEntity(String mobilePhone, String password, String verifyCode, String recommenderId) {
        this.mobilePhone = mobilePhone;
        this.password = password;
        this.verifyCode = verifyCode;
        this.recommenderId = recommenderId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPassword() {
        return password;
    }

    public String getRecommenderId() {
        return recommenderId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRecommenderId(String recommenderId) {
        this.recommenderId = recommenderId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
