/*
 * Lets the user open a location in an installed map app or in a map web page in the browser.
 * getInstance stores the coordinates and a place name in the arguments of one shared instance.
 * onCreateView reads them back and checks three map apps, showing one icon for each installed app,
 * or a message when none is installed. A click hands the location to a MapUtil helper or builds
 * the web address and opens it.
 */
package com.teltevik.sharehotel.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.comm.library.progress.ProgressHandler;
import com.comm.library.ui.BaseDialogFragment;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.widget.MapUtil;

public class MapDialogFragment extends BaseDialogFragment {

    Unbinder unbinder;
    @BindView(R.id.iv_baidu)
    View ivBaidu;
    @BindView(R.id.iv_gaode)
    View ivGaode;
    @BindView(R.id.iv_google)
    View ivGoogle;
    /**
     * At least two entries are expected: openWebViewMap reads indexes 0 and 1 as the two
     * coordinates, and the MapUtil helpers receive the whole array.
     */
    String[] location;
    String placeName;
    @BindView(R.id.tv_no_map)
    TextView tvNoMap;
    /**
     * Always returns the shared instance. Each call overwrites its location and placeName, kept in
     * its arguments so that a dialog the system restores has them too.
     */
    public static MapDialogFragment getInstance(String[] location,String placeName){
        Bundle args = new Bundle();
        args.putStringArray("location", location);
        args.putString("placeName", placeName);
        SingleHolder.instance.setArguments(args);
        return SingleHolder.instance;
    }


    /**
     * Joins location[0] and location[1] with a comma and URI-encodes the place name, which is used
     * as both title and content. Fewer than two location entries throws
     * ArrayIndexOutOfBoundsException. startActivity throws ActivityNotFoundException if no app
     * handles the VIEW intent.
     */
    private void openWebViewMap() {
        StringBuilder sb = new StringBuilder();
        sb.append("http://api.map.baidu.com/marker?location=").append(location[0])
                .append(",").append(location[1])
                .append("&title=").append(Uri.encode(placeName))
                .append("&content=").append(Uri.encode(placeName))
                .append("&output=").append("html")
                .append("&src=").append("示例应用");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()));
        startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_map;
    }

    @Override
    public void initUIViews() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        // Arguments are read each time the view is built, so the values from the most recent
        // getInstance call are used.
        location = getArguments().getStringArray("location");
        placeName = getArguments().getString("placeName");
        // The progress indicator is shown and dismissed within this same call, around the three
        // app checks.
        ProgressHandler progress = new ProgressHandler(getActivity(),null,true);
        progress.show();
        boolean baiduMap = MapUtil.isAvilible(getActivity(),"com.baidu.BaiduMap");
        boolean gaodeMap = MapUtil.isAvilible(getActivity(),"com.autonavi.minimap");
        boolean googleMap = MapUtil.isAvilible(getActivity(),"com.google.android.apps.maps");
        ivBaidu.setVisibility(baiduMap?View.VISIBLE:View.GONE);
        ivGaode.setVisibility(gaodeMap?View.VISIBLE:View.GONE);
        ivGoogle.setVisibility(googleMap?View.VISIBLE:View.GONE);
        // The no-map message is shown only when all three checks are false.
        tvNoMap.setVisibility(baiduMap | gaodeMap |googleMap ?View.GONE:View.VISIBLE);
        progress.dismiss();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_baidu, R.id.iv_gaode, R.id.iv_google, R.id.iv_baidu_web})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_baidu:
                MapUtil.baiduMap(getActivity(),location);
                break;
            case R.id.iv_gaode:
                MapUtil.gaodeMap(getActivity(),location);
                break;
            case R.id.iv_google:
                MapUtil.googleMap(getActivity(),location);
                break;
            // iv_baidu_web gets no visibility change here, so it stays as the layout defines it
            // whatever apps are installed.
            case R.id.iv_baidu_web:
                openWebViewMap();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The instance is created when SingleHolder is first used, which happens in getInstance.
     */
    private static class SingleHolder {
        private static MapDialogFragment instance = new MapDialogFragment();
    }

}
