/*
 * Shows the activity_paystatus layout with no data bound and no handlers; PayStatusActivity uses
 * the same layout and fills it.
 */
package com.teltevik.sharehotel.activity;

import android.os.Bundle;

import com.teltevik.sharehotel.R;

public class PayStatus extends NativeBaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paystatus);
    }
}
