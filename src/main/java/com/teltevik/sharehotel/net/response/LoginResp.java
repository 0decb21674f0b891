/*
 * Login reply with token, user id and user name, each null unless the reply fills it.
 */
package com.teltevik.sharehotel.net.response;

public class LoginResp extends Response {
    private String token;
    private String userId;
    private String userName;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
