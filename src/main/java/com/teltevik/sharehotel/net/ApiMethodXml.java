/*
 * Holds BASE_URL; its trailing slash lets relative paths resolve beneath it.
 */
package com.teltevik.sharehotel.net;

public interface ApiMethodXml {
    String BASE_URL = "https://203.0.113.10:7071/";

}
