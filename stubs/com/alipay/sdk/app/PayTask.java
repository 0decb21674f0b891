/*
 * Answers every task from one static flag and never opens Alipay, whose real pay call blocks while
 * the user pays.
 */
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Billing stand-in for the Alipay SDK's pay task (the SDK is not served), shared by the app's
 * AlipayUtil and the pay library's AlipayHelper. There is no Alipay here, so every order answers
 * unpaid (resultStatus 4000); only a test's own call to answerPaid(true) makes it answer paid (9000).
 */
public class PayTask {
    private static boolean paid;

    /** A task for the activity Alipay would show its pages over. */
    public PayTask(Activity activity) {
    }

    /** For tests only: whether pay answers paid. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    /** Pays the signed order string; answers "resultStatus={code};memo={…};result={…}". */
    public String pay(String orderInfo, boolean showLoading) {
        return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}" : "resultStatus={4000};memo={未支付};result={}";
    }
}
