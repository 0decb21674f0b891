package com.teltevik.sharehotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.comm.library.progress.NextListener;
import com.comm.library.view.ImageTextButton;
import com.teltevik.sharehotel.Backend;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.LoginResp;
import com.teltevik.sharehotel.view.ShareBeansDialog;
import com.teltevik.sharehotel.view.TakeCashDialog;
import com.teltevik.sharehotel.widget.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * The screens and dialogs around the account: forgotten password, the password step of changing
 * the phone, giving share beans, cashing out, about and the first-start guide.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStepsTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks, then lets ButterKnife's click guard (one click per main-looper turn) open again. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(final Activity a) throws Exception {
        final Intent[] started = new Intent[1];
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return (started[0] = shadowOf(a).getNextStartedActivity()) != null;
            }
        });
        return started[0];
    }

    private static void login(String phone, String password) throws Exception {
        LoginResp resp = Backend.await(NetServer.getInstance().login(phone, password)).getOnNextEvents().get(0);
        UserManager.getInstance().saveToken(resp.getToken());
        UserManager.getInstance().saveUserID(resp.getUserId());
        UserManager.getInstance().saveUserInfo(Backend.await(NetServer.getInstance().getCurrentUserMsg()).getOnNextEvents().get(0));
    }

    private static String beans() throws Exception {
        return Backend.await(NetServer.getInstance().getCurrentUserMsg()).getOnNextEvents().get(0).getDatas().getShareBeans();
    }

    @Test
    public void forgottenPasswordIsResetWithTheVerifiedCodesToken() throws Exception {
        Backend.await(NetServer.getInstance().getVerifyCode("13912345601"));
        Backend.await(NetServer.getInstance().register("13912345601", "oldpw1", Backend.SERVER.lastVerifyCode("13912345601"), "1"));
        ForgetPwActivity forget = Robolectric.setupActivity(ForgetPwActivity.class);
        type(forget, R.id.phone_et, "13912345601");
        click(forget, R.id.btn_send_verifycode);
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return "验证码已发送".equals(Backend.toast());
            }
        });
        type(forget, R.id.code_et, Backend.SERVER.lastVerifyCode("13912345601"));
        click(forget, R.id.btn_commit);
        Intent reset = next(forget);
        assertEquals(ResetPwActivity.class.getName(), reset.getComponent().getClassName());
        assertTrue(forget.isFinishing());

        // the token is accepted for the new password, sent as ResetPwActivity sends it
        Backend.await(NetServer.getInstance().modifyPassword("", reset.getStringExtra("VerifyTokenId"), "newpw1")).assertNoErrors();
        Backend.await(NetServer.getInstance().login("13912345601", "newpw1")).assertNoErrors();
    }

    @Test
    public void changingThePhoneGoesOnOnlyWithTheRightPassword() throws Exception {
        login("13800000001", "123456");
        ChangePhoneAuthPwActivity auth = Robolectric.setupActivity(ChangePhoneAuthPwActivity.class);
        type(auth, R.id.et_password, "wrong");
        click(auth, R.id.btn_commit);
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return "密码错误".equals(Backend.toast());
            }
        });
        assertNull(shadowOf(auth).getNextStartedActivity());

        type(auth, R.id.et_password, "123456");
        click(auth, R.id.btn_commit);
        Intent newPhone = next(auth);
        assertEquals(ChangePhoneAuthNewPhoneActivity.class.getName(), newPhone.getComponent().getClassName());
        assertTrue(newPhone.getStringExtra("VerifyTokenId").length() > 0);
    }

    @Test
    public void beansAreGivenAndCashTakenThroughTheDialogs() throws Exception {
        login("13800000001", "123456");
        int before = Integer.parseInt(beans());
        final boolean[] done = new boolean[2];
        Activity host = Robolectric.setupActivity(Activity.class);
        ShareBeansDialog share = new ShareBeansDialog(host, new NextListener<Boolean>() {
            public void onNext(Boolean ok) {
                done[0] = ok;
            }
        });
        share.show();
        ((EditText) share.findViewById(R.id.phone_et)).setText("13800000002");
        ((EditText) share.findViewById(R.id.et_beans)).setText("50");
        share.findViewById(R.id.btn_commit).performClick();
        TakeCashDialog cash = new TakeCashDialog(host, 1500f, new NextListener<Boolean>() {
            public void onNext(Boolean ok) {
                done[1] = ok;
            }
        });
        cash.show();
        ((EditText) cash.findViewById(R.id.et_amount)).setText("100");
        cash.findViewById(R.id.btn_commit).performClick();
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return done[0] && done[1];
            }
        });
        assertEquals(before - 50, Integer.parseInt(beans()));
    }

    @Test
    public void aboutShowsTheVersionAndTheGuideLeadsHome() throws Exception {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("版本 1.0", ((ImageTextButton) about.findViewById(R.id.version_itb)).getButtonTextView().getText().toString());

        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        click(guide, R.id.btn_commit);
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
