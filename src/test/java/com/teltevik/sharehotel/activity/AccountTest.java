/*
 * Drives the account screens under Robolectric against a fresh backend for each test. The helpers
 * click and then idle the main looper, wait for an exact toast or for the next started activity,
 * and build the next screen from the captured intent so its extras arrive. setUp resets the
 * server, drops the app's singletons through reflection, and then clears the login. That order
 * matters because the token is kept outside the UserManager instance and survives the reflection
 * reset, so only clearLogin removes it. Several tests rebuild the singletons mid-test to check
 * what a new process would read.
 */
package com.teltevik.sharehotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.comm.library.view.ImageTextButton;
import com.teltevik.sharehotel.Backend;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.adapter.MainAdapter;
import com.teltevik.sharehotel.fragment.PersonInfoFragment;
import com.teltevik.sharehotel.net.ApiException;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.view.ShareBeansDialog;
import com.teltevik.sharehotel.widget.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Log in, register, forgotten password, change of phone, the personal page and About. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * restart comes before clearLogin so the clearing acts on the new UserManager, not on the
     * instance that is about to be dropped.
     */
    @Before
    public void setUp() throws Exception {
        Backend.reset();
        restart();
        UserManager.getInstance().clearLogin();
    }

    /** The app's singletons (user manager, personal page) as a new process has them. */
    private static void restart() throws Exception {
        // Reads private static fields by name; renaming either field makes getDeclaredField throw
        // NoSuchFieldException. Setting them to null leaves the next getInstance to build a new
        // object.
        for (Field f : new Field[]{UserManager.class.getDeclaredField("instance"), PersonInfoFragment.class.getDeclaredField("fragment")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks, then lets ButterKnife's click guard (one click per main-looper turn) open again. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Only the latest toast is compared, and only on an exact match, so an older toast with the
     * same text does not satisfy a later wait.
     */
    private static void toast(final String text) throws Exception {
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(Backend.toast());
            }
        });
    }

    /** Waits for the activity to start the next screen and checks its class. */
    private static Intent started(final Activity a, Class<? extends Activity> screen) throws Exception {
        // getNextStartedActivity removes the intent it returns, so the one-element array keeps it
        // for the caller once the anonymous Callable finds it.
        final Intent[] started = new Intent[1];
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return (started[0] = shadowOf(a).getNextStartedActivity()) != null;
            }
        });
        // Compared by class name because the started intent's component names the screen's class.
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Waits for the activity to start the next screen, checks its class, and opens it. */
    private static <T extends Activity> T next(Activity a, Class<T> screen) throws Exception {
        // setup takes the activity through create, start and resume with the captured intent, so
        // the new screen sees the extras the old one sent.
        return Robolectric.buildActivity(screen, started(a, screen)).setup().get();
    }

    private static View personPage(MainActivity main) {
        // The personal page is one of MainActivity's fragments; the first PersonInfoFragment found
        // supplies the page view.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof PersonInfoFragment) return f.getView();
        throw new AssertionError("no personal page");
    }

    @Test
    public void logInFromThePersonalPageSavesTheUserAndOpensTheMainScreen() throws Exception {
        // The controller is kept so the home screen's lifecycle can be driven later: stopped under
        // login, then given the new intent.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        View page = personPage(main);
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_login).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.view_info).getVisibility());
        click(page.findViewById(R.id.rl_order)); // asks for login first
        // The login screen opened by the order row is built only to check its class and is not
        // used again.
        next(main, LoginActivity.class);
        click(page.findViewById(R.id.btn_login));
        LoginActivity login = next(main, LoginActivity.class);
        // Stops the home screen as it would be once login covers it.
        home.pause().stop();

        click(login, R.id.btn_commit);
        toast("手机号码不能为空");
        type(login, R.id.phone_et, "13800000002");
        click(login, R.id.btn_commit);
        toast("密码不能为空");
        type(login, R.id.pw_et, "wrong");
        click(login, R.id.btn_commit);
        toast("密码错误");
        // A wrong password must not start any screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, R.id.pw_et, "123456");
        click(login, R.id.btn_commit);
        // MainActivity is singleTask: Android hands the intent to the home screen below, which
        // resumes with the screens above it closed
        Intent back = started(login, MainActivity.class);
        // launchMode is read from the manifest entry of the started component.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        assertTrue(login.isFinishing());
        // The progress dialog shown during login must be closed by the time the main screen
        // starts.
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        // Delivers the intent to the stopped home screen and brings it back to the front, as the
        // existing comment above describes for singleTask.
        home.newIntent(back).restart().resume();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_horizontal_ntb);
        // Each of the four pager pages must have built its view after the home screen resumes.
        for (int i = 0; i < 4; i++) assertNotNull(((MainAdapter) pager.getAdapter()).getItem(i).getView());
        page = personPage(main);
        assertEquals("李小明", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        // The proxy income and proxy hotel rows stay hidden for this user; the personal page test
        // shows them for 13800000001.
        assertEquals(View.GONE, page.findViewById(R.id.rl_proxy_income).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_proxy_hotel).getVisibility());

        UserManager user = UserManager.getInstance();
        assertEquals("10002", user.getUserId());
        assertEquals("李小明", user.getNickName());
        assertEquals("13800000002", user.getUserInfo().getDatas().getMobilePhone());
        String token = user.getToken();
        assertFalse(token.isEmpty());
        restart(); // the token outlives the process: a new UserManager reads it from its key store
        assertEquals(token, UserManager.getInstance().getToken());

        // 忘记密码 opens the forgotten-password screen (注册: see the registration test)
        click(login, R.id.forgetpw);
        // The login activity is still used here even though it is finishing; the home controller
        // is destroyed at the end so the test leaves no live main screen.
        next(login, ForgetPwActivity.class);        home.pause().stop().destroy();
    }

    @Test
    public void registerWithTheCodeSentToThePhone() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.regist);
        // Registration is started for a result with request code 101; the same intent is later
        // passed to receiveResult so the result is matched to that request.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        Intent intent = started.intent;
        // Clears the queue so later checks on login's started activities do not see this intent.
        shadowOf(login).clearNextStartedActivities();
        Registeractivity reg = Robolectric.buildActivity(Registeractivity.class, intent).setup().get();
        // Registration stays disabled until a code has been sent.
        assertFalse(reg.findViewById(R.id.btn_regist).isEnabled());
        click(reg, R.id.btn_send_verifycode);
        toast("手机号码不能为空");

        String phone = "13912345678";
        type(reg, R.id.phone_et, phone);
        click(reg, R.id.btn_send_verifycode);
        toast("验证码已发送");
        // After sending, the button counts down and is disabled, and registration becomes enabled.
        assertTrue(text(reg, R.id.btn_send_verifycode).endsWith("秒后重新获取"));
        assertFalse(reg.findViewById(R.id.btn_send_verifycode).isEnabled());
        assertTrue(reg.findViewById(R.id.btn_regist).isEnabled());

        click(reg, R.id.btn_regist);
        toast("密码不能为空");
        type(reg, R.id.pw_et, "pw1234");
        click(reg, R.id.btn_regist);
        toast("验证码不能为空");
        // Takes the code the server issued for this number, so the test never needs a fixed code.
        type(reg, R.id.code_et, Backend.SERVER.lastVerifyCode(phone));
        click(reg, R.id.btn_regist);
        toast("注册成功");
        assertTrue(reg.isFinishing());
        // Successful registration leaves the new user's id in UserManager.
        assertEquals("10003", UserManager.getInstance().getUserId());

        // Hands registration's result back to login by hand; login then fills the phone field from
        // it.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, shadowOf(reg).getResultIntent());
        assertEquals(phone, text(login, R.id.phone_et));
        type(login, R.id.pw_et, "pw1234");
        click(login, R.id.btn_commit);
        // Logging in with the newly registered password reaches the main screen.
        next(login, MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentToThePhone() throws Exception {
        ForgetPwActivity forget = Robolectric.setupActivity(ForgetPwActivity.class);
        type(forget, R.id.phone_et, "13800000002");
        click(forget, R.id.btn_send_verifycode);
        toast("验证码已发送");
        type(forget, R.id.code_et, "x");
        click(forget, R.id.btn_commit);
        // A wrong code leaves the user on this screen with an error toast.
        toast("验证码错误,请重新输入");
        type(forget, R.id.code_et, Backend.SERVER.lastVerifyCode("13800000002"));
        click(forget, R.id.btn_commit);
        ResetPwActivity reset = next(forget, ResetPwActivity.class);
        // A correct code opens the reset screen and closes this one.
        assertTrue(forget.isFinishing());

        click(reset, R.id.btn_commit);
        toast("密码不能为空");
        type(reset, R.id.et_password, "newpw1");
        click(reset, R.id.btn_commit);
        next(reset, LoginActivity.class);
        // By the time login is started the toast is already shown, so it is read without waiting.
        assertEquals("密码修改成功", Backend.toast());
        // The server now accepts the new password and rejects the old one with ApiException.
        Backend.await(NetServer.getInstance().login("13800000002", "newpw1")).assertNoErrors();
        Backend.await(NetServer.getInstance().login("13800000002", "123456")).assertError(ApiException.class);
    }

    @Test
    public void changeThePhoneAfterThePasswordAndACodeForTheNewNumber() throws Exception {
        // Logs in through the helper, so the change-phone screens run with a stored user and
        // token.
        Backend.login("13800000002", "123456");
        ChangePhoneAuthPwActivity auth = Robolectric.setupActivity(ChangePhoneAuthPwActivity.class);
        type(auth, R.id.et_password, "wrong");
        click(auth, R.id.btn_commit);
        toast("密码错误");
        // A wrong password must not advance to the new-number screen.
        assertNull(shadowOf(auth).getNextStartedActivity());
        type(auth, R.id.et_password, "123456");
        click(auth, R.id.btn_commit);
        ChangePhoneAuthNewPhoneActivity phone = next(auth, ChangePhoneAuthNewPhoneActivity.class);

        click(phone, R.id.btn_send_verifycode);
        toast("手机号码不能为空");
        click(phone, R.id.btn_regist);
        toast("密码不能为空"); // the code's words for an empty new number
        type(phone, R.id.phone_et, "13912340002");
        click(phone, R.id.btn_send_verifycode);
        toast("验证码已发送");
        assertTrue(text(phone, R.id.btn_send_verifycode).endsWith("秒后重新获取"));
        click(phone, R.id.btn_regist);
        toast("验证码不能为空");
        type(phone, R.id.code_et, Backend.SERVER.lastVerifyCode("13912340002"));
        click(phone, R.id.btn_regist);
        toast("手机号修改成功");
        assertTrue(phone.isFinishing());
        // Reads the user back from the server to confirm the number really changed.
        assertEquals("13912340002", Backend.await(NetServer.getInstance().getCurrentUserMsg()).getOnNextEvents().get(0).getDatas().getMobilePhone());
    }

    @Test
    public void personalPageShowsTheUserOpensEachRowAndSwitchesAccount() throws Exception {
        // This seed user has the proxy rows and a share-bean count of 800.
        Backend.login("13800000001", "123456");
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        final View page = personPage(main);
        // The bean count is filled in by a later request after the page is shown, so the test
        // waits for it before reading the other fields.
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return "800".equals(((TextView) page.findViewById(R.id.tv_shareBeans)).getText().toString());
            }
        });
        assertEquals("张经理", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000001", ((TextView) page.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_info).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.view_login).getVisibility());

        // rows[i] must open screens[i]; each check removes the started intent, so the next
        // iteration sees only its own.
        int[] rows = {R.id.rl_order, R.id.rl_balance, R.id.rl_share, R.id.rl_edit, R.id.rl_proxy_income, R.id.rl_proxy_hotel, R.id.rl_about};
        Class<?>[] screens = {OrderHistoryActivity.class, BalanceActivity.class, AdActivity.class, ChangePhoneAuthPwActivity.class,
                ProxyEarningActivity.class, ProxyHotelsActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(View.VISIBLE, page.findViewById(rows[i]).getVisibility());
            click(page.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(page.findViewById(R.id.ll_share));
        // Tapping the beans area opens the share-beans dialog rather than a new screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareBeansDialog);

        click(page.findViewById(R.id.action_right_tv)); // 切换账号
        next(main, LoginActivity.class);
        // Switching account closes the main screen as it opens login.
        assertTrue(main.isFinishing());
        // Switching clears the stored id and user details; the token check below runs after
        // restart to show the persisted token was also cleared.
        assertEquals("", UserManager.getInstance().getUserId());
        assertNull(UserManager.getInstance().getUserInfo().getDatas());
        restart();
        assertEquals("", UserManager.getInstance().getToken());
    }

    @Test
    public void aTitleBarWithABackButtonButNoRightTextShowsTheBackButton() {
        // Only created, not set up; the content is replaced by a bare ImageView with the
        // back-button id so showBack finds it by id alone.
        NativeBaseActivity screen = Robolectric.buildActivity(NativeBaseActivity.class).create().get();
        ImageView back = new ImageView(screen);
        back.setId(R.id.action_left_iv);
        screen.setContentView(back);
        screen.showBack(true);
        assertEquals(View.VISIBLE, back.getVisibility());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        // Checks the version label shown in the version row.
        assertEquals("版本 1.0", ((ImageTextButton) about.findViewById(R.id.version_itb)).getButtonTextView().getText().toString());
    }
}
