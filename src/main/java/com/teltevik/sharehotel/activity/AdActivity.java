/*
 * Share screen showing a QR code. onCreate binds the views, then appends the current user's id to
 * the registration address. It encodes that text into a square bitmap with the app launcher icon
 * as its logo and shows it in tvCode.
 */
package com.teltevik.sharehotel.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.widget.UserManager;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class AdActivity extends NativeBaseActivity {

    @BindView(R.id.tv_code)
    ImageView tvCode;

    private static String registerUrl = "http://www.registration.example/portal/appEntrance/toWebRegister.htm?recommenderId=";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        // Binding must follow setContentView, since tvCode is looked up in that layout.
        ButterKnife.bind(this);
        setToolbarTitle("分享");

        // The y350 dimension is truncated to whole pixels and used for both width and height.
        int codeSize = (int) getResources().getDimension(R.dimen.y350);
        String codeUrl = registerUrl + UserManager.getInstance().getUserId();
        Bitmap codeBitmap = CodeUtils.createImage(codeUrl, codeSize, codeSize,
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        tvCode.setImageBitmap(codeBitmap);
    }
}
