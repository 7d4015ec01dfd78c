/*
 * Builds the city picker directly after giving the server two cities, one of them hot, and waits
 * until the list has four rows. It reads the last row, taps its city name, and expects the main
 * screen to start. The chosen name and code must be saved in QYGPreferences.
 */
package cn.talsavia.qiyegou.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talsavia.qiyegou.home.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The mall city is chosen from the server's city list, indexed by pinyin.
 */
public class CityListActivityTest extends StandInTestBase {

    @Test
    public void pickedCityIsStoredAndTheMallOpens() throws Exception {
        call("POST", "/chn/chunnel-city-areas", "{\"cityCode\":\"110100\",\"cityName\":\"北京\",\"cityPinYin\":\"beijing\",\"isHot\":true}");
        call("POST", "/chn/chunnel-city-areas", "{\"cityCode\":\"330100\",\"cityName\":\"杭州\",\"cityPinYin\":\"hangzhou\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityListActivity.class);
        CityListActivity activity = Robolectric.buildActivity(CityListActivity.class, intent).setup().get();
        final ListView list = activity.findViewById(R.id.listview_all_city);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Four rows for two cities, so the list puts two rows ahead of the sorted cities,
                // in the order noted below.
                return list.getAdapter() != null && list.getAdapter().getCount() == 4;
            }
        });

        // rows: located city, hot cities, then the cities sorted by pinyin
        View row = list.getAdapter().getView(3, null, list);
        TextView name = row.findViewById(R.id.tv_item_city_listview_name);
        assertEquals("杭州", name.getText().toString());
        // The letter shown is the first letter of the pinyin in upper case: hangzhou gives H.
        assertEquals("H", ((TextView) row.findViewById(R.id.tv_item_city_listview_letter)).getText().toString());
        name.performClick();

        // The class name is compared as a string because MainActivity is not imported here.
        Intent next = nextStarted();
        assertEquals("cn.talsavia.qiyegou.main.activity.MainActivity", next.getComponent().getClassName());
        // Both values must come from the tapped row's server data; 330100 is the code given for
        // 杭州.
        assertEquals("杭州", QYGPreferences.getPreferences().getCity());
        assertEquals("330100", QYGPreferences.getPreferences().getCityCode());
    }
}
