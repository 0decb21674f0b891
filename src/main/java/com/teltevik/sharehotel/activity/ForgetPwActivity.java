/*
 * Password reset screen with two server calls that share one click handler. The send button asks
 * NetServer.getVerifyCode to send a code to the typed phone and confirms with a toast. The commit
 * button sends the phone and code to authVerifyCode and, on success, passes the returned verify
 * token to ResetPwActivity and closes this screen. Neither call handles errors here, so a failure
 * leaves the form as it is.
 */
package com.teltevik.sharehotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.library.progress.ProgressSubscriber;
import com.comm.library.progress.SubscriberCallback;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.AuthPasswordResp;
import com.teltevik.sharehotel.net.response.GetVerifyCodeResp;
import com.teltevik.sharehotel.widget.ToastUtil;

/**
 * 忘记密码: a code is sent to the phone; once the server accepts it, its verify token opens
 * ResetPwActivity to set the new password.
 */
public class ForgetPwActivity extends NativeBaseActivity {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw);
        setToolbarTitle("忘记密码");
    }

    @OnClick({R.id.btn_send_verifycode, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Read once for both buttons; the trimmed number is sent even when it is empty.
        String phone = phoneEt.getText().toString().trim();
        // A switch on R.id values needs them to be constants, which they are in an application
        // module.
        switch (view.getId()) {
            case R.id.btn_send_verifycode:
                NetServer.getInstance().getVerifyCode(phone).subscribe(new ProgressSubscriber<>(this, true,
                        new SubscriberCallback<GetVerifyCodeResp>() {
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(GetVerifyCodeResp resp) {
                                // Shown only after the server has answered; the code field is left
                                // untouched.
                                ToastUtil.show("验证码已发送");
                            }
                        }));
                break;
            case R.id.btn_commit:
                NetServer.getInstance().authVerifyCode(phone, codeEt.getText().toString().trim()).subscribe(
                        new ProgressSubscriber<>(this, true, new SubscriberCallback<AuthPasswordResp>() {
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(AuthPasswordResp resp) {
                                Intent intent = new Intent(ForgetPwActivity.this, ResetPwActivity.class);
                                // "VerifyTokenId" must match the key that ResetPwActivity reads.
                                intent.putExtra("VerifyTokenId", resp.getVerifyTokenId());
                                startActivity(intent);
                                // finish drops this screen, so going back from the reset screen
                                // does not return to the code form.
                                finish();
                            }
                        }));
                break;
        }
    }
}
