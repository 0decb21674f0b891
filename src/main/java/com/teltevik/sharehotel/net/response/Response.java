package com.teltevik.sharehotel.net.response;

import com.teltevik.sharehotel.net.ApiException;

import java.io.Serializable;

import rx.Observable;

/**
 * Base of every response here: the result word, an error code and a description. The subclasses
 * add their own datas.
 */
public class Response implements Serializable {
    private String result;
    private String errcode;
    private String describe;

    /**
     * result must be non-null here. Only the exact, case-sensitive "success" passes this object on
     * to Observable.just. Any other value passes an ApiException built from errcode and describe.
     */
    public Observable filterData() {
        return result.equals("success") ? Observable.just(this)
                : Observable.error(new ApiException(errcode, describe));
    }

    public String getDescribe() {
        return describe;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getResult() {
        return result;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
