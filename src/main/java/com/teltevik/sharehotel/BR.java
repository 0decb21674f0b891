/*
 * Data-binding property ids: _all as 0 and curProvince as 1.
 */
package com.teltevik.sharehotel;

public class BR {
  public static final int _all = 0;

  public static final int curProvince = 1;
}
