/*
 * Holds the running Application instance and a registry of live activities keyed by class name, so
 * screens can be finished together. Activities join through addActivityContral and leave through
 * removeActivityContral, and the destroy methods walk the registry calling finish. mInstance is
 * set only in onCreate, so getInstance returns null until the application has been created.
 */
package com.comm.library.ui;

import android.app.Activity;
import android.app.Application;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class AppContext extends Application {

    protected static boolean isActivityContral = true;
    private static AppContext mInstance;
    /**
     * One entry per class name: registering a second instance of the same class replaces the
     * first.
     */
    private static Map<String, Activity> activityMap = new HashMap<>();

    public static void addActivityContral(Activity activity) {
        if (!isActivityContral) {
            return;
        }
        activityMap.put(activity.getClass().getName(), activity);
    }

    public static void destoryAllActivityInContral() {
        for (Activity activity : activityMap.values()) {
            activity.finish();
        }
    }

    /**
     * Activities whose class name differs from cls are finished, and the map is then rebuilt from
     * the kept ones so finished activities are no longer tracked.
     */
    public static void destoryAllWithout(Class cls) {
        Collection<Activity> collection = activityMap.values();
        Map<String, Activity> sureActivityMap = new HashMap<>();
        for (Activity activity : collection) {
            if (cls.getName().equals(activity.getClass().getName())) {
                sureActivityMap.put(activity.getClass().getName(), activity);
            } else {
                activity.finish();
            }
        }
        activityMap.clear();
        activityMap.putAll(sureActivityMap);
        sureActivityMap.clear();
    }

    public static AppContext getInstance() {
        return mInstance;
    }

    public static void removeActivityContral(Activity activity) {
        activityMap.remove(activity.getClass().getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

}
