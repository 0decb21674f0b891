/*
 * Shows the about page with the toolbar title 关于 and the app's version name in a button row.
 */
package com.teltevik.sharehotel.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.comm.library.util.PackageUtils;
import com.comm.library.view.ImageTextButton;
import com.teltevik.sharehotel.R;

/**
 * 关于: shows the app's version.
 */
public class AboutActivity extends NativeBaseActivity {

    @BindView(R.id.version_itb)
    ImageTextButton versionItb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setToolbarTitle("关于");
        // versionItb is used right after setContentView, so it must already be bound by then.
        versionItb.setButtonText("版本 " + PackageUtils.getVersionName(this));
    }
}
