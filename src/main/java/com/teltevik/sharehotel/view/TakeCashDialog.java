/*
 * Builds a cash-out dialog showing the balance it was given. Each commit tap sends the trimmed
 * amount as a withdrawal. On success it shows the server's message, reports true to the listener
 * and closes; on failure it stays open.
 */
package com.teltevik.sharehotel.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.library.progress.NextListener;
import com.comm.library.progress.ProgressSubscriber;
import com.comm.library.progress.SubscriberCallback;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.Response;
import com.teltevik.sharehotel.widget.ToastUtil;

/**
 * Agent cash-out: shows the balance and sends the amount typed as a withdrawal; on success the
 * listener hears true and the dialog closes.
 */
public class TakeCashDialog extends Dialog {

    public TakeCashDialog(final Context context, float balance, final NextListener<Boolean> listener) {
        super(context);
        setTitle("提现");
        // The layout must be set before the views below are looked up. The balance line is plain
        // float concatenation, so 12.5 shows as 可提现 ￥12.5 and 100 as 可提现 ￥100.0.
        setContentView(R.layout.dialog_take_cash);
        ((TextView) findViewById(R.id.tv_balance)).setText("可提现 ￥" + balance);
        final EditText amountEt = (EditText) findViewById(R.id.et_amount);
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is read at tap time and sent as text. Each tap starts its own
                // request.
                NetServer.getInstance().doAgentForWithdrawals(amountEt.getText().toString().trim())
                        .subscribe(new ProgressSubscriber<>(context, true, new SubscriberCallback<Response>() {
                            // Empty, so on failure the dialog stays open and the listener hears
                            // nothing.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(Response response) {
                                ToastUtil.show(response.getDescribe());
                                // listener is called without a check and must not be null.
                                listener.onNext(true);
                                dismiss();
                            }
                        }));
            }
        });
    }
}
