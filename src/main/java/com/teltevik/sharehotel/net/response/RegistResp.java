/*
 * Registration reply carrying the new account's user id.
 */
package com.teltevik.sharehotel.net.response;

public class RegistResp extends Response {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
