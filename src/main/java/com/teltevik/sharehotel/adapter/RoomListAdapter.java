/*
 * Shows a hotel's rooms in a RecyclerView, one row of name and price per room, from a list held by
 * reference and read on every bind. A row's click passes its bound position to the listener, and
 * getItem turns that position back into the room. The listener is read at click time, so it can be
 * set after the rows are bound.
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
import com.teltevik.sharehotel.net.response.GetHotelRoomListResp;
import com.teltevik.sharehotel.widget.RecyclerViewListner;

import java.util.List;

/**
 * Lists a hotel's bookable rooms with their price; a tap reports the row's position.
 */
public class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.RoomViewHolder> implements RecyclerViewListner {

    Context mContext;
    /**
     * Must not be null, because getItemCount and getItem use it without a check. The raw List
     * parameters are unchecked, so wrong element types only fail when a row is bound.
     */
    List<GetHotelRoomListResp.DatasBean> mList;
    RecyclerViewListner.OnItemClickListener onItemClickLisntener;

    public RoomListAdapter(Context context, List list) {
        mContext = context;
        mList = list;
    }

    /**
     * Maps a clicked position back to its room. It throws IndexOutOfBoundsException outside 0 to
     * getItemCount() - 1.
     */
    public GetHotelRoomListResp.DatasBean getItem(int pos) {
        return mList.get(pos);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RoomViewHolder holder, final int position) {
        holder.tvName.setText(getItem(position).getRoomName());
        holder.tvPrice.setText(NumberUtils.stripTrailingZeros(getItem(position).getPrice()));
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
    public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent gives the layout params and RecyclerView attaches the
        // row itself.
        return new RoomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_room, parent, false));
    }

    public void setList(List list) {
        mList = list;
        // Every row is rebound, so both the prices and the click positions reflect the new list.
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListener(RecyclerViewListner.OnItemClickListener onItemClickLisntener) {
        this.onItemClickLisntener = onItemClickLisntener;
    }

    class RoomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public RoomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
