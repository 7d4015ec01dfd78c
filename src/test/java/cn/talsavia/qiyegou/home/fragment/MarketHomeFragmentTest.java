/*
 * Hosts the mall home fragment in a bare AppCompatActivity after giving the server two bound
 * suppliers, an open holiday flag and two home categories. It waits for both categories to be
 * listed and binds the first by hand. Tapping it must start the shop list with the category name
 * and the bound supplier ids joined by commas.
 */
package cn.talsavia.qiyegou.home.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.activity.ShopListActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The mall home, built through its route as the mall's main screen builds it, loads the
 * bound suppliers and then the home blocks; a supplier category opens the shop list.
 */
public class MarketHomeFragmentTest extends StandInTestBase {

    @Test
    public void showsTheCategoriesAndOpensTheShopList() throws Exception {
        // The two bound ids must come back as 5,6 in the shopId extra.
        call("PUT", "/shp/group-bind/user", "[\"5\",\"6\"]");
        call("PUT", "/chn/chunnel-holiday-pictures/is-holiday", "{\"isOpen\":1}");
        // The type 1 category is given first so it sits at position 0, the row that must open the
        // shop list.
        call("POST", "/chn/store-category/home-page", "{\"name\":\"精选店铺\",\"type\":\"1\",\"image\":\"http://img.example/shops.png\"}");
        call("POST", "/chn/store-category/home-page", "{\"name\":\"粮油\",\"type\":\"0\",\"image\":\"http://img.example/oil.png\"}");

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment home = (Fragment) ARouter.getInstance().build("/QYG_Home_Module/fragment/home").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        final RecyclerView categories = home.getView().findViewById(R.id.rv_category);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2;
            }
        });
        // View type 0 is passed directly, so the holder is created as that type whatever the
        // adapter would choose.
        RecyclerView.ViewHolder shops = categories.getAdapter().createViewHolder(categories, 0);
        categories.getAdapter().bindViewHolder(shops, 0);
        assertEquals("精选店铺", ((TextView) shops.itemView.findViewById(R.id.tv_category_name)).getText().toString());
        shops.itemView.performClick();

        Intent next = nextStarted();
        assertEquals(ShopListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("精选店铺", next.getStringExtra("name"));
        // shopId carries the whole bound list, not a single shop.
        assertEquals("5,6", next.getStringExtra("shopId"));
    }
}
