/*
 * Receives results from the WeChat SDK and reports them. Creating the activity or delivering a new
 * intent hands the intent to the API object, which calls back onResp. A successful login-type
 * response posts its auth code on the EventBus. Any other outcome is turned into a toast text, and
 * the activity then closes.
 */
package cn.ct.business.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.ct.business.R;
import cn.jiguang.share.wechat.WeChatHandleActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

public class WXEntryActivity extends WeChatHandleActivity implements IWXAPIEventHandler {

    public static final String WECATH_APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_activity_wxentry);
        String appId = WECATH_APP_ID;
        // The third argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, appId, true);
        // Passing this as the handler routes the SDK's parsed request or response to onReq or
        // onResp.
        api.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just handled when
        // the existing instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String resultInfo = "";
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                try {
                    if (baseResp instanceof SendAuth.Resp) {
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        String code = resp.code;
                        // Subscribers tagged "get_weixin_code_success" receive the code;
                        // resultInfo stays empty, so no toast is shown for a login.
                        EventBus.getDefault().post(code, "get_weixin_code_success");
                    } else {
                        resultInfo = getString(R.string.share_succeed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // A SendAuth.Resp marks a login or binding flow; any other response type gets the
                // share wording.
                resultInfo = baseResp instanceof SendAuth.Resp ? getString(R.string.binding_to_cancel) : getString(R.string.share_cancel);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                resultInfo = baseResp instanceof SendAuth.Resp ? getString(R.string.rejected_binding) : getString(R.string.rejected_share);
                break;
            default:
                resultInfo = baseResp instanceof SendAuth.Resp ? getString(R.string.binding_to_return) : getString(R.string.share_return);
                break;
        }
        if (!TextUtils.isEmpty(resultInfo))
            Toast.makeText(this, resultInfo, Toast.LENGTH_LONG).show();

        // Runs after every response, including errors and cancels.
        finish();
    }
}
