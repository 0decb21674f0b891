/*
 * Sets a new password using a verification token that the launching intent supplies under
 * "VerifyTokenId". The only check is that the password is non-empty; it is then sent to
 * modifyPassword with an empty first argument and the token. On success, the server's describe
 * text is shown, the login screen opens and this screen finishes.
 */
package com.teltevik.sharehotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.library.progress.ProgressSubscriber;
import com.comm.library.progress.SubscriberCallback;
import com.comm.library.util.Constants;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.Response;
import com.teltevik.sharehotel.widget.ToastUtil;

import java.util.concurrent.TimeUnit;

/**
 * 重置密码
 */
public class ResetPwActivity extends NativeBaseActivity {

    @BindView(R.id.et_password)
    EditText etPassword;
    private String verifyTokenId;//验证令牌ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pw);
        ButterKnife.bind(this);
        setToolbarTitle("新密码");

        // If the extra is absent, getStringExtra returns null and that null token is what gets
        // sent.
        if (getIntent() != null) {
            verifyTokenId = getIntent().getStringExtra("VerifyTokenId");
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        resetPassword();
    }

    /**
     * 用验证令牌提交新密码
     */
    private void resetPassword() {

        // Only emptiness is checked after trimming, and the trimmed value is the one submitted.
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("密码不能为空");
            return;
        }

        NetServer
                .getInstance()
                .modifyPassword("", password, verifyTokenId)
                .throttleFirst(Constants.throttleMillis, TimeUnit.MILLISECONDS)
                .subscribe(new ProgressSubscriber<>(this, true, new SubscriberCallback<Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(Response response) {
                        // The message shown comes from the server response rather than a fixed
                        // string.
                        ToastUtil.show(response.getDescribe());
                        // 跳到登录页面
                        startActivity(new Intent(ResetPwActivity.this, LoginActivity.class));
                        finish();
                    }
                }));
    }

}
