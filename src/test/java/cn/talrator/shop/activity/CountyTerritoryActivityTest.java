/*
 * Tests that the screen shows the platform's two service fee grades, each seeded under its own
 * path, as income ranges with their rates.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class CountyTerritoryActivityTest extends ShopTestBase {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theServiceFeeGradesOfThePlatformAreShown() throws Exception {
        signIn();
        call("PUT", "/shp/cost-init-value-sets/platform-service-fee-grades/1", "{\"turnoverRangeBegin\":0,\"turnoverRangeEnd\":10000,\"platformServiceRate\":0.5}");
        call("PUT", "/shp/cost-init-value-sets/platform-service-fee-grades/2", "{\"turnoverRangeBegin\":10000,\"turnoverRangeEnd\":50000,\"platformServiceRate\":0.8}");
        final Activity screen = Robolectric.buildActivity(CountyTerritoryActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The second grade's rate is the last thing this test checks, so the wait only
                // ends once that grade has been shown.
                return "0.8".equals(text(screen, R.id.tv_rate_tow));
            }
        });
        // The first grade's end of 10000 is shown as a double, "10000.0", followed by a suffix.
        assertEquals("10000.0以下", text(screen, R.id.tv_income_one));
        assertEquals("0.5", text(screen, R.id.tv_rate_one));
        // The second grade shows its start and end joined by "---".
        assertEquals("10000.0---50000.0", text(screen, R.id.tv_income_tow));
    }
}
