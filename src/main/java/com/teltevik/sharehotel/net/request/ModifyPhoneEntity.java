/*
 * Request data for changing a phone number. toFieldMap sends only the fields that hold a value.
 */
package com.teltevik.sharehotel.net.request;

public class ModifyPhoneEntity extends BaseReqEntity {

    String modifyType;
    String mobilePhone;
    String password;
    String verifyTokenId;
    String verifyCode;

    /**
     * Leaves all five fields null, so a caller must use setters or toFieldMap returns an empty
     * map.
     */
    public ModifyPhoneEntity() {

    }

    /**
     * Fills the password variant; verifyTokenId and verifyCode stay null and are absent from the
     * map.
     */
    public ModifyPhoneEntity(String modifyType, String mobilePhone, String password) {
        this.modifyType = modifyType;
        this.mobilePhone = mobilePhone;
        this.password = password;
    }

    /**
     * Fills the verification-code variant instead. password stays null and is omitted, so a
     * request carries either a password or a token and code, not both, unless setters add the
     * rest.
     */
    public ModifyPhoneEntity(String modifyType, String mobilePhone, String verifyTokenId, String verifyCode) {
        this.modifyType = modifyType;
        this.mobilePhone = mobilePhone;
        this.verifyTokenId = verifyTokenId;
        this.verifyCode = verifyCode;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getModifyType() {
        return modifyType;
    }

    public String getPassword() {
        return password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getVerifyTokenId() {
        return verifyTokenId;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setModifyType(String modifyType) {
        this.modifyType = modifyType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyTokenId(String verifyTokenId) {
        this.verifyTokenId = verifyTokenId;
    }
}
