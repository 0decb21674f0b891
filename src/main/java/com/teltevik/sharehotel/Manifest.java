package com.teltevik.sharehotel;

public final class Manifest {
  /**
   * Custom permission names declared by this package, for use in code.
   */
  public static final class permission {
    /**
     * For JPush user operate receive message.
     */
    public static final String JPUSH_MESSAGE="com.teltevik.sharehotel.permission.JPUSH_MESSAGE";
  }
}
