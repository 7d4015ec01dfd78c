package cn.ct.business.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.talrator.merchant.library.StandInTestBase;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * WeChat calls back the app's package's wxapi.WXEntryActivity after a share the user cancelled;
 * the screen tells so and closes.
 */
public class WXEntryActivityTest extends StandInTestBase {

    @Test
    public void aCancelledShareIsToldAndTheScreenCloses() throws Exception {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The callback intent as WeChat sends it: its token, sender, content and the checksum of them.
        String content = "weixin://sendresp";
        int sdkVersion = 0x27000D00;
        Intent callback = new Intent().setClassName(RuntimeEnvironment.getApplication(), "cn.talrator.merchant.wxapi.WXEntryActivity");
        callback.putExtras(bundle);
        callback.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        callback.putExtra("_mmessage_content", content);
        callback.putExtra("_mmessage_sdkVersion", sdkVersion);
        callback.putExtra("_mmessage_appPackage", "com.tencent.mm");
        callback.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        callback.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);

        // The manifest hands the callback on to the class.
        assertEquals(WXEntryActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(callback, 0).activityInfo.targetActivity);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get();
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
