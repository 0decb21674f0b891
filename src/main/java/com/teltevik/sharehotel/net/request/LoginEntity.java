/*
 * Login request body: the phoneLogin value, mobile number and password, all given together to the
 * constructor.
 */
package com.teltevik.sharehotel.net.request;

public class LoginEntity extends BaseReqEntity {

    private String phoneLogin;

    private String mobilePhone;

    private String password;

    public LoginEntity(String phoneLogin, String mobilePhone, String password) {
        this.phoneLogin = phoneLogin;
        this.mobilePhone = mobilePhone;
        this.password = password;
    }
}
