/*
 * Pairs a pay type with a recharge amount. The constructor sets both, and toFieldMap sends each
 * one encrypted under its field name when it is non-empty.
 */
package com.teltevik.sharehotel.net.request;

public class RechargoMoneyEntity extends BaseReqEntity {

    private String payType;

    private String rechargeMoney;

    public RechargoMoneyEntity(String payType, String rechargeMoney) {
        this.payType = payType;
        this.rechargeMoney = rechargeMoney;
    }

    public String getPayType() {
        return payType;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }
}
