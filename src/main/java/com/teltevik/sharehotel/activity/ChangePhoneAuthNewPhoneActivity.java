/*
 * Second step of changing the account phone: the user enters a new number, requests a code for it,
 * and submits the number with the code. The VerifyTokenId extra from the starting intent is read
 * in onCreate and sent with the change request. Requesting a code first starts a 60-second
 * countdown on the send button, then sends the request. A failed request ends the countdown early,
 * and onDestroy ends it as well. A successful change toasts the server's message and closes the
 * screen.
 */
package com.teltevik.sharehotel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.library.progress.ProgressSubscriber;
import com.comm.library.progress.SubscriberCallback;
import com.comm.library.util.Constants;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.GetVerifyCodeResp;
import com.teltevik.sharehotel.net.response.Response;
import com.teltevik.sharehotel.widget.ToastUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class ChangePhoneAuthNewPhoneActivity extends NativeBaseActivity {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.btn_send_verifycode)
    Button btnSendVerifycode;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.btn_regist)
    Button btnRegist;
    /**
     * The number last used for a code request.
     */
    private String mPhone;
    /**
     * Null when the intent lacks the extra; the value is passed as is to modifyPhone.
     */
    private String verifyTokenId;
    // The running countdown, ended when a code request fails and when the screen is destroyed.
    private Subscription mRemainTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_new_phone);
        setToolbarTitle("新手机验证");
        // Binding follows setContentView because the bound views live in that layout.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            verifyTokenId = getIntent().getStringExtra("VerifyTokenId");
        }
    }

    @Override
    protected void onDestroy() {
        if (mRemainTime != null) mRemainTime.unsubscribe();
        super.onDestroy();
    }


    @OnClick({R.id.btn_send_verifycode, R.id.btn_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_verifycode:
                sendVerifyCode();
                break;
            case R.id.btn_regist:
                // Both inputs are trimmed before the empty checks in modifyPhone.
                modifyPhone(phoneEt.getText().toString().trim(), codeEt.getText().toString().trim());
                break;
        }
    }

    /**
     * Each empty check toasts and stops before any request.
     */
    private void modifyPhone(String newPhone, String code) {
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtil.show("密码不能为空");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.show("验证码不能为空");
        } else {
            // throttleFirst passes the first emission in each Constants.throttleMillis window and
            // drops later ones in it; the ProgressSubscriber wraps the callback, which toasts the
            // error message, or toasts the server's describe text and finishes.
            NetServer.getInstance().modifyPhone(newPhone, verifyTokenId, code).throttleFirst(Constants.throttleMillis, TimeUnit.MILLISECONDS)
                    .subscribe(new ProgressSubscriber(this, true, new SubscriberCallback<Response>() {
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show(ChangePhoneAuthNewPhoneActivity.this, e.getMessage());
                        }

                        @Override
                        public void onNext(Response response) {
                            ToastUtil.show(ChangePhoneAuthNewPhoneActivity.this, response.getDescribe());
                            finish();
                        }
                    }));
        }
    }

    /**
     * Locks the send button, enables the submit button and starts the once-a-second countdown.
     */
    private void remainTime() {
        btnSendVerifycode.setEnabled(false);   // disable getVerifyCode
        btnRegist.setEnabled(true);
        // interval emits 0, 1, 2 and so on from the start; take(61) keeps 0 through 60 and map
        // turns them into 60 down to 0, so the label counts 60 to 1 and the final 0 restores the
        // button.
        mRemainTime = Observable.interval(0L, 1L, TimeUnit.SECONDS)  // 0 1 2
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .take(61)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long number) {
                        return (int) (60 - number);
                    }
                }).subscribe(new Action1<Integer>() {
            @Override
            public void call(final Integer numbers) {
                // Positive values fill the remaining-seconds string; 0 is the last value and ends
                // the lock.
                if (numbers > 0) {
                    btnSendVerifycode.setText(getResources().getString(R.string.str_getverifycode_remain, String.valueOf(numbers)));
                } else {
                    btnSendVerifycode.setEnabled(true);
                    btnSendVerifycode.setText(R.string.str_getverifycode);
                }
            }
        });
    }

    private void sendVerifyCode() {
        mPhone = phoneEt.getText().toString().trim();
        // An empty number toasts and starts neither the countdown nor a request.
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.show("手机号码不能为空");
        } else {
            // The countdown starts before the request goes out, so the button stays locked while
            // the request is pending.
            remainTime();
            NetServer.getInstance().getVerifyCode(mPhone)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .debounce(Constants.throttleMillis, TimeUnit.MILLISECONDS)
                    .subscribe(new Subscriber<GetVerifyCodeResp>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                            ToastUtil.show("获取失败");
                            // On failure the countdown ends and the button becomes usable again at
                            // once.
                            mRemainTime.unsubscribe();
                            btnSendVerifycode.setEnabled(true);
                            btnSendVerifycode.setText(R.string.str_getverifycode);
                        }

                        @Override
                        public void onNext(GetVerifyCodeResp codeResp) {
                            // Success only toasts; the countdown keeps running to its end.
                            ToastUtil.show("验证码已发送");
                        }
                    });
        }
    }
}
