/*
 * Hosts a SelectProvinceFragment and returns the province the user picks to the caller as an
 * activity result. onCreate sets a layout containing the fl_main container, and initView then
 * passes the current province from the intent to the fragment and registers this activity as its
 * selection callback. select puts the chosen model under SELECT_PROVINCE, sets RESULT_OK and
 * finishes.
 */
package com.teltevik.sharehotel.activity;

import android.content.Intent;
import android.os.Bundle;

import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.fragment.selectProvice.SelectProvinceFragment;
import com.teltevik.sharehotel.fragment.selectProvice.view.ProvinceSortModel;

public class SelectProvinceActivity extends NativeBaseActivity implements SelectProvinceFragment.OnSelectProvince {

    public static final String SHOW_PROVINCE = "show_province";
    public static final String CUR_PROVINCE = "cur_province";
    public static final String SELECT_PROVINCE = "select_province";
    private SelectProvinceFragment mFragment;

    protected void initView() {
        if (getIntent() != null) {
            // The fragment gets an empty string when the caller sent no CUR_PROVINCE extra.
            String province = "";
            if (getIntent().hasExtra(CUR_PROVINCE))
                province = getIntent().getStringExtra(CUR_PROVINCE);
            mFragment = SelectProvinceFragment.newInstance(province);
            mFragment.setOnSelectProvince(this);
            // fl_main must exist in the content view, so initView must run after setContentView in
            // onCreate.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main, mFragment).commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_toolbar_fragment);
        setToolbarTitle("选择地区");
        showBack(true);
        initView();
    }

    @Override
    public void select(ProvinceSortModel model) {
        Intent intent = new Intent();
        // Putting the model into the intent requires ProvinceSortModel to be Serializable or
        // Parcelable.
        intent.putExtra(SELECT_PROVINCE, model);
        setResult(RESULT_OK, intent);
        finish();
    }
}
