/*
 * Launches the app's launcher screen under Robolectric, waits for the splash to move on, and
 * reports whatever screen it reaches. start() sets up the location, opens screens through open(),
 * and passes each one to show(). show() collects the visible texts through texts() and renders the
 * view tree to a PNG. The shadow geocoder and display qualifiers set on the class apply to every
 * activity opened here.
 */
package com.teltevik.sharehotel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltevik.sharehotel.activity.GuideActivity;
import com.teltevik.sharehotel.activity.StartUpActivity;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The start (not a test): runs the app in its host, Robolectric, as Android starts it. The device
 * grants location and stands in Beijing; NativeApplication is made from the manifest, the launcher
 * activity StartUpActivity is started, the splash runs, the guide is tapped through on a first
 * open, and each screen reached is printed (activity and visible texts) and drawn to
 * target/start-*.png. The backend is the one -Dsharehotel.baseUrl names (see the README's Start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppLauncher.CityGeocoder.class)
public class AppLauncher {

    /** The host's geocoder: names the city the device stands in. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Ignores the coordinates and maxResults: every lookup returns one address whose locality
         * is 北京市.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("北京市");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void start() throws Exception {
        // Registers Bouncy Castle as a JCA provider, so Cipher and similar lookups in the host JVM
        // can find its algorithms.
        Security.addProvider(new BouncyCastleProvider());
        // Grants both location permissions up front, so the app's permission checks for them pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.91);
        here.setLongitude(116.40);
        // A stored last GPS fix lets a request for the last known location return these
        // coordinates straight away.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        System.out.println("[start] application: " + RuntimeEnvironment.getApplication().getClass().getName());

        // The manifest's launcher intent names its component, which open() needs.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);
        Intent next = null;
        // Idles the main looper every 10 ms until the splash starts another activity or shows a
        // dialog, giving up after 15 seconds.
        for (long end = System.currentTimeMillis() + 15000; next == null && ShadowDialog.getLatestDialog() == null
                && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        // If no activity followed, this shows the splash with its dialog. If the wait timed out,
        // getLatestDialog is null and the splash is shown alone.
        if (next == null) {
            show(screen, ShadowDialog.getLatestDialog());
            return;
        }
        screen = open(next);
        // On a first open the guide sits between the splash and the next screen, and its commit
        // button leads on.
        if (screen instanceof GuideActivity) {
            show(screen, null);
            screen.findViewById(R.id.btn_commit).performClick();
            // The intent started by that click is the next screen to open.
            screen = open(shadowOf(screen).getNextStartedActivity());
        }
        // Idles for a fixed 3 more seconds, so work posted to the main thread and results
        // delivered there reach the final screen before it is read.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        show(screen, null);
    }

    private static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component, which must be set. setup() runs create,
        // start and resume and makes the window visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("[start] opens " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Prints the screen's activity and visible texts (the dialog's, if one is open) and draws it to target/start-NAME.png. */
    private static void show(Activity activity, Dialog dialog) throws Exception {
        // Texts come from the dialog when one is open, but the picture always starts from the
        // activity's window.
        View screen = activity.getWindow().getDecorView(), top = dialog == null ? screen : dialog.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(top, texts);
        File png = new File("target/start-" + activity.getClass().getSimpleName() + ".png");
        // Sized from the decor view. w360dp at xhdpi, two pixels per dp, gives 720 pixels across.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            // Draws a wash over the whole screen before the dialog goes on top.
            canvas.drawColor(0x99000000);
            // Centres the dialog: a 600-pixel-wide dialog on a 720-pixel screen shifts (720 - 600)
            // / 2 = 60 pixels right.
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The target directory must already exist, or FileOutputStream throws. An existing picture
        // is overwritten.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen: " + activity.getClass().getName() + (dialog == null ? "" : " with a dialog"));
        System.out.println("[start] texts: " + String.join(" | ", texts));
        System.out.println("[start] picture: " + png.getPath());
    }

    /** The texts of the views under view that show on the screen. */
    public static void texts(View view, List<String> out) {
        // A hidden or fully clipped view is skipped along with its whole subtree, so only texts a
        // user could see are collected.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        // Empty texts are left out. The rest are gathered depth first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
