/*
 * Registration screen: the user enters phone, password and SMS code. Requesting a code starts a
 * 60-second countdown on the send button and enables the register button. If the request fails,
 * the countdown is cancelled. register sends the three values and, on success, stores the user id
 * and returns the phone to the caller. The countdown subscription in mRemainTime is shared by
 * remainTime, the code request's error handler and onDestroy.
 */
package com.teltevik.sharehotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.library.progress.ProgressSubscriber;
import com.comm.library.progress.SubscriberCallback;
import com.comm.library.util.Constants;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.GetVerifyCodeResp;
import com.teltevik.sharehotel.net.response.RegistResp;
import com.teltevik.sharehotel.widget.ToastUtil;
import com.teltevik.sharehotel.widget.UserManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class Registeractivity extends NativeBaseActivity {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.pw_et)
    EditText pwEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.btn_send_verifycode)
    Button btnSendVerifycode;
    @BindView(R.id.btn_regist)
    Button btnRegist;
    // The running countdown, ended when a code request fails and when the screen is destroyed.
    private Subscription mRemainTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.str_regist);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        // The register button stays disabled until remainTime enables it, that is, until a code
        // has first been requested. Nothing in this class disables it again.
        btnRegist.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // The null check is needed because the countdown exists only after a code has been
        // requested.
        if (mRemainTime != null) mRemainTime.unsubscribe();
        super.onDestroy();
    }

    @OnClick({R.id.btn_send_verifycode, R.id.btn_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_verifycode://获取验证码
                sendVerifyCode();
                break;
            case R.id.btn_regist://注册
                register();
                break;
        }
    }

    // 注册
    private void register() {
        // The three fields are checked in order, and the first empty one produces a toast and
        // stops the request. Trimmed values are what get sent.
        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {//手机号码为空
            ToastUtil.show("手机号码不能为空");
            return;
        }

        String pw = pwEt.getText().toString().trim();
        if (TextUtils.isEmpty(pw)) {//密码为空
            ToastUtil.show("密码不能为空");
            return;
        }

        String code = codeEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {//验证码为空
            ToastUtil.show("验证码不能为空");
            return;
        }

        NetServer
                .getInstance()
                .register(phone, pw, code, "1")
                .subscribeOn(AndroidSchedulers.mainThread())
                .debounce(Constants.throttleMillis, TimeUnit.MILLISECONDS)
                .subscribe(new ProgressSubscriber<>(this, true, new SubscriberCallback<RegistResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are not handled in this callback, so the screen stays as it is.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RegistResp registResp) {
                        ToastUtil.show("注册成功");
                        // The new user id is saved before the screen finishes, so it is stored
                        // even though the caller only receives the phone.
                        UserManager.getInstance().saveUserID(registResp.getUserId());
                        // LoginActivity (request 101) fills in the phone from "LoginPhone"
                        setResult(RESULT_OK, new Intent().putExtra("LoginPhone", phoneEt.getText().toString().trim()));
                        finish();
                    }
                }));
    }

    // 更新按钮上剩余时间
    private void remainTime() {
        // The send button is disabled for the whole countdown so that a second request cannot be
        // started while one is pending.
        btnSendVerifycode.setEnabled(false);
        btnRegist.setEnabled(true);
        // interval with zero delay emits 0, 1, 2, … once a second, and take(61) keeps ticks 0 to
        // 60. The map turns these into 60 down to 0: the button shows 60 at once and reaches 0
        // after 60 seconds. The field must be assigned here, before the code request, because that
        // request's onError unsubscribes it.
        mRemainTime = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .take(61)
                .map(new Func1<Long, Integer>() {

                    @Override
                    public Integer call(Long aLong) {
                        return (int) (60 - aLong);
                    }
                })
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Every tick from 60 to 1 shows the remaining seconds. The final tick of 0
                        // re-enables the button and restores its label.
                        if (integer > 0) {
                            btnSendVerifycode.setText(getResources().getString(R.string.str_getverifycode_remain, String.valueOf(integer)));
                        } else {
                            btnSendVerifycode.setEnabled(true);
                            btnSendVerifycode.setText(R.string.str_getverifycode);
                        }
                    }
                });
    }

    // 获取验证码
    private void sendVerifyCode() {
        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {//手机号码为空
            ToastUtil.show("手机号码不能为空");
            return;
        }

        // The countdown starts before the request is sent, so the button is already locked while
        // the request is in flight.
        remainTime();//开始计时
        NetServer
                .getInstance()
                .getVerifyCode(phone)
                .subscribeOn(AndroidSchedulers.mainThread())
                .debounce(Constants.throttleMillis, TimeUnit.MILLISECONDS)
                .subscribe(new Subscriber<GetVerifyCodeResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the countdown ends and the button is restored at once so the
                        // user can retry.
                        e.printStackTrace();
                        // Unsubscribing stops further ticks. The button is then reset by hand,
                        // because the final 0 tick that would normally restore it will not arrive.
                        mRemainTime.unsubscribe();
                        ToastUtil.show("获取失败");
                        btnSendVerifycode.setEnabled(true);
                        btnSendVerifycode.setText(R.string.str_getverifycode);
                    }

                    @Override
                    public void onNext(GetVerifyCodeResp getVerifyCodeResp) {
                        ToastUtil.show("验证码已发送");
                    }
                });
    }

}
