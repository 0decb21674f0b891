/*
 * Starts an embedded backend server on a free local port, points the app at it through a system
 * property, and gives tests blocking helpers over Robolectric's main looper. The static
 * initializer registers BouncyCastle and calls reset, so any test that touches this class already
 * has a server running. await subscribes a TestSubscriber and hands a completion check to until.
 * until alternates main-looper idling with short sleeps, so results from I/O threads reach their
 * main-thread subscribers. login chains two awaited requests and stores their results in the
 * UserManager singleton the screens read. toast reads back what the app last showed.
 */
package com.teltevik.sharehotel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.robolectric.shadows.ShadowToast;

import java.security.Security;
import java.util.concurrent.Callable;

import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.LoginResp;
import com.teltevik.sharehotel.widget.UserManager;

import backend.BackendServer;
import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * Test helper: one backend replacement for the whole run, the app pointed at it, and waits that
 * let the main looper deliver what the I/O threads bring back.
 */
public final class Backend {
    /**
     * Replaced on every reset; tests read it for server-side facts such as the last verification
     * code sent to a number.
     */
    public static BackendServer SERVER;

    static {
        // Runs once per class load, before the first reset, so the provider is registered before
        // any server starts.
        Security.addProvider(new BouncyCastleProvider());
        reset();
    }

    /** A new server on its seed data, and the app pointed at it. */
    public static void reset() {
        try {
            // Null only on the first call, from the static block; afterwards the previous server
            // is stopped so each test starts from seed data.
            if (SERVER != null) SERVER.stop();
            // Port 0 lets the system choose a free port; port() reports the chosen one for the URL
            // below.
            SERVER = BackendServer.start(0);
            SERVER.resendMillis = 0;
            System.setProperty("sharehotel.baseUrl", "http://127.0.0.1:" + SERVER.port() + "/ShareHotel/appEntrance/");
        } catch (Exception e) {
            // Wrapped unchecked because the static initializer, which calls this method, cannot
            // throw checked exceptions.
            throw new RuntimeException(e);
        }
    }

    /** Logs in as LoginActivity does: token, user id and name, then the user's details. */
    public static void login(String phone, String password) throws Exception {
        // If the login stream ends in an error without a value, get(0) throws
        // IndexOutOfBoundsException instead of the request's own error.
        LoginResp resp = await(NetServer.getInstance().login(phone, password)).getOnNextEvents().get(0);
        UserManager.getInstance().saveToken(resp.getToken());
        UserManager.getInstance().saveUserID(resp.getUserId());
        UserManager.getInstance().saveNickName(resp.getUserName());
        // Issued only after the three saves above; the first emitted response is stored whole.
        UserManager.getInstance().saveUserInfo(await(NetServer.getInstance().getCurrentUserMsg()).getOnNextEvents().get(0));
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void until(Callable<Boolean> condition) throws Exception {
        // Deadline is 10000 ms from now and is checked only between polls, so a slow condition
        // call is never interrupted.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each turn runs the main-thread tasks queued so far, then sleeps 5 ms so the I/O
            // threads can post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One last idle after the condition holds, so any main-thread work posted alongside the
        // awaited result runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Subscribes and waits for the stream to end. */
    public static <T> TestSubscriber<T> await(Observable<T> observable) throws Exception {
        final TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either terminal event ends the wait; errors are not thrown here, so callers
                // check them with assertNoErrors, assertError or by reading the values.
                return !subscriber.getOnCompletedEvents().isEmpty() || !subscriber.getOnErrorEvents().isEmpty();
            }
        });
        return subscriber;
    }

    /** The text of the last toast ToastUtil showed. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null until a toast has been shown; otherwise the message is read from the msg_tv view
        // inside the toast's custom layout, not from Toast's own text.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.msg_tv)).getText().toString();
    }
}
