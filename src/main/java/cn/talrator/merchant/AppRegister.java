/*
 * Registers the app id held by RxWxPay with the WeChat SDK each time this receiver gets a
 * broadcast; the incoming intent is never read.
 */
package cn.talrator.merchant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weilu.pay.api.RxWxPay;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);

        // 将应用的appId注册到微信
        api.registerApp(RxWxPay.getInstance().getAppid());
    }
}
