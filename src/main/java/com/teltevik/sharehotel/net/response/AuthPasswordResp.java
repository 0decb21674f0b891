/*
 * A Response subtype holding one string. The only constructor requires it up front, and the setter
 * can replace it afterwards.
 */
package com.teltevik.sharehotel.net.response;

public class AuthPasswordResp extends Response {
    private String verifyTokenId;

    public AuthPasswordResp(String verifyTokenId) {
        this.verifyTokenId = verifyTokenId;
    }

    public String getVerifyTokenId() {
        return verifyTokenId;
    }

    public void setVerifyTokenId(String verifyTokenId) {
        this.verifyTokenId = verifyTokenId;
    }
}
