/*
 * Shows a splash screen for at least 1.5 seconds while asking the server for the latest version,
 * then either offers an update or moves on. The timer and the version check are zipped, so the
 * combiner runs only after both have emitted. The combiner returns the response when the server's
 * version id is higher than the installed version code, and null otherwise. onNext and onError
 * choose between the update dialog and startNextActivity, which opens the guide on the first run
 * and the main screen on later runs.
 */
package com.teltevik.sharehotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.comm.library.ui.BaseActivity;
import com.comm.library.util.IntentUtils;
import com.comm.library.util.PackageUtils;
import com.comm.library.util.StatusBarCompat;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.CheckForUpdateResp;
import com.teltevik.sharehotel.util.JPushUtil;
import com.comm.library.util.SpUtils;
import com.teltevik.sharehotel.widget.DialogUtil;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Func2;
import rx.Subscriber;

public class StartUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses the StartApp style.
        setTheme(R.style.StartApp);
        setContentView(R.layout.activity_startup);
        StatusBarCompat.setStatusBarVisiable(this);
        JPushUtil.getInstance();
        Observable checkForUpdateObservable = NetServer.getInstance().checkForUpdate();
        // Keep the splash for 1.5 s while checking for a newer version; emits null when no update is needed
        Observable.zip(Observable.timer(1500L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()), checkForUpdateObservable, new Func2<Long, CheckForUpdateResp, CheckForUpdateResp>() {
            @Override
            public CheckForUpdateResp call(Long aLong, CheckForUpdateResp resp) {
                // A null response from the check counts as no update.
                if (resp == null)
                    return null;
                int versionCode = PackageUtils.getVersionCode(StartUpActivity.this);
                // For example, a versionId of "12" with an installed code of 10 returns resp; "10"
                // or lower returns null.
                if (Integer.parseInt(resp.getDatas().getVersionId()) > versionCode) {
                    return resp;
                }
                return null;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckForUpdateResp>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check (or a versionId that is no number) goes on as "no update".
                        e.printStackTrace();
                        // Logs the error and continues to the next screen.
                        startNextActivity();
                    }

                    @Override
                    public void onNext(CheckForUpdateResp resp) {
                        // A null result means no update, so the splash moves on.
                        if (resp != null) {
                            update(resp);
                        } else {
                            startNextActivity();
                        }
                    }
                });

    }

    private void startNextActivity() {
        // The stored flag defaults to true, so a missing key counts as the first open. It is
        // cleared before navigating, so the guide appears only once.
        Boolean firstOpen = SpUtils.get(StartUpActivity.this, "FirstOpen", Boolean.valueOf(true));
        if (firstOpen) {
            SpUtils.put(StartUpActivity.this, "FirstOpen", Boolean.valueOf(false));
            startActivity(new Intent(getBaseContext(), GuideActivity.class));
        } else {
            startActivity(new Intent(getBaseContext(), MainActivity.class));
        }
        // Finishing the splash keeps the back key on the next screen from returning to it.
        StartUpActivity.this.finish();
    }

    /**
     * Builds a dialog that cannot be dismissed. It shows the server's message, or a default text
     * when that message is empty. The cancel button either exits or continues, depending on
     * whether the update is required.
     */
    private void update(final CheckForUpdateResp resp) {
        DialogUtil dialogUtil = new DialogUtil(StartUpActivity.this);
        dialogUtil.setTitle("更新提示");
        if (!TextUtils.isEmpty(resp.getDatas().getVersionMsg())) {
            dialogUtil.setMessage(resp.getDatas().getVersionMsg());
        } else {
            dialogUtil.setMessage("有更新的版本\n是否需要升级？");
        }
        // A flag of "1" makes the update mandatory, so the user's only choices are to exit or to
        // upgrade.
        if ("1".equals(resp.getDatas().getVersionMustUpdateFlag())) {
            dialogUtil.setCancelText("退出");
            dialogUtil.setCancelButtonListner(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartUpActivity.this.finish();
                }
            });
        } else {
            dialogUtil.setCancelText("取消");
            dialogUtil.setCancelButtonListner(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining an optional update goes on as when no update is offered.
                    startNextActivity();
                }
            });
        }
        // The upgrade listener only opens the download URL; it neither finishes the splash nor
        // moves on to the next screen.
        dialogUtil.setSureText("升级");
        dialogUtil.setSureButtonListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(resp.getDatas().getAppDownloadUrl());
            }
        });
        // The back key and taps outside the dialog cannot close it, so the user has to choose one
        // of the two buttons.
        dialogUtil.setCancelable(false);
        dialogUtil.setCanceledOnTouchOutside(false);
        dialogUtil.show();
    }

    /**
     * Starts the activity for the intent that IntentUtils.getUrlIntent builds from the URL.
     */
    private void download(String url) {
        startActivity(IntentUtils.getUrlIntent(url));
    }
}
