/*
 * A Response subtype with two string fields, datas and payStatus. Each stays null until its setter
 * runs, since no constructor sets them.
 */
package com.teltevik.sharehotel.net.response;

public class PayForOrderResp extends Response {

    private String datas;
    private String payStatus;

    public String getDatas() {
        return datas;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
