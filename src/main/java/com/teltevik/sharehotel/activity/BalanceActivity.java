/*
 * Shows the user's account balance, with buttons for recharge and withdrawal. onCreate fills the
 * label from the user info cached in UserManager. onResume then asks the server for fresh data,
 * saves it back to UserManager and refreshes the label. Recharge opens RechargeMoneyActivity,
 * while withdrawal only toasts that the feature is not open.
 */
package com.teltevik.sharehotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.GetCurrentUserMsgResp;
import com.comm.library.util.Logger;
import com.teltevik.sharehotel.widget.ToastUtil;
import com.teltevik.sharehotel.widget.UserManager;

import rx.Subscriber;

public class BalanceActivity extends NativeBaseActivity {


    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        // Any exception while binding or reading the cached info is only logged, so the screen
        // still opens.
        try {
            ButterKnife.bind(this);
            setToolbarTitle("余额");

            // The balance is shown as returned, prefixed with a yen sign.
            tvBalance.setText("￥" + UserManager.getInstance().getUserInfo().getDatas().getAccountBalance());
        } catch (Exception e) {
            Logger.info("BalanceActivity", "EXception=" + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryUserInfo();
    }

    /**
     * Both buttons arrive here and are told apart by view id.
     */
    @OnClick({R.id.btn_commit, R.id.btn_Recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Recharge:
                startActivity(new Intent(this, RechargeMoneyActivity.class));
                break;
            case R.id.btn_commit:
                ToastUtil.show("提现功能尚未开通");
                break;
        }
    }

    public void queryUserInfo() {
        // Errors and completion are ignored, so on failure the label keeps whatever value it
        // already shows. Called from onResume, the request ends at the next pause; the next resume
        // asks again.
        NetServer.getInstance().getCurrentUserMsg().compose(this.<GetCurrentUserMsgResp>bindToLifecycle()).subscribe(new Subscriber<GetCurrentUserMsgResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GetCurrentUserMsgResp resp) {
                // The response is stored first and the label then reads back from UserManager, so
                // it shows exactly what was saved.
                UserManager.getInstance().saveUserInfo(resp);
                tvBalance.setText("￥" + UserManager.getInstance().getUserInfo().getDatas().getAccountBalance());
            }
        });
    }
}
