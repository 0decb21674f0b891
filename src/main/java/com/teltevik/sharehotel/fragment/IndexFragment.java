package com.teltevik.sharehotel.fragment;

import android.support.v4.app.Fragment;

import com.comm.library.ui.BaseFragment;
import com.teltevik.sharehotel.R;

public class IndexFragment extends BaseFragment {

    /**
     * Creates a new fragment on every call, so each host adds its own.
     */
    public static Fragment newInstance(){
        return new IndexFragment();
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_index_new;
    }

    @Override
    public void initUIViews() {
    }
}
