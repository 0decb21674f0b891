/*
 * Shows the guide layout; its commit button opens MainActivity and closes the guide.
 */
package com.teltevik.sharehotel.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.teltevik.sharehotel.R;

/**
 * Guide shown on the first start only; its button leads on to the home screen.
 */
public class GuideActivity extends NativeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        startActivity(new Intent(this, MainActivity.class));
        // finish keeps the back button in MainActivity from landing on the guide again.
        finish();
    }
}
