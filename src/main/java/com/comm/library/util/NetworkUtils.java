/*
 * Reports connectivity and the device IP address using Android system services. getNetworkType
 * returns a two-element array: the first entry is "2" for connected Wi-Fi, "1" for connected
 * mobile, or otherwise "Unknown", and the second entry is the mobile subtype name. isConnected
 * reduces that array to a boolean. getIpAddress prefers the Wi-Fi address and otherwise scans the
 * network interfaces.
 */
package com.comm.library.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkUtils {

    /**
     * The int holds the first octet in its lowest byte, so bytes are read from low to high; for
     * example, 0x0101A8C0 becomes 192.168.1.1.
     */
    private static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    /**
     * True only for a Wi-Fi or mobile connection; "Unknown" covers a missing permission, an absent
     * service and no connection at all.
     */
    public static boolean isConnected(Context context) {
        String connmode[] = getNetworkType(context);
        if ("1".equals(connmode[0])) {// Networkstate
            return true;
        } else if ("2".equals(connmode[0])) {// Networkstate
            return true;
        }
        return false;
    }

    /**
     * 获取网络情况
     *
     * @param context 上下文
     */
    public static String[] getNetworkType(Context context) {
        String[] connmode = {"Unknown", "Unknown"};
        ConnectivityManager connectivity = null;
        int hasPerm = context.getPackageManager().checkPermission(
                Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName());
        // Without ACCESS_NETWORK_STATE no query is made and both entries stay "Unknown".
        if (hasPerm != PackageManager.PERMISSION_GRANTED) {
            connmode[0] = "Unknown";
            return connmode;
        }
        connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity == null) {
            connmode[0] = "Unknown";
        } else { // connect mode 2: wifi, 1: mobile
            NetworkInfo info;
            NetworkInfo.State state;
            info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null) {
                state = info.getState();
                // Wi-Fi is checked first and returns at once, so when both networks are connected
                // the result is "2" and the second entry stays "Unknown".
                if (state == NetworkInfo.State.CONNECTED) {// usewifi
                    connmode[0] = "2";
                    return connmode;
                }
            }
            // usemobile
            info = connectivity
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (info != null) {// byttype get moblie
                state = info.getState();
                if (state == NetworkInfo.State.CONNECTED) {// Networkstate
                    connmode[0] = "1";
                    // The second entry is filled only for a connected mobile network, using the
                    // platform's subtype name.
                    connmode[1] = info.getSubtypeName();
                }
            }
        }
        return connmode;
    }

    public static String getIpAddress(Context context) {
        String nowip = "";
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        //判断wifi是否开启
        if (wifiManager.isWifiEnabled() && wifiManager.getConnectionInfo().getIpAddress() != 0) {
            //已经开启
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // This branch is reached only when Wi-Fi is enabled and reports a nonzero address,
            // since Wi-Fi can be on without an assigned address.
            int ipAddress = wifiInfo.getIpAddress();
            nowip = intToIp(ipAddress);
        } else {
            try {
                // With Wi-Fi off or without an address, returns the first non-loopback IPv4
                // address of any interface, in enumeration order.
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                     en.hasMoreElements(); ) {
                    NetworkInterface interf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = interf.getInetAddresses();
                         enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress().toString();
                        }
                    }
                }
            } catch (Exception ex) {
                // An exception during the scan is printed and the empty string is returned; the
                // same happens when no interface has a non-loopback IPv4 address.
                ex.printStackTrace();
            }
        }
        return nowip;
    }
}
