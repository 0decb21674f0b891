/*
 * Opens PayStatus through its manifest entry and checks its button label, then inflates
 * IndexFragment inside two separate SupportActivity hosts and checks that each host keeps its own
 * page.
 */
package com.teltevik.sharehotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.frame.app.base.ui.SupportActivity;
import com.teltevik.sharehotel.activity.PayStatus;
import com.teltevik.sharehotel.fragment.IndexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnhostedScreensTest {

    @Test
    public void payStatusOpensByItsIntentAndIndexFragmentInflatesInAHost() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayStatus.class);
        // Resolution goes through the package manager, so this checks that the manifest declares
        // PayStatus.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        PayStatus payStatus = Robolectric.buildActivity(PayStatus.class, intent).setup().get();
        assertEquals("返回首页", ((TextView) payStatus.findViewById(R.id.btn_commit)).getText().toString());

        SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        Fragment index = IndexFragment.newInstance();
        // commitNow runs the transaction at once, so the fragment's view exists when the next line
        // reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, index).commitNow();
        assertTrue(index.getView() instanceof FrameLayout);
        // a second host, while the first still shows its page, adds a page of its own
        SupportActivity second = Robolectric.buildActivity(SupportActivity.class).setup().get();
        second.getSupportFragmentManager().beginTransaction().add(android.R.id.content, IndexFragment.newInstance()).commitNow();
        // Exactly one child means the second host holds only its own page, not the first host's
        // view as well.
        assertEquals(1, ((ViewGroup) second.findViewById(android.R.id.content)).getChildCount());
        // After the second add, the first fragment is still attached to the first host and its
        // view still sits in that host's content frame.
        assertTrue(index.isAdded() && index.getActivity() == host && index.getView().getParent() == host.findViewById(android.R.id.content));
    }
}
