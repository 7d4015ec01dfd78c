/*
 * Opens the collect-money screen through its ARouter path, with the payment server set to answer
 * with a QR image. It then checks the amount keypad and the promotion QR dialog. open() seeds the
 * answer, navigates, builds the started activity and waits until tuiguangurl is set, so both tests
 * begin from a loaded screen.
 */
package cn.talrator.money.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.talrator.money.R;
import cn.talrator.order.OrderTestSupport;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CollectMoneyActivityTest extends OrderTestSupport {
    /** A 1x1 PNG, as the payment service sends the promotion QR image. */
    private static final String QR_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    private CollectMoneyActivity open() throws Exception {
        // The answer has code "00", with codeImg holding the image as a base64 PNG.
        http("PUT", "/payment/sqr/mch-pay", "{\"code\":\"00\",\"data\":{\"codeImg\":\"" + QR_PNG + "\"}}");
        ARouter.getInstance().build("/moneyModule/activity/collectMoney").navigation();
        Intent started = nextStarted();
        assertEquals(CollectMoneyActivity.class.getName(), started.getComponent().getClassName());
        final CollectMoneyActivity activity = Robolectric.buildActivity(CollectMoneyActivity.class, started).setup().get();
        // the promotion QR image's address is answered
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ReflectionHelpers.getField(activity, "tuiguangurl") != null;
            }
        });
        return activity;
    }

    @Test
    public void typesAnAmountAndGoesOnToScanThePayCode() throws Exception {
        CollectMoneyActivity activity = open();
        TextView amount = activity.findViewById(R.id.txt_pay_amount);
        // Trace: 0 gives "0", 5 replaces the lone 0 to give "5", the next button gives "5." (the
        // result 5.25 shows it supplies the point), 2 gives "5.2", 5 gives "5.25", and 9 is
        // ignored.
        for (int id : new int[]{R.id.btn_0, R.id.btn_5, R.id.btn_t, R.id.btn_2, R.id.btn_5, R.id.btn_9}) {
            activity.findViewById(id).performClick();
        }
        // A lone 0 is replaced and a third decimal is refused.
        assertEquals("5.25", amount.getText().toString());
        // btn_d removes the last character, turning "5.25" into "5.2".
        activity.findViewById(R.id.btn_d).performClick();
        assertEquals("5.2", amount.getText().toString());

        // The pay option opens the scan screen, passing the amount as the string extra "money".
        activity.findViewById(R.id.layout_wechat).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollectMoneyMinShengActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("5.2", scan.getStringExtra("money"));
    }

    @Test
    public void showsThePromotionQrCodeFromTheMenu() throws Exception {
        CollectMoneyActivity activity = open();

        activity.findViewById(R.id.title_operator).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView();
        // Position 1 of the menu is the QR entry; a freshly built item view is passed in for the
        // click.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);

        Dialog qr = ShadowDialog.getLatestDialog();
        ImageView image = qr.findViewById(R.id.merchant_tuiguang_img);
        // A bitmap in the dialog's image shows that codeImg was decoded.
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}
