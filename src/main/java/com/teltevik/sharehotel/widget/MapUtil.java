/*
 * Starts navigation in one of three external map apps, each checked by package name through
 * isAvilible; when the app is missing, a toast is shown and that app's store page is opened
 * instead. The destination is a two-string array with latitude at index 0 and longitude at index
 * 1, inserted as given into each app's own URI. distance gives the straight-line gap from a
 * Location to such a pair, and getLocation returns the device's cached fix.
 */
package com.teltevik.sharehotel.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.comm.library.util.Logger;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动第三方地图导航
 */
public class MapUtil {

    /**
     * 高德地图
     *
     * @param context
     * @param yx      经纬度,index0是纬度,index1是经度
     * @return
     */
    public static Intent gaodeMap(Context context, String[] yx) {
        Intent intent = new Intent();
        // When the app is installed, the returned Intent is the parsed navigation one, or the
        // empty one created above if parsing fails; otherwise it is the store intent.
        if (isAvilible(context, "com.autonavi.minimap")) {//传入指定应用包名
            try {
                Location l = getLocation(context);
                //将功能Scheme以URI的方式传入data
                intent = Intent.getIntent("androidamap://navi?sourceApplication=示例应用&poiname=我的目的地&lat=" + yx[0] +
                        "&lon=" + yx[1] + "&dev=0&stype=0");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            // The store page is opened right away and the same Intent is also returned.
            Uri uri = Uri.parse("market://details?id=" + "com.autonavi.minimap");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
        return intent;
    }

    /**
     * 谷歌地图导航
     * 已安装时启动导航并返回null，未安装时返回打开应用市场的Intent
     *
     * @param context
     * @param yx
     * @return
     */
    public static Intent googleMap(Context context, String[] yx) {
        Intent intent = null;
        if (isAvilible(context, "com.google.android.apps.maps")) {
            Uri uri = Uri.parse("google.navigation:q=" + yx[0] + "," + yx[1]);
            Intent navigationIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Setting the package makes the navigation URI resolve to this app only.
            navigationIntent.setPackage("com.google.android.apps.maps");
            context.startActivity(navigationIntent);
        } else {
            Toast.makeText(context, "您尚未安装谷歌地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + "com.google.android.apps.maps");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
        return intent;
    }

    /**
     * 百度地图
     *
     * @param context
     * @param yx
     * @return
     */
    public static Intent baiduMap(Context context, String[] yx) {
        Intent intent = null;
        if (isAvilible(context, "com.baidu.BaiduMap")) {
            try {
                // Intent.getIntent parses the intent: URI including its scheme and package parts;
                // if parsing fails the error is logged and null is returned.
                intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:" + yx[0] + "," + yx[1] + "|name:我的目的地" +//终点
                        "&mode=driving&region=北京&src=慧医#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            Toast.makeText(context, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + "com.baidu.BaiduMap");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
        return intent;
    }

    /**
     * 计算两个经纬度之间的距离
     *
     * @param yx     终点经纬度
     * @param origin 起点经纬度
     * @return 两个经纬度之间的直线距离
     */
    public static float distance(Location origin, String[] yx) {
        float locationDis = 0;
        // Any empty coordinate, e.g. {"", "116.4"}, returns 0 before parsing; a non-numeric one
        // makes parseDouble throw NumberFormatException.
        for (String p : yx) {
            if (TextUtils.isEmpty(p)) {
                return locationDis;
            }
        }
        // A null origin also yields 0, so a result of 0 does not tell missing data apart from
        // identical points.
        if (origin != null) {
            float[] results = new float[1];
            // distanceBetween writes the distance in meters into results[0]; only that first slot
            // is needed.
            Location.distanceBetween(origin.getLatitude(), origin.getLongitude(), Double
                    .parseDouble(yx[0]), Double.parseDouble(yx[1]), results);
            locationDis = results[0];
            Log.i("距离", "" + results[0]);
        }
        return locationDis;
    }

    /**
     * 认证地图客户端是否安装
     */
    public static boolean isAvilible(Context context, String packName) {
        PackageManager pm = context.getPackageManager();

        // 获取手机内安装的应用程序
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packageInfos != null) {
            // Scans every installed package in order, logging each name, and returns at the first
            // exact match.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName2 = packageInfos.get(i).packageName;
                Logger.info("packName : " + packName2);
                if (packName.equals(packName2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取设备位置
     *
     * @param context
     * @return
     */
    public static Location getLocation(Context context) {
        //初始化定位控制器
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //初始化定位器类型
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_LOW);//设置定位精确度
        criteria.setAltitudeRequired(false);//海拔定位
        criteria.setBearingRequired(false);
        // Allows providers that may cost the user money, so cost does not narrow the choice.
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // Returns the last cached fix, not a fresh one. The result is null when no provider is
        // enabled or location permission is not granted.
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider == null) {
            return null;
        }
        try {
            return locationManager.getLastKnownLocation(provider);
        } catch (SecurityException e) {
            return null;
        }

    }

}
