package cn.talsavia.qiyegou.base.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.talrator.jiguang.JpushMessage;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.GsonUtil;
import cn.talsavia.qiyegou.goods.activity.GoodsDetailsActivity;
import cn.talsavia.qiyegou.main.activity.MainActivity;
import cn.talsavia.qiyegou.order.activity.OrderInfoPurchaseActivity;
import cn.talsavia.qiyegou.user.activity.WebViewActivity;

public class JpushMessageManager {

    private static String ACT_LINK = "alluser";
    private static String ACT_ORDER = "order";
    private static String ACT_GOODS = "miaosha";

    public static void startActivity(Context context, Bundle bundle) {
        JpushMessage jpushMessage = getAct(bundle);
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (jpushMessage == null) {
            return;
        }
        if (!"qyg".equals(jpushMessage.type)) {
            return;
        }
        if (!TextUtils.isEmpty(jpushMessage.act)) {
            Intent intent = null;
            if (jpushMessage.act.equals(ACT_ORDER)) {
                intent = new Intent(context, OrderInfoPurchaseActivity.class);
                intent.putExtra("id", jpushMessage.id);
            } else if (jpushMessage.act.equals(ACT_LINK)) {
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", jpushMessage.url);
                intent.putExtra("title", jpushMessage.title);
            } else if (jpushMessage.act.equals(ACT_GOODS)) {
                intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", TextFormat.toInt(jpushMessage.id));
            }
            if (intent != null) {
                context.startActivities(new Intent[]{mainIntent, intent});
            } else {
                context.startActivity(mainIntent);
            }
        } else {
            context.startActivity(mainIntent);
        }

    }

    static JpushMessage getAct(Bundle bundle) {
        if (bundle == null)
            return null;

        String extra = bundle.getString("cn.jpush.android.EXTRA");
        if (TextUtils.isEmpty(extra)) {
            return null;
        }
        try {
            return GsonUtil.fromJson(extra, JpushMessage.class);
        } catch (Exception e) {
            Log.e("JushMessage", "getAct:" + e);
        }
        return null;
    }
}
