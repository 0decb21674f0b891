/*
 * Shows hotel cities grouped and sorted by the first letter of each name's spelling, with a letter
 * side bar that jumps to a group and a click callback that hands back the chosen city. onCreate
 * reads the current province from the arguments and fills showProvince from a cached JSON
 * response, or requests it over the network when no cache exists. initUIViews turns showProvince
 * into the sorted mProvinces through initData, then builds the adapter over that same list. Clicks
 * and side-bar lookups both index into mProvinces, so it must be rebuilt before each new adapter.
 */
package com.teltevik.sharehotel.fragment.selectProvice;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.comm.library.ui.AppContext;
import com.comm.library.ui.BaseFragment;
import com.comm.library.ui.CommonAdapter;
import com.comm.library.util.SpUtils;
import com.comm.library.view.SideBar;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.databinding.FragmentSelectProvinceBinding;
import com.teltevik.sharehotel.fragment.selectProvice.view.CharacterParser;
import com.teltevik.sharehotel.fragment.selectProvice.view.PinyinComparator;
import com.teltevik.sharehotel.fragment.selectProvice.view.ProvinceSortModel;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.GetHotelCitisResp;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Subscriber;

public class SelectProvinceFragment extends BaseFragment {

    private static final String SHOW_PROVINCE = "show_province";
    private static final String CUR_PROVINCE  = "cur_province";

    private SelectProvinceListItemAdapter   mAdapter;

    private OnSelectProvince                mOnSelectProvince;

    /**
     * Shown through the binding; stays null when the fragment has no arguments, and is "" when the
     * arguments lack the key.
     */
    private String                          mCurProvince;

    private FragmentSelectProvinceBinding   mProvinceBinding;

    /**
     * Sorted city models, replaced by every initData call; the adapter and the click handler both
     * read this list by position.
     */
    private List<ProvinceSortModel>         mProvinces;

    private CharacterParser                 mCharacterParser;

    /**
     * Raw city records from the cache or the network; null until one of them supplies data, which
     * initData then treats as an empty list.
     */
    private GetHotelCitisResp.DatasBean[] showProvince;

    //调接口获得城市列表
    private void getCitis(){
        // The result reaches the list only through onNext; an error or completion leaves
        // showProvince as it was, so with no cache the list stays empty.
        NetServer.getInstance().getCityMsgList("1")
                .subscribe(new Subscriber<GetHotelCitisResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetHotelCitisResp getHotelCitisResp) {
                        showProvince=getHotelCitisResp.getDatas().toArray(new GetHotelCitisResp.DatasBean[0]);
                        // Without a view the list is built when the view is created, not here.
                        if (getView() != null) {
                            initUIViews();
                        }

                    }
                });
    }

    /**
     * Builds mProvinces from showProvince: each record becomes a model named by its city name,
     * with its id as region and a sort letter taken from its spelling.
     */
    private void initData() {
        mCharacterParser = CharacterParser.getInstance();
        mProvinces = new ArrayList<>();
        GetHotelCitisResp.DatasBean[] provinces;
        if (showProvince != null && showProvince.length > 0) {
            provinces = showProvince;
        } else {
            provinces = new GetHotelCitisResp.DatasBean[0];
        }
        ProvinceSortModel model;
        Map<String,String> data = new HashMap<>();
        for(GetHotelCitisResp.DatasBean s:provinces){
            model = new ProvinceSortModel();
            model.setName(s.getCityName());

            model.setRegion(s.getId());

            String pinyin= mCharacterParser.getSpelling(s.getCityName());
            // Takes the first letter of the spelling, so "hangzhou" gives "H"; a spelling starting
            // with anything but a letter leaves the model with no sort letter set here.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                // A spelling that begins with "zhongqing" is filed under C instead of Z.
                if(pinyin.startsWith("zhongqing")){
                    sortString = "C";
                }
                model.setSortLetters(sortString.toUpperCase());
                data.put(sortString.toUpperCase(),sortString.toUpperCase());
            }
            mProvinces.add(model);
        }
        // Sorting by sort letter keeps each letter's cities together, which getPositionForSection
        // needs to find a group's first row.
        Collections.sort(mProvinces, new PinyinComparator());
    }

    public static SelectProvinceFragment newInstance(String provice) {
        SelectProvinceFragment fragment = new SelectProvinceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CUR_PROVINCE,provice);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_select_province;
    }

    @Override
    public void initUIViews() {
        // initData must run first: it replaces mProvinces, and the adapter below is built over
        // that new list.
        initData();
        mProvinceBinding = DataBindingUtil.bind(getView());
        mProvinceBinding.setCurProvince(mCurProvince);
        //绑定适配器
        mAdapter = new SelectProvinceListItemAdapter(mContext,mProvinces);
        mProvinceBinding.listView.setAdapter(mAdapter);
        mProvinceBinding.sidrbar.setTextView(mProvinceBinding.dialog);
        mProvinceBinding.sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Finds the first row whose sort letter equals the touched letter's first
                // character; -1 means no city has that letter, and the list is not moved.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if(position != -1){
                    mProvinceBinding.listView.setSelection(position);
                }
            }
        });

        mProvinceBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long l) {
                // Any exception from the lookup or the callback is printed and not rethrown.
                try {
                    if (mOnSelectProvince != null) {
                        mOnSelectProvince.select(mProvinces.get(itemPosition));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle!=null){
            mCurProvince = bundle.getString(CUR_PROVINCE,"");
        }

        // Reads a cached response stored as JSON under the key "GetHotelCitisResp"; a null or
        // empty value falls through to the network request.
        String msg=(String) SpUtils.get(AppContext.getInstance(),"GetHotelCitisResp",null);
        if(!TextUtils.isEmpty(msg)){
            // Parses the cached JSON with Gson into a GetHotelCitisResp and keeps only its
            // records; no request is made in this case.
            showProvince=(new GsonBuilder().create().fromJson(msg,GetHotelCitisResp.class)).getDatas().toArray(new GetHotelCitisResp.DatasBean[0]);
        }else {
            getCitis();
        }

    }

    public void setOnSelectProvince(OnSelectProvince onSelectProvince) {
        this.mOnSelectProvince = onSelectProvince;
    }

    public interface OnSelectProvince {
        void select(ProvinceSortModel data);
    }

    class ViewHolder{
        TextView content;
    }

    private class SelectProvinceListItemAdapter extends CommonAdapter<ProvinceSortModel> {
        public SelectProvinceListItemAdapter(Context context, List<ProvinceSortModel> data) {
            super(context, data);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if(view == null){
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_select_province_list_item,viewGroup,false);
                holder = new ViewHolder();
                holder.content = (TextView) view.findViewById(R.id.tv_content);
                view.setTag(holder);
            }else{
                holder = (ViewHolder) view.getTag();
            }

            ProvinceSortModel item = getItem(i);
            holder.content.setText(item.getName());

            return view;
        }

        /**
         * Scans rows from the top and returns the index of the first whose sort letter starts with
         * the given character, or -1; with two B cities at rows 3 and 4, 'B' returns 3.
         */
        public int getPositionForSection(int section) {
            for (int i = 0; i < getCount(); i++) {
                String sortStr = mList.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }

            return -1;
        }


    }
}
