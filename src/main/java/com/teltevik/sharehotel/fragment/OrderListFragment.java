/*
 * Shows the signed-in user's orders as a paged list with pull-to-refresh and load more; tapping a
 * row opens that order's detail screen. getOrdersHistory requests page mPage and runs on setup, on
 * every resume and whenever the fragment becomes visible. Each of those calls fetches the current
 * page again rather than page 1. The page number in the response decides whether rows replace the
 * list or are added below it.
 */
package com.teltevik.sharehotel.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.comm.library.progress.ProgressSubscriber;
import com.comm.library.progress.SubscriberCallback;
import com.comm.library.ui.BaseFragment;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.activity.OrderDetailActivity;
import com.teltevik.sharehotel.adapter.OrderAdapter;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.request.QueryOrdersEntity;
import com.teltevik.sharehotel.net.response.QueryOrdersResp;
import com.teltevik.sharehotel.widget.DividerItemDecoration;
import com.teltevik.sharehotel.widget.RecyclerViewListner;
import com.teltevik.sharehotel.widget.UserManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class OrderListFragment extends BaseFragment {
    /**
     * Kept by newInstance, which returns it once it is set and creates it only while it is null.
     */
    static OrderListFragment fragment;
    /**
     * Shown in place of the list when a response is null or has no rows.
     */
    View emptyView;
    private XRecyclerView recyclerview;

    private OrderAdapter mOrdersAdapter;

    private int mPage = 1;
    /**
     * Taken from the last response; reaching it switches load more off.
     */
    private int mTotalPage = 1;
    // The last page the list shows; a failed request puts mPage back to it.
    private int mShownPage = 1;

    public OrderListFragment() {
        // Required empty public constructor
    }
    public static OrderListFragment newInstance() {
        if (fragment == null) {
            fragment = new OrderListFragment();
        }
        return fragment;
    }


    @Override
    public int getContentLayout() {
        return R.layout.frag_order_list;
    }

    @Override
    public void initUIViews() {
        setToolbarTitle(R.string.str_title_orderlist);
        // Views are looked up through getView(), so the root view must already exist when
        // initUIViews runs.
        recyclerview = (XRecyclerView)getView().findViewById(R.id.recyclerview);
        emptyView = getView().findViewById(R.id.empty_content);
        mOrdersAdapter = new OrderAdapter(getActivity(), new ArrayList<>());
        recyclerview.setAdapter(mOrdersAdapter);
        // Pull refresh resets paging to page 1 through onRefresh.
        recyclerview.setPullRefreshEnabled(true);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST);
        divider.setDividerWidth((int) getResources().getDimension(R.dimen.y1));
        recyclerview.addItemDecoration(divider);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getOrdersHistory();
            }

            @Override
            public void onLoadMore() {
                // Moves ahead before the request; on an error or a missing token it falls back to
                // mShownPage.
                mPage++;
                getOrdersHistory();
            }
        });
        mOrdersAdapter.setOnItemClickListener(new RecyclerViewListner.OnItemClickListener() {
            @Override
            public void OnClick(int position, View view) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // Hands the row's order object to the detail screen.
                intent.putExtra("OrderDetail", mOrdersAdapter.getItem(position));
                startActivity(intent);
            }
        });
        getOrdersHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the current page on each resume, not page 1.
        getOrdersHistory();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getOrdersHistory();
        }
    }

    private void getOrdersHistory() {
        QueryOrdersEntity entity = new QueryOrdersEntity();
        entity.setAgentType("0");
        entity.setPageNow(String.valueOf(mPage));
        // Without a token no request is made: the list keeps whatever it already showed, and
        // the loading states end.
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            NetServer.getInstance().queryOrders(entity).
                    subscribe(new ProgressSubscriber(getActivity(), false, new SubscriberCallback<QueryOrdersResp>() {
                        @Override
                        public void onCompleted() {
                            recyclerview.refreshComplete();
                            recyclerview.loadMoreComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Example: the list shows pages 1 and 2 (mShownPage 2) and load more
                            // asks for page 3 and fails. mPage goes back to 2, so the next load
                            // more asks for page 3 again.
                            mPage = mShownPage;
                            recyclerview.refreshComplete();
                            recyclerview.loadMoreComplete();
                        }

                        @Override
                        public void onNext(QueryOrdersResp queryOrdersResp) {
                            if (queryOrdersResp != null) {
                                mTotalPage = queryOrdersResp.getTotalPage();
                                // The page number follows the server's value, not the one
                                // requested.
                                mPage = queryOrdersResp.getPageNow();
                                if (mPage >= mTotalPage) {
                                    //加载全部,禁止上拉加载更多
                                    recyclerview.noMoreLoading();
                                    recyclerview.loadMoreComplete();
                                }
                            }
                            // A null or empty page shows the empty view and hides the list. Errors
                            // change neither view. Page 1 replaces the list; a later page is added
                            // below it once, so a page fetched again (onResume) is not repeated.
                            if (queryOrdersResp!=null && !queryOrdersResp.getDatas().isEmpty()) {
                                // Example: with pages 1 to 3 shown, a resume fetches page 3 again.
                                // 3 is not greater than mShownPage 3, so nothing is appended.
                                if (mPage == 1) {
                                    mOrdersAdapter.setList(queryOrdersResp.getDatas());
                                } else if (mPage > mShownPage) {
                                    mOrdersAdapter.addList(queryOrdersResp.getDatas());
                                }
                                mShownPage = mPage;
                                emptyView.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                            }
                        }
                    }));
        } else {
            // The same rollback as onError, so a later load more asks again for the page after the
            // one shown.
            mPage = mShownPage;
            recyclerview.refreshComplete();
            recyclerview.loadMoreComplete();
        }
    }
}
