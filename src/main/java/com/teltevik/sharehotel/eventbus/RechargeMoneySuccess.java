/*
 * Empty event type: it carries no data, so only its class tells receivers what happened.
 */
package com.teltevik.sharehotel.eventbus;

public class RechargeMoneySuccess {
}
