/*
 * Carries one value, extractAmount, which toFieldMap sends encrypted under that key; a null or
 * empty amount yields an empty map.
 */
package com.teltevik.sharehotel.net.request;

public class DoAgentForWithdrawalsEntity extends BaseReqEntity {

    String extractAmount;

    public DoAgentForWithdrawalsEntity(String extractAmount) {
        this.extractAmount = extractAmount;
    }

    public String getExtractAmount() {
        return extractAmount;
    }

    public void setExtractAmount(String extractAmount) {
        this.extractAmount = extractAmount;
    }
}
