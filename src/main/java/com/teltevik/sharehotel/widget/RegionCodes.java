/*
 * Maps two-digit numeric codes to Chinese province-level region names and back, through one lazily
 * created shared instance. The table is a static SparseArray that the constructor fills, and all
 * three lookups read it directly.
 */
package com.teltevik.sharehotel.widget;

import android.util.SparseArray;

public class RegionCodes {

    /**
     * Static, so every instance shares one table; building a second instance puts the same keys
     * again and leaves the contents unchanged.
     */
    private static SparseArray<String> regions = new SparseArray<>();

    private static volatile RegionCodes instance;

    public static RegionCodes getInstance() {
        // 双重检测机制
        if (instance == null) {
            synchronized (RegionCodes.class) {  // 同步锁
                if (instance == null) {
                    instance = new RegionCodes();
                }
            }
        }
        return instance;
    }

    public RegionCodes() {
        regions.put(11, "北京市");
        regions.put(12, "天津市");
        regions.put(13, "河北省");
        regions.put(14, "山西省");
        regions.put(15, "内蒙古自治区");
        regions.put(21, "辽宁省");
        regions.put(22, "吉林省");
        regions.put(23, "黑龙江省");
        regions.put(31, "上海市");
        regions.put(32, "江苏省");
        regions.put(33, "浙江省");
        regions.put(34, "安徽省");
        regions.put(35, "福建省");
        regions.put(36, "江西省");
        regions.put(37, "山东省");
        regions.put(41, "河南省");
        regions.put(42, "湖北省");
        regions.put(43, "湖南省");
        regions.put(44, "广东省");
        regions.put(45, "广西壮族自治区");
        regions.put(46, "海南省");
        regions.put(50, "重庆市");
        regions.put(51, "四川省");
        regions.put(52, "贵州省");
        regions.put(53, "云南省");
        regions.put(54, "西藏自治区");
        regions.put(61, "陕西省");
        regions.put(62, "甘肃省");
        regions.put(63, "青海省");
        regions.put(64, "宁夏回族自治区");
        regions.put(65, "新疆维吾尔自治区");
        regions.put(71, "台湾省");
        regions.put(81, "香港特别行政区");
        regions.put(82, "澳门特别行政区");
    }

    public String getRegionName(int id) {
        // Unknown ids return an empty string, e.g. 99 gives "".
        return regions.get(id, "");
    }

    /**
     * Linear search by value; returns 0, which no entry uses, when the name is absent or null.
     */
    public int getRegionID(String name) {
        int id = 0;
        for (int i = 0; i < regions.size(); i++) {
            int key = regions.keyAt(i);
            String value = regions.get(key);
            if (value.equals(name)) {
                id = key;
                break;
            }
        }
        return id;
    }

    /**
     * SparseArray keeps its keys in ascending order, so names come out in code order, 北京市 (11)
     * first and 澳门特别行政区 (82) last.
     */
    public String[] getAllRegionName() {
        String region_names[] = new String[regions.size()];
        for (int i = 0; i < regions.size(); i++) {
            region_names[i] = regions.valueAt(i);
        }
        return region_names;
    }
}
