/*
 * Checks the partner-info screen opened for an invite-code page. It fetches the partner agent from
 * the server, shows its name and keeper under the title passed in, and tapping the phone field
 * starts a dialer with the agent's number. The server answer is seeded before the activity is
 * built, because the screen requests it during setup.
 */
package cn.talrator.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.activity.PartnerInfoActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PartnerShopInfoFragmentTest extends ShopFragmentTestBase {

    @Test
    public void thePartnerAgentOfTheInviteCodeIsShownAndCalled() throws Exception {
        signIn("7", "1106");
        call("PUT", "/shp/shops/partner-code", "{\"name\":\"长宁区代理\",\"shopkeeper\":\"陈刚\",\"mobile\":\"13500000005\",\"address\":\"天山路5号\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartnerInfoActivity.class);
        // These extras choose which page the activity shows; with these values the screen is
        // expected to request the partner-code path asserted below.
        intent.putExtra("partnerShopCode", "P88");
        intent.putExtra("page_type", 1);
        intent.putExtra("type", 2);
        intent.putExtra("title", "合作代理");
        final Activity screen = Robolectric.buildActivity(PartnerInfoActivity.class, intent).setup().get();
        // The load is asynchronous, so the test polls until the seeded name appears before reading
        // the other fields.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "长宁区代理".equals(((TextView) screen.findViewById(R.id.tv_shop_name)).getText().toString());
            }
        });
        assertEquals("合作代理", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        assertEquals("陈刚", ((TextView) screen.findViewById(R.id.tv_shop_user_name)).getText().toString());
        // The request log proves the shown data came from a GET to the partner-code path and not
        // from the intent extras.
        assertTrue(server.requests().contains("GET /shp/shops/partner-code"));

        screen.findViewById(R.id.tv_shop_user_phone).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from the seeded record, so a tel: URI with the same digits shows the
        // click used the fetched data.
        assertEquals("tel:13500000005", dial.getData().toString());
    }
}
