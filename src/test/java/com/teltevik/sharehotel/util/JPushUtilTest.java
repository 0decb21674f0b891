package com.teltevik.sharehotel.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JPushUtilTest {

    @Test
    public void aliasFollowsTheUserIdAndClearsOnLogout() {
        SharedPreferences push = RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE);
        JPushUtil.getInstance().setAlias("42");
        assertEquals("42", push.getString("alias", null));
        JPushUtil.getInstance().setAlias("");
        assertEquals("", push.getString("alias", null));
    }
}
