/*
 * A dialog that builds its own view. On each commit tap it sends the trimmed phone number and bean
 * count to the donation call. On success it shows the server's message, tells the listener true
 * and closes. A failure leaves the dialog open, with its input kept for another try.
 */
package com.teltevik.sharehotel.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.comm.library.progress.NextListener;
import com.comm.library.progress.ProgressSubscriber;
import com.comm.library.progress.SubscriberCallback;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.Response;
import com.teltevik.sharehotel.widget.ToastUtil;

/**
 * Gives share beans to another user: the phone and quantity typed are sent as a donation; on
 * success the listener hears true and the dialog closes.
 */
public class ShareBeansDialog extends Dialog {

    public ShareBeansDialog(final Context context, final NextListener<Boolean> listener) {
        super(context);
        setTitle("赠送分享豆");
        // Must run before findViewById, which finds nothing until the content view is set.
        setContentView(R.layout.dialog_share_beans);
        final EditText phoneEt = (EditText) findViewById(R.id.phone_et);
        final EditText beansEt = (EditText) findViewById(R.id.et_beans);
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read when the button is tapped, so later edits count. Every tap
                // starts a new request.
                NetServer.getInstance().doShareBeansDonation(phoneEt.getText().toString().trim(), beansEt.getText().toString().trim())
                        .subscribe(new ProgressSubscriber<>(context, true, new SubscriberCallback<Response>() {
                            // Empty, so a failed request neither closes the dialog nor calls the
                            // listener.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(Response response) {
                                ToastUtil.show(response.getDescribe());
                                // Called without a null check, so listener must not be null.
                                listener.onNext(true);
                                dismiss();
                            }
                        }));
            }
        });
    }
}
