/*
 * Drives the audit progress screen for shop 7 with answers prepared through call. It stores the
 * account, waits for the progress list to hold its single log row, then taps the progress text and
 * follows the started intent into CheckRegistActivity. The test checks that the log's creation
 * time is passed on as the addtime extra, and that the second screen shows the shop name and the
 * result text for review step 2.
 */
package cn.talrator.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.login.R;
import cn.talrator.merchant.library.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AuditProgressActivityTest extends StandInTestBase {

    @Test
    public void theReviewStepsShowAndLeadToTheSubmittedApplication() throws Exception {
        Account account = new Account();
        account.shopId = "7";
        // Shop id 7 matches the /shp/shops/7 answer prepared below, and it is stored before either
        // activity is built.
        ShopPreferences.getPreferences().setAccount(account);
        call("POST", "/shp/shop-review-logs/all", "{\"step\":\"1\",\"info\":\"提交入驻申请\",\"createTime\":\"2026-12-01 10:00\"}");
        call("PUT", "/shp/shop-review-logs", "{\"step\":2}");
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"name\":\"小王便利店\",\"contact_tel\":\"13900000000\"}");

        final Activity progress = Robolectric.buildActivity(AuditProgressActivity.class).setup().get();
        final ListView steps = (ListView) progress.findViewById(R.id.merchant_regist_progress_list);
        // The log loads asynchronously, so waitFor polls until the adapter holds exactly the one
        // prepared row; getView then inflates that row directly, with no layout pass.
        waitFor(() -> steps.getAdapter().getCount() == 1);
        TextView step = (TextView) steps.getAdapter().getView(0, null, steps).findViewById(R.id.info_log_name);
        assertEquals("提交入驻申请", step.getText().toString());

        progress.findViewById(R.id.merchant_regist_progress_text).performClick();
        Intent next = shadowOf(progress).getNextStartedActivity();
        assertEquals("2026-12-01 10:00", next.getStringExtra("addtime"));
        final Activity application = Robolectric.buildActivity(CheckRegistActivity.class, next).setup().get();
        final TextView name = (TextView) application.findViewById(R.id.edit_store_shop_name);
        final TextView result = (TextView) application.findViewById(R.id.regist_type_text);
        // Both fields fill from asynchronous answers, so one wait covers the name and the result
        // text together.
        waitFor(() -> "小王便利店".equals(name.getText().toString()) && "审核未通过".equals(result.getText().toString()));
    }
}
