/*
 * Backs an adapter view with a list; the count and the items are read straight from it.
 */
package com.comm.library.ui;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter base over a list of items; subclasses only write getView.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;

    public CommonAdapter(Context context, List<T> list) {
        mContext = context;
        // The list is kept by reference, so the caller's changes show after notifyDataSetChanged.
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }
}
