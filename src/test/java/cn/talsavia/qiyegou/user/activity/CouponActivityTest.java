/*
 * Seeds three received coupons that differ in isUse (0, 1 and 2) and checks that CouponActivity
 * splits them. One goes into its first list and two onto the second page of its view pager. The
 * unused coupon's row shows its name, minimum-spend rule and validity range, with the status label
 * hidden. The history rows show 已使用 and 已过期 in the order the coupons were seeded. inner unwraps a
 * header-and-footer adapter when one is present, so counts and binding apply to the coupons alone.
 */
package cn.talsavia.qiyegou.user.activity;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.user.R;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * My coupons, the unused ones, and the used and expired ones on the 历史 tab.
 */
public class CouponActivityTest extends StandInTestBase {

    @Test
    public void listsTheUnusedCouponsAndTheUsedAndExpiredOnesApart() throws Exception {
        // isUse 0 is the coupon expected in the first list and the only one with a validity range;
        // minFullAmount 99 becomes 满99元可用.
        call("POST", "/yhq/coupon-receive/user", "{\"id\":\"r1\",\"couponName\":\"粮油满减券\",\"couponType\":1,\"couponValue\":10,"
                + "\"minFullAmount\":\"99\",\"isUse\":0,\"useStartDate\":\"2026-12-01\",\"useEndDate\":\"2026-12-31\"}");
        // isUse 1 is expected on the history page, labelled 已使用.
        call("POST", "/yhq/coupon-receive/user", "{\"id\":\"r2\",\"couponName\":\"饮料券\",\"couponType\":1,\"couponValue\":5,"
                + "\"minFullAmount\":\"30\",\"isUse\":1}");
        // isUse 2 is expected on the history page, labelled 已过期.
        call("POST", "/yhq/coupon-receive/user", "{\"id\":\"r3\",\"couponName\":\"零食券\",\"couponType\":1,\"couponValue\":3,"
                + "\"minFullAmount\":\"20\",\"isUse\":2}");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // The first rv_coupon_list found from the activity is the first page's list; the history
        // page uses the same id, so its list is looked up inside that page's fragment view.
        final RecyclerView list = activity.findViewById(R.id.rv_coupon_list);
        ViewPager pages = activity.findViewById(R.id.viewpager);
        final RecyclerView history = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.rv_coupon_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both pages fill independently, so the wait holds until each reaches its expected
                // count.
                return inner(list).getItemCount() == 1 && inner(history).getItemCount() == 2;
            }
        });
        RecyclerView.Adapter adapter = inner(list);
        // The item's own view type is asked for, since the adapter may have more than one.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("粮油满减券", ((TextView) row.itemView.findViewById(R.id.tv_coupon_rule)).getText().toString());
        assertEquals("满99元可用", ((TextView) row.itemView.findViewById(R.id.tv_coupon_intro)).getText().toString());
        // tv_get, the label that carries 已使用 and 已过期 on history rows, is hidden for an unused
        // coupon.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_get).getVisibility());
        // The validity range is the start and end dates joined by a spaced hyphen.
        assertEquals("2026-12-01 - 2026-12-31", ((TextView) row.itemView.findViewById(R.id.tv_coupon_time)).getText().toString());

        adapter = inner(history);
        row = adapter.createViewHolder(history, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("已使用", ((TextView) row.itemView.findViewById(R.id.tv_get)).getText().toString());
        // The same holder is rebound to position 1, so the label must be rewritten on rebinding
        // and not left over from the first bind.
        adapter.bindViewHolder(row, 1);
        assertEquals("已过期", ((TextView) row.itemView.findViewById(R.id.tv_get)).getText().toString());
    }

    private static RecyclerView.Adapter inner(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A list without the wrapper gets its adapter back unchanged, so the helper works for
        // either page.
        return adapter instanceof HeaderAndFooterRecyclerViewAdapter ? ((HeaderAndFooterRecyclerViewAdapter) adapter).getInnerAdapter() : adapter;
    }
}
