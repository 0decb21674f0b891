/*
 * Logs a user in with phone number and password, then fetches the current user's profile before
 * opening the main screen. Inside the flatMap step, the token, user id and name from the login
 * response are saved through UserManager before the profile request starts, so that request runs
 * with them already stored. On success the profile is saved, the main screen opens and this screen
 * finishes. Registration is started for a result so the new phone number can be filled in when it
 * returns.
 */
package com.teltevik.sharehotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.library.progress.ProgressSubscriber;
import com.comm.library.progress.SubscriberCallback;
import com.comm.library.util.Constants;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.GetCurrentUserMsgResp;
import com.teltevik.sharehotel.net.response.LoginResp;
import com.comm.library.util.SpUtils;
import com.teltevik.sharehotel.widget.ToastUtil;
import com.teltevik.sharehotel.widget.UserManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class LoginActivity extends NativeBaseActivity {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.pw_et)
    EditText pwEt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.str_login);
        // requestWindowFeature has to run before setContentView, which is why it comes ahead of
        // it; the fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //取消状态栏显示

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 注册回来
            case 101:
                if (data != null) {
                    String phone = data.getStringExtra("LoginPhone");
                    phoneEt.setText(phone);
                }
                break;
        }
    }

    @OnClick({R.id.btn_commit, R.id.regist, R.id.forgetpw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                login();
                break;
            case R.id.regist: {
                Intent intentReg = new Intent(this, Registeractivity.class);
                startActivityForResult(intentReg, 101);
            }
            break;
            case R.id.forgetpw: {
                Intent intent = new Intent(this, ForgetPwActivity.class);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    private void login() {

        // Both inputs are trimmed. An empty value shows a toast and stops before any request, with
        // the phone checked first.
        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号码不能为空");
            return;
        }

        String password = pwEt.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("密码不能为空");
            return;
        }
        // throttleFirst passes only the first login response within Constants.throttleMillis and
        // drops any further ones in that window.
        NetServer.getInstance().login(phone, password)
                .throttleFirst(Constants.throttleMillis, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<LoginResp, Observable<GetCurrentUserMsgResp>>() {
                    @Override
                    public Observable<GetCurrentUserMsgResp> call(LoginResp loginResp) {
                        Observable<GetCurrentUserMsgResp> tmpTask;

                        // A null login response becomes an error, so nothing is saved, the profile
                        // request is not made and onNext never runs.
                        if (loginResp != null) {
                            //token
                            UserManager.getInstance().saveToken(loginResp.getToken());
                            //成员ID
                            UserManager.getInstance().saveUserID(loginResp.getUserId());
                            //NickName
                            UserManager.getInstance().saveNickName(loginResp.getUserName());
                            // The profile request is created only after the token and user id are
                            // saved.
                            tmpTask = NetServer.getInstance().getCurrentUserMsg();
                        } else {
                            tmpTask = Observable.error(new Throwable());
                        }

                        return tmpTask;
                    }

                }).subscribe(new ProgressSubscriber<GetCurrentUserMsgResp>(this, true, new SubscriberCallback<GetCurrentUserMsgResp>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(GetCurrentUserMsgResp userMsgResp) {
                //接收通知变量，第一次清零
                SpUtils.put(LoginActivity.this, "JPUSH_SETALIAS",false);

                // 保存用户信息
                UserManager.getInstance().saveUserInfo(userMsgResp);

                // Finishing after starting MainActivity removes the login screen, so back from the
                // main screen does not return to it.
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
                finish();

            }
        }));
    }
}
