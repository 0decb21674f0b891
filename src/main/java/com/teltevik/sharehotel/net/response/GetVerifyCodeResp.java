/*
 * Reply to a verify-code request; it adds no fields of its own.
 */
package com.teltevik.sharehotel.net.response;

public class GetVerifyCodeResp extends Response {
}
