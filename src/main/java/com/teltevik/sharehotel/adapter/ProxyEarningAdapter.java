/*
 * Shows the agent's profit for each hotel as rows of hotel name and amount. The list is read by
 * position at bind time, rows have no click handling, and setList replaces the data and redraws
 * every row.
 */
package com.teltevik.sharehotel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.response.QueryAgentProfitsResp;

import java.util.List;

/**
 * Lists the agent's profit per hotel.
 */
public class ProxyEarningAdapter extends RecyclerView.Adapter<ProxyEarningAdapter.EarningViewHolder> {

    Context mContext;
    List<QueryAgentProfitsResp.DatasBean> mList;

    /**
     * This is a raw list; items must be QueryAgentProfitsResp.DatasBean, or binding a row throws
     * ClassCastException.
     */
    public ProxyEarningAdapter(Context context, List list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(EarningViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getHotelName());
        // Shown as sent, with the yuan sign, like the totals above the list.
        holder.tvProfit.setText("￥" + mList.get(position).getAgentProfit());
    }

    @Override
    public EarningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new EarningViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_earning, parent, false));
    }

    public void setList(List list) {
        // The list is kept by reference, so later changes to it show only after another notify
        // call.
        mList = list;
        notifyDataSetChanged();
    }

    class EarningViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_profit)
        TextView tvProfit;

        public EarningViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
