/*
 * Declares NetConstant, an empty class with no fields or methods.
 */
package com.teltevik.sharehotel.net;

public class NetConstant {
}
