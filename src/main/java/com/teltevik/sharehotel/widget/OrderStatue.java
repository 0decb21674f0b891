package com.teltevik.sharehotel.widget;

/**
 * 订单状态
 */
public class OrderStatue {
    /**
     * 已创建
     */
    public static final String Created = "0";

    /**
     * 支付中
     */
    public static final String Paying = "1";

    /**
     * 已支付
     */
    public static final String Payed = "2";

    /**
     * 使用中
     */
    public static final String Using = "3";

    /**
     * 完成
     */
    public static final String Complete = "4";

    /**
     * 退款中
     */
    public static final String Refund = "5";

    /**
     * 取消
     */
    public static final String Cancel = "6";

    /**
     * 支付成功，酒店无房
     */
    public static final String Payed_NoRoom = "7";

    /**
     * 预定失败
     */
    public static final String Prepay_Fail = "8";

    /**
     * 针对支付成功，酒店无房的订单退款
     */
    public static final String Payed_NoRoom_Refund = "9";

    /**
     * 确认订单
     */
    public static final String Confirm = "10";

}
