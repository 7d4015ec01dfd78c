package cn.talrator.goods;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;

/**
 * Helpers of the goods tests: the signed-in shop, and the texts a screen shows.
 */
public final class GoodsViews {
    private GoodsViews() {
    }

    /** Saves the signed-in account as the login does: shop 12 of the given shop type. */
    public static void signIn(String shopTypeCode) {
        Account account = new Account();
        account.id = "1";
        account.shopId = "12";
        account.shopTypeCode = shopTypeCode;
        ShopPreferences.getPreferences().setAccount(account);
    }

    /** Lays the activity's views out on a phone-sized screen, so lists bind their rows. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The first shown TextView under root whose text contains the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the activity shows the text, after laying it out. */
    public static boolean shows(Activity activity, String text) {
        layout(activity);
        return findText(activity.getWindow().getDecorView(), text) != null;
    }
}
