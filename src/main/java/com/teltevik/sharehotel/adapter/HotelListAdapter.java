/*
 * A RecyclerView adapter that shows hotel records, one item_list_hotel row each, in a share or
 * normal style chosen at construction. Each row loads the hotel image and shows name, address and
 * price. It also shows the distance from the location read at construction when that distance is
 * positive, and in share mode the maximum discount. Row taps go to an optional listener along with
 * the adapter position. setList replaces the backing list, while addList appends to it.
 */
package com.teltevik.sharehotel.adapter;

import android.content.Context;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.comm.library.util.NumberUtils;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.response.GetHotelListResp;
import com.teltevik.sharehotel.widget.MapUtil;
import com.teltevik.sharehotel.widget.RecyclerViewListner;

import java.util.List;

public class HotelListAdapter extends RecyclerView.Adapter<HotelListAdapter.HotelViewHolder> implements RecyclerViewListner {

    /**
     * Accepted values for bookType. Any other value leaves the sign image and the visibility of
     * the beans and discount views as a recycled row last had them.
     */
    public static final int Type_Share=0;
    public static final int Type_Normal=1;
    Context mContext;
    List<GetHotelListResp.DatasBean> mList;
    int type=0;
    /**
     * Read once in the constructor, so the distances shown do not follow any later movement of the
     * user.
     */
    Location mLocation = null;
    RecyclerViewListner.OnItemClickListener onItemClickLisntener;

    public HotelListAdapter(Context context, List list,int bookType) {
        mContext = context;
        // The caller's list is stored as it is, and addList later appends to that same list, so it
        // must be mutable.
        mList = list;
        type=bookType;
        mLocation = MapUtil.getLocation(context);
    }

    /**
     * Like getItem, this throws IndexOutOfBoundsException for a position outside the list.
     */
    public String getHotelId(int pos) {
        return getItem(pos).getHotelId();
    }

    public GetHotelListResp.DatasBean getItem(int pos) {
        return mList.get(pos);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(HotelViewHolder holder, final int position) {
        holder.bind(getItem(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (onItemClickLisntener != null) {
                    onItemClickLisntener.OnClick(position, v);
                }
            }
        });
    }

    @Override
    public HotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new HotelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_hotel,parent,false));
    }

    public void setList(List list) {
        mList = list;
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    public void addList(List list) {
        // Appends the next page below the rows shown.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListener(RecyclerViewListner.OnItemClickListener onItemClickLisntener) {
        this.onItemClickLisntener = onItemClickLisntener;
    }

    class HotelViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_addr1)
        TextView tvAddr1;
        @BindView(R.id.tv_addr)
        TextView tvAddr;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.iv_sign)
        ImageView ivSign;
        @BindView(R.id.tv_beans)
        TextView tvBeans;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;

        public HotelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bind(GetHotelListResp.DatasBean obj) {
            Glide.with(mContext)
                    .load("http://www.hotel-images.example/ShareHotel/"+obj.getImage())
                    .into(ivImage);
            // Coordinates are passed Y first, then X, with commas removed and whitespace trimmed,
            // so " 1,234.5 " becomes "1234.5".
            float distance = MapUtil.distance(mLocation, new String[]{obj.getHotelY().replace(",", "").trim(), obj.getHotelX().replace(",", "").trim()});
            // A distance of zero or less hides the text. Setting GONE also resets a recycled row
            // that last showed a distance. The value shown is a thousandth of MapUtil's result, so
            // 2500 is shown as 2.5.
            if (distance > 0) {
                tvAddr1.setVisibility(View.VISIBLE);
                tvAddr1.setText(mContext.getResources().getString(R.string.str_distance, (distance / 1000)));
            } else {
                tvAddr1.setVisibility(View.GONE);
            }
            tvName.setText(obj.getHotelName());
            tvAddr.setText(obj.getHotelPosition());
            tvPrice.setText(NumberUtils.stripTrailingZeros(obj.getPrice()));
            switch (type) {
                case Type_Share:
                    ivSign.setImageResource(R.drawable.ic_share_sign_text);
                    // Visibility is set in both cases because rows are reused for different
                    // hotels.
                    tvBeans.setVisibility(View.VISIBLE);
                    tvDiscount.setVisibility(View.VISIBLE);
                    // A null or empty offFee counts as 0, and the cast drops any fraction, so
                    // "15.8" shows as 15. Text that is not a number throws NumberFormatException.
                    int val = (int) Float.parseFloat(TextUtils.isEmpty(obj.getOffFee()) ? "0" : obj.getOffFee());
                    tvDiscount.setText(mContext.getResources().getString(R.string.str_max_discount, val));
                    break;
                case Type_Normal:
                    ivSign.setImageResource(R.drawable.ic_normal_sign_text);
                    tvBeans.setVisibility(View.GONE);
                    tvDiscount.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
