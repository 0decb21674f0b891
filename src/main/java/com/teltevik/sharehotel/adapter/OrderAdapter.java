/*
 * Shows QueryOrdersResp.DatasBean orders in a RecyclerView. onCreateViewHolder inflates one row
 * layout, OrderViewHolder.bind writes the hotel, room, dates, price and a status label into it,
 * and onBindViewHolder connects the row tap to the listener from setOnItemClickListener. setList
 * swaps the data and addList appends a page; both redraw every row.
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

import com.comm.library.util.NumberUtils;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.response.QueryOrdersResp;
import com.teltevik.sharehotel.widget.RecyclerViewListner;

import java.util.List;

/**
 * Lists orders: hotel, room, stay dates, total price and state; a tap reports the row's position.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> implements RecyclerViewListner {

    /**
     * One label per OrderStatue code, "0" to "10" in order.
     */
    private static final String[] STATUES = {"已创建", "支付中", "已支付", "使用中", "完成", "退款中", "取消",
            "支付成功，酒店无房", "预定失败", "无房退款", "确认订单"};
    Context mContext;
    List<QueryOrdersResp.DatasBean> mList;
    /**
     * Null until set; taps are ignored while it is null.
     */
    RecyclerViewListner.OnItemClickListener onItemClickLisntener;

    /**
     * Items must be QueryOrdersResp.DatasBean; anything else fails with ClassCastException when a
     * row binds.
     */
    public OrderAdapter(Context context, List list) {
        mContext = context;
        mList = list;
    }

    public QueryOrdersResp.DatasBean getItem(int pos) {
        return mList.get(pos);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position) {
        holder.bind(getItem(position));
        // Each bind sets a new listener over the old one, so the captured position comes from the
        // latest bind. notifyDataSetChanged rebinds all rows after the list changes.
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
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new OrderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_order, parent, false));
    }

    public void setList(List list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Adds a later page's orders below the ones shown.
     */
    public void addList(List list) {
        // Appends to the current list object, so that list must be modifiable, and the caller's
        // list grows too.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListener(RecyclerViewListner.OnItemClickListener onItemClickLisntener) {
        this.onItemClickLisntener = onItemClickLisntener;
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_room_name)
        TextView tvRoomName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(QueryOrdersResp.DatasBean obj) {
            tvName.setText(obj.getHotelName());
            tvRoomName.setText(obj.getRoomName());
            // Dates only, as on the order detail screen: "yyyy-MM-dd HH:mm:ss" shows "yyyy-MM-dd".
            tvDate.setText(obj.getReserveCheckInTime().substring(0, 10) + " ~ " + obj.getReserveCheckOutTime().substring(0, 10));
            tvPrice.setText(NumberUtils.stripTrailingZeros(obj.getTotalPrices()));
            // The parsed status indexes STATUES, so "3" shows 使用中; a status that is not a number,
            // or is beyond 10, throws.
            tvStatus.setText(STATUES[Integer.parseInt(obj.getOrderStatus())]);
        }
    }
}
