/*
 * Lists the hotels returned by queryAgentHotels, with their count shown above the list. onCreate
 * starts the request, sets the count to a placeholder, and builds an empty adapter and list. The
 * response then writes the list size into the count and replaces the adapter data.
 */
package com.teltevik.sharehotel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.library.progress.ProgressSubscriber;
import com.comm.library.progress.SubscriberCallback;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.adapter.ProxyHotelsAdapter;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.QueryAgentHotels;
import com.teltevik.sharehotel.widget.DividerItemDecoration;
import com.teltevik.sharehotel.widget.RecyclerViewListner;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class ProxyHotelsActivity extends NativeBaseActivity {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    private  ProxyHotelsAdapter mProxyHotelsAdapter;

    /**
     * Loads all agent hotels in one call; nothing is paged.
     */
    private void getHotelList() {
        NetServer.getInstance().queryAgentHotels().subscribe(new ProgressSubscriber<QueryAgentHotels>(this,
                true, new SubscriberCallback<QueryAgentHotels>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(QueryAgentHotels queryAgentHotels) {
                // The size becomes text by appending "", so three hotels show as "3".
                tvCount.setText(queryAgentHotels.getDatas().size() + "");
                // setList replaces the rows; with an empty result the count shows 0.
                mProxyHotelsAdapter.setList(queryAgentHotels.getDatas());
            }
        }));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_hotels);
        ButterKnife.bind(this);
        setToolbarTitle("代理酒店");
        getHotelList();
        // Placeholder until the response replaces it with the hotel count.
        tvCount.setText("--");
        mProxyHotelsAdapter = new ProxyHotelsAdapter(getApplicationContext(), new ArrayList<>());
        recyclerview.setAdapter(mProxyHotelsAdapter);
        recyclerview.setNestedScrollingEnabled(false);
        // Refresh and load more are both off, so this one query is the only load.
        recyclerview.setPullRefreshEnabled(false);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST);
        // Divider thickness comes from the y1 dimension, cut to whole pixels by the cast.
        divider.setDividerWidth((int) getResources().getDimension(R.dimen.y1));
        recyclerview.addItemDecoration(divider);
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        mProxyHotelsAdapter.setOnItemClickListener(new RecyclerViewListner.OnItemClickListener() {
            @Override
            public void OnClick(int position, View view) {

            }
        });
    }
}
