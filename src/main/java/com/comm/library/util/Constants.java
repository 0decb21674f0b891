/*
 * Static settings fixed at class load: one app folder under public pictures, one at the external
 * storage root, and a throttle interval in milliseconds.
 */
package com.comm.library.util;

import android.os.Environment;

import java.io.File;

public class Constants {
    public static String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Contoso";
    public static String storagePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "Contoso";
    public static int throttleMillis = 1000;
}
