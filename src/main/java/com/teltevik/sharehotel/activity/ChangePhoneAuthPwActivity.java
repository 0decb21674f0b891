/*
 * Password check screen. On commit, the trimmed password goes to NetServer.authPassword, and a
 * successful answer forwards its verify token to ChangePhoneAuthNewPhoneActivity and closes this
 * screen. Errors get no handling here, so the user stays on the form.
 */
package com.teltevik.sharehotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.library.progress.ProgressSubscriber;
import com.comm.library.progress.SubscriberCallback;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.AuthPasswordResp;

/**
 * First step of changing the phone: the current password is checked, and the verify token the
 * server returns opens ChangePhoneAuthNewPhoneActivity for the new number.
 */
public class ChangePhoneAuthPwActivity extends NativeBaseActivity {

    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_pw);
        setToolbarTitle("验证密码");
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Trim drops surrounding spaces; an empty field is still sent.
        NetServer.getInstance().authPassword(etPassword.getText().toString().trim()).subscribe(
                new ProgressSubscriber<>(this, true, new SubscriberCallback<AuthPasswordResp>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(AuthPasswordResp resp) {
                        Intent intent = new Intent(ChangePhoneAuthPwActivity.this, ChangePhoneAuthNewPhoneActivity.class);
                        // The key "VerifyTokenId" must match the one the next screen reads.
                        intent.putExtra("VerifyTokenId", resp.getVerifyTokenId());
                        startActivity(intent);
                        // finish removes this step, so going back from the next screen skips it.
                        finish();
                    }
                }));
    }
}
