/*
 * Hosts WebViewFragment, created directly with its constructor, in a bare FragmentActivity and
 * checks that its image view has a drawable once the fragment's view exists.
 */
package cn.talrator.order.fragment;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import cn.talrator.order.OrderTestSupport;
import cn.talrator.order.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest extends OrderTestSupport {

    @Test
    public void theEarnPageShowsItsPicture() {
        // Built as its route (/orderModule/fragment/zhuanQianFragment) builds it; the route table waits for the main screen.
        Object page = new WebViewFragment();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists when it is looked up
        // on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) page).commitNow();

        ImageView picture = ((Fragment) page).getView().findViewById(R.id.merchant_webview_img);
        assertNotNull(picture.getDrawable());
    }
}
