/*
 * Shows order history as a paged list with pull-to-refresh and load more, and opens the detail
 * screen for a tapped order. onCreate sets up the list and makes the first request. The loading
 * listener sets mPage and calls getOrdersHistory, whose callback either replaces or appends
 * adapter data and records the page that succeeded in mShownPage. Tapping an item passes it to
 * OrderDetailActivity under the "OrderDetail" extra.
 */
package com.teltevik.sharehotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.library.progress.ProgressSubscriber;
import com.comm.library.progress.SubscriberCallback;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.adapter.OrderAdapter;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.request.QueryOrdersEntity;
import com.teltevik.sharehotel.net.response.QueryOrdersResp;
import com.teltevik.sharehotel.widget.DividerItemDecoration;
import com.teltevik.sharehotel.widget.RecyclerViewListner;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class OrderHistoryActivity extends NativeBaseActivity {

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    private OrderAdapter mOrdersAdapter;

    /**
     * Page to request next; 1 means the response replaces the list, anything higher means it is
     * appended.
     */
    private int mPage = 1;
    // The last page the list shows; a failed request puts mPage back to it.
    private int mShownPage = 1;

    /**
     * Every call sends agent type "0" and page mPage: refresh asks for page 1, load more for the
     * next one.
     */
    private void getOrdersHistory() {
        QueryOrdersEntity entity = new QueryOrdersEntity();
        entity.setAgentType("0");
        entity.setPageNow(String.valueOf(mPage));
        NetServer.getInstance().queryOrders(entity).subscribe(new ProgressSubscriber<QueryOrdersResp>(this, true,
                new SubscriberCallback<QueryOrdersResp>() {
                    @Override
                    public void onCompleted() {
                        // end the list's refresh and load-more states
                        recyclerview.refreshComplete();
                        recyclerview.loadMoreComplete();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment from onLoadMore: if page 3 fails after page 2 was
                        // shown, mPage goes back to 2, so the next load more asks for page 3
                        // again.
                        mPage = mShownPage;
                        recyclerview.refreshComplete();
                        recyclerview.loadMoreComplete();
                    }

                    @Override
                    public void onNext(QueryOrdersResp queryOrdersResp) {
                        // The last page ends load more. A null or empty response hides the
                        // whole list instead of showing an empty adapter; a later page is added
                        // below the ones shown.
                        if (queryOrdersResp != null && queryOrdersResp.getPageNow() >= queryOrdersResp.getTotalPage()) {
                            recyclerview.noMoreLoading();
                        }
                        if (queryOrdersResp != null && !queryOrdersResp.getDatas().isEmpty()) {
                            if (mPage > 1) mOrdersAdapter.addList(queryOrdersResp.getDatas());
                            else mOrdersAdapter.setList(queryOrdersResp.getDatas());
                            // Only a non-empty page counts as shown, so an empty page leaves
                            // mShownPage on the previous one, and a later error rolls back to that
                            // page.
                            mShownPage = mPage;
                            recyclerview.setVisibility(View.VISIBLE);
                        }else {
                            recyclerview.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        ButterKnife.bind(this);
        setToolbarTitle("订单");
        // The adapter starts empty; getOrdersHistory fills it once the first response arrives.
        mOrdersAdapter = new OrderAdapter(this, new ArrayList<>());
        recyclerview.setAdapter(mOrdersAdapter);
        recyclerview.setPullRefreshEnabled(true);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST);
        // The divider's thickness comes from the y1 dimension, cut to whole pixels by the int
        // cast.
        divider.setDividerWidth((int) getResources().getDimension(R.dimen.y1));
        recyclerview.addItemDecoration(divider);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1, so the response replaces the list instead
                // of adding to it.
                mPage = 1;
                getOrdersHistory();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request goes out; onError restores it from mShownPage if
                // the call fails.
                mPage++;
                getOrdersHistory();
            }
        });
        mOrdersAdapter.setOnItemClickListener(new RecyclerViewListner.OnItemClickListener() {
            @Override
            public void OnClick(int position, View view) {
                Intent intent = new Intent(OrderHistoryActivity.this, OrderDetailActivity.class);
                intent.putExtra("OrderDetail", mOrdersAdapter.getItem(position));
                startActivity(intent);
            }
        });
        // The first load runs with mPage at its initial 1, after the loading listener is already
        // in place.
        getOrdersHistory();
    }
}
