/*
 * Shows the agent's total profit, account balance and a list of profit records, and opens a
 * TakeCashDialog. queryAgentProfits fills the two totals, stores the balance as a float and sets
 * the list. onViewClicked hands that balance to the dialog, whose callback repeats the query and
 * refreshes user info, so the screen shows new figures once the dialog reports back.
 */
package com.teltevik.sharehotel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.library.progress.NextListener;
import com.comm.library.progress.ProgressSubscriber;
import com.comm.library.progress.SubscriberCallback;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.adapter.ProxyEarningAdapter;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.QueryAgentProfitsResp;
import com.teltevik.sharehotel.view.TakeCashDialog;
import com.teltevik.sharehotel.widget.DividerItemDecoration;
import com.teltevik.sharehotel.widget.UserManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class ProxyEarningActivity extends NativeBaseActivity {

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.tv_profits)
    TextView tvProfits;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    private ProxyEarningAdapter mProxyEarningAdapter;

    /**
     * Balance last parsed from a response; it stays 0 until the first query succeeds, so a dialog
     * opened before then gets 0.
     */
    float balance;
    private void queryAgentProfits() {
        NetServer.getInstance().queryAgentProfits().subscribe(new ProgressSubscriber<QueryAgentProfitsResp>(this,
                true, new SubscriberCallback<QueryAgentProfitsResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(QueryAgentProfitsResp queryAgentProfitsResp) {
                if (queryAgentProfitsResp != null) {
                    tvProfits.setText("￥" + queryAgentProfitsResp.getAgentProfit());
                    tvBalance.setText("￥" + queryAgentProfitsResp.getAccountBalance());
                    // The text view keeps the server's string while the dialog gets the parsed
                    // float, so "12.50" shows as ￥12.50 but is passed on as 12.5.
                    balance = Float.parseFloat(queryAgentProfitsResp.getAccountBalance());
                }
                // An empty list keeps the earlier rows, so a later query that returns no records
                // leaves the old ones visible.
                if (queryAgentProfitsResp!=null&&!queryAgentProfitsResp.getDatas().isEmpty()) {
                    mProxyEarningAdapter.setList(queryAgentProfitsResp.getDatas());
                }
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_earning);
        ButterKnife.bind(this);
        setToolbarTitle("代理收益");

        mProxyEarningAdapter = new ProxyEarningAdapter(getApplicationContext(), new ArrayList<>());
        recyclerview.setAdapter(mProxyEarningAdapter);
        recyclerview.setNestedScrollingEnabled(false);
        // With pull-to-refresh off, the list changes only when queryAgentProfits runs.
        recyclerview.setPullRefreshEnabled(false);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST);
        divider.setDividerWidth((int) getResources().getDimension(R.dimen.y1));
        recyclerview.addItemDecoration(divider);
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        queryAgentProfits();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // The listener runs when the dialog reports back; whatever Boolean it carries, both the
        // profits and the user info are queried again.
        TakeCashDialog dialog = new TakeCashDialog(this, balance, new NextListener<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                queryAgentProfits();
                UserManager.getInstance().queryUserInfo();
            }
        });

        dialog.show();
    }
}
