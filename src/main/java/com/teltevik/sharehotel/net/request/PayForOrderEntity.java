/*
 * Request body to pay one order, carrying the order id and the chosen pay type.
 */
package com.teltevik.sharehotel.net.request;

public class PayForOrderEntity extends BaseReqEntity {

    private String payType;

    private String orderId;

    public PayForOrderEntity(String payType, String orderId) {
        this.payType = payType;
        this.orderId = orderId;
    }
}
