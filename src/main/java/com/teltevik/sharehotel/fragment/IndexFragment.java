package com.teltevik.sharehotel.fragment;

import android.support.v4.app.Fragment;

import com.comm.library.ui.BaseFragment;
import com.teltevik.sharehotel.R;

public class IndexFragment extends BaseFragment {
    static Fragment fragment;

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static Fragment newIntance(){
        if(fragment==null){
            fragment = new IndexFragment();
        }
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_index_new;
    }

    @Override
    public void initUIViews() {
    }
}
