/*
 * Shows the agent's hotels in a RecyclerView, one row of name and address per hotel. The list
 * given to the constructor or to setList is held by reference, not copied, and is read again on
 * every bind. Each row's click passes its bound position to the listener from
 * setOnItemClickListener, which is read at click time, so it may be set or replaced at any point.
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
import com.teltevik.sharehotel.net.response.QueryAgentHotels;
import com.teltevik.sharehotel.widget.RecyclerViewListner;

import java.util.List;

/**
 * Lists the agent's hotels with their address; a tap reports the row's position.
 */
public class ProxyHotelsAdapter extends RecyclerView.Adapter<ProxyHotelsAdapter.ProxyHotelViewHolder> implements RecyclerViewListner {

    Context mContext;
    /**
     * Must not be null, because getItemCount and binding read it without a check. The raw List
     * parameters fill it unchecked, so a list of another element type fails only when a row is
     * bound, with a ClassCastException.
     */
    List<QueryAgentHotels.DatasBean> mList;
    RecyclerViewListner.OnItemClickListener onItemClickLisntener;

    public ProxyHotelsAdapter(Context context, List list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ProxyHotelViewHolder holder, final int position) {
        holder.tvName.setText(mList.get(position).getHotelName());
        holder.tvAddr.setText(mList.get(position).getHotelAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisntener != null) {
                    onItemClickLisntener.OnClick(position, v);
                }
            }
        });
    }

    @Override
    public ProxyHotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies the layout params, and RecyclerView adds the
        // row itself.
        return new ProxyHotelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_proxy_hotel, parent, false));
    }

    public void setList(List list) {
        mList = list;
        // Rebinds every row, which also refreshes the positions captured by the click listeners.
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListener(RecyclerViewListner.OnItemClickListener onItemClickLisntener) {
        this.onItemClickLisntener = onItemClickLisntener;
    }

    class ProxyHotelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_addr)
        TextView tvAddr;

        public ProxyHotelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
