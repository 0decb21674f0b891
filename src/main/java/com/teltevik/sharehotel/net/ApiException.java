/*
 * A checked Throwable that carries the server's error code besides its message.
 */
package com.teltevik.sharehotel.net;

public class ApiException extends Throwable {


    String errorCode;

    public ApiException(String errorCode,String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
