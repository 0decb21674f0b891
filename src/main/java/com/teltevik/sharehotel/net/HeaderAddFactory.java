/*
 * Adds a fixed set of headers to every outgoing OkHttp request. setHeaders fills the shared map,
 * including a request id it builds once per call, and intercept copies every entry onto each
 * request, escaping characters outside printable ASCII first.
 */
package com.teltevik.sharehotel.net;

import android.text.TextUtils;

import com.comm.library.util.Logger;
import com.comm.library.util.NetworkUtils;
import com.teltevik.sharehotel.NativeApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderAddFactory implements Interceptor {
    private Map<String, String> headers = new HashMap<>();
    private AtomicLong mLastId;

    public HeaderAddFactory() {
        headers = new HashMap<>();
        mLastId = new AtomicLong();
    }

    // Escapes characters outside printable ASCII as \\uXXXX so they are valid in a header value
    private static String encodeHeadInfo(String headInfo) {
        StringBuffer sb = new StringBuffer();
        for (char c : headInfo.toCharArray()) {
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String hexIp(String ip) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(ip)) {
            String[] ips = ip.split("\\.");
            for (String i : ips) {
                String str = Integer.toHexString(Integer.parseInt(i));

                if (str.length() == 1) {
                    builder.append("0");
                }

                builder.append(str);
            }
        }

        return builder.toString();
    }

    /**
     * Joins the hex address, the current time in base 36 and a counter that rises on each call, so
     * two ids built in the same millisecond still differ.
     */
    private String resolveReqId() {
        String ipHex = hexIp(NetworkUtils.getIpAddress(NativeApplication.getInstance()));
        String timeBase36 = Long.toString(System.currentTimeMillis(), 36);
        return ipHex + timeBase36 + "-" + mLastId.incrementAndGet();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        for (String key : headers.keySet()) {
            builder.addHeader(key, encodeHeadInfo(headers.get(key)));
        }
        return chain.proceed(builder.build());
    }

    public void setHeaders(String contentType, String userID, String token, String nickName) {
        headers.clear();
        headers.put("Content-Type", contentType);
        // The id is made here, not in intercept, so every request shares it until setHeaders runs
        // again.
        headers.put("requestId", resolveReqId());
        headers.put("nickName", nickName);
        headers.put("userID",userID);
        headers.put("token",token);
        // Logs a copy without the token, leaving the token in the map that intercept sends.
        Map<String, String> loggedHeaders = new HashMap<>(headers);
        loggedHeaders.remove("token");
        Logger.debug("HeaderAddFactory", "headers:" + loggedHeaders.toString());
    }

}
