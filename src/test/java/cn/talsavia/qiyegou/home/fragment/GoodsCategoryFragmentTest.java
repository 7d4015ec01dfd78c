/*
 * Hosts the mall category fragment, built through its router path, in a bare AppCompatActivity and
 * drives its first category. openCategoryTab gives the server a bound supplier, one category and
 * one goods entry, then waits for one page whose list holds one item. row binds that item by hand.
 * openSpecDialog first gives the goods a single spec with a chosen stock, taps the add-to-cart
 * icon and waits until the GoodsSize dialog shows that spec as selected. The category field
 * carries the fragment from openCategoryTab to the code that finds the dialog.
 */
package cn.talsavia.qiyegou.home.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.qiyegou.utils.view.GoodsSizeDialog1;
import cn.talsavia.qiyegou.home.R;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Browsing by category, and a quick add to cart with a chosen spec, on the
 * mall's category tab; a sold-out spec is not offered.
 */
public class GoodsCategoryFragmentTest extends StandInTestBase {

    /**
     * Set by openCategoryTab. It is read afterwards to reach the child fragment that owns the spec
     * dialog.
     */
    private Fragment category;

    private RecyclerView openCategoryTab() throws Exception {
        // The bound shop 5 matches the shop id of the goods given below.
        call("PUT", "/shp/group-bind/user", "[\"5\"]");
        call("POST", "/gds/goods-put-away-category", "{\"categoryId\":\"11\",\"name\":\"粮油\"}");
        call("POST", "/gds/goods-qygs-all", "{\"id\":\"7\",\"title\":\"东北大米\",\"outline\":\"新米\",\"stock\":20,"
                + "\"costPrice\":60,\"discountPrice\":49.9,\"shop\":{\"id\":\"5\"}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        category = (Fragment) ARouter.getInstance().build("/QYG_Home_Module/fragment/category").navigation();
        // commitNow attaches the fragment synchronously, so getView is usable on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, category).commitNow();
        final ViewPager pager = category.getView().findViewById(R.id.view_pager);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One page and one item match the single category and goods given above.
                return pager.getAdapter() != null && pager.getAdapter().getCount() == 1 && goods(pager) != null
                        && goods(pager).getAdapter().getItemCount() == 1;
            }
        });
        return goods(pager);
    }

    /**
     * Returns the first rv_goods found among the pager's page views, or null while no page view
     * exists.
     */
    private static RecyclerView goods(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View list = pager.getChildAt(i).findViewById(R.id.rv_goods);
            if (list != null) {
                return (RecyclerView) list;
            }
        }
        return null;
    }

    private static View row(RecyclerView list) {
        // Creates and binds a holder for item 0 outside layout, so the row can be read even if it
        // was never drawn.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(holder, 0);
        return holder.itemView;
    }

    @Test
    public void showsTheGoodsOfTheFirstCategory() throws Exception {
        RecyclerView goods = openCategoryTab();
        View row = row(goods);
        assertEquals("东北大米", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥49.90", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void addsTheChosenSpecToTheCart() throws Exception {
        // Stock 10 keeps the spec orderable, so confirming must post to the cart.
        GoodsSizeDialog1 dialog = openSpecDialog(10);
        dialog.getView().findViewById(R.id.tv_confirm).performClick();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The outer instance is named because an unqualified call here would resolve to
                // the Callable's own call method.
                return server.requests().contains("POST /cat/carts")
                        && GoodsCategoryFragmentTest.this.call("GET", "/cat/carts", null).contains("\"gsId\"");
            }
        });
        String carts = call("GET", "/cat/carts", null);
        // The cart line must carry goods 7, spec 71 and quantity 1, which equals the spec's
        // minSaleNum. The cart text is the failure message.
        assertTrue(carts, carts.contains("\"gsId\":\"7\"") && carts.contains("\"skuId\":\"71\"") && carts.contains("\"num\":1"));
    }

    @Test
    public void aSoldOutSpecCannotBeAdded() throws Exception {
        // Stock 0 must turn confirm into a disabled 售罄 button.
        GoodsSizeDialog1 dialog = openSpecDialog(0);
        TextView confirm = dialog.getView().findViewById(R.id.tv_confirm);
        assertEquals("售罄", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
    }

    @Test
    public void confirmingBeforeAnySpecIsLoadedOnlyClosesTheDialog() throws Exception {
        // Unlike openSpecDialog, no spec data is given before the tap.
        RecyclerView goods = openCategoryTab();
        row(goods).findViewById(R.id.iv_add_cart).performClick();
        // The dialog is owned by the category fragment's first child fragment, not by the host
        // activity.
        final Fragment second = category.getChildFragmentManager().getFragments().get(0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return second.getChildFragmentManager().findFragmentByTag("GoodsSize") != null
                        && second.getChildFragmentManager().findFragmentByTag("GoodsSize").getView() != null;
            }
        });
        GoodsSizeDialog1 dialog = (GoodsSizeDialog1) second.getChildFragmentManager().findFragmentByTag("GoodsSize");

        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        // Passes when the dialog is detached or no longer showing. No cart request may have been
        // sent.
        assertFalse(dialog.isAdded() && dialog.getDialog().isShowing());
        assertFalse(server.requests().contains("POST /cat/carts"));
    }

    /** Taps the add-to-cart icon of the listed goods, whose one spec has the given stock. */
    private GoodsSizeDialog1 openSpecDialog(int stock) throws Exception {
        // The sku's spidStr names property p1 and value v1, the only choice, so the dialog must
        // show 已选择:5kg without any tap.
        call("PUT", "/gds/goods-qygs-sku/7", "{\"skuProperties\":[{\"id\":\"p1\",\"name\":\"规格\",\"propertyValues\":[{\"id\":\"v1\",\"propertyValue\":\"5kg\"}]}],"
                + "\"skuInfos\":[{\"id\":\"71\",\"price\":\"60\",\"discountPrice\":\"49.9\",\"stock\":" + stock + ",\"minSaleNum\":1,\"spidStr\":\"p1:v1\",\"spStrVal\":\"5kg\"}]}");
        RecyclerView goods = openCategoryTab();
        row(goods).findViewById(R.id.iv_add_cart).performClick();

        final Fragment second = category.getChildFragmentManager().getFragments().get(0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                GoodsSizeDialog1 dialog = (GoodsSizeDialog1) second.getChildFragmentManager().findFragmentByTag("GoodsSize");
                return dialog != null && dialog.getView() != null
                        && "已选择:5kg".equals(((TextView) dialog.getView().findViewById(R.id.tv_select_size)).getText().toString());
            }
        });
        // Looked up again by tag, because the Callable can only return a Boolean.
        return (GoodsSizeDialog1) second.getChildFragmentManager().findFragmentByTag("GoodsSize");
    }
}
