/*
 * Wraps the WeChat open SDK: a check that WeChat is installed, sharing a picture to a chat or the
 * moments, sharing a mini-program card to a chat, and launching a mini program. Each send builds a
 * request and hands it to a new IWXAPI from api(), which registers the app id on every call.
 * miniProgramId picks the mini-program id by type. Both mini-program calls choose release or
 * preview from SqrRepositoryManager.isSmallProgram. Thumbnails go through toBytes, which lowers
 * the JPEG quality until the data fits a size limit.
 */
package cn.talrator.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * WeChat through its open SDK: is it installed, share a picture or a mini-program card, open a
 * mini program. Mini programs: {@link #type_Talrator} (the shop's), {@link #type_BestChoice}
 * (the brand's), 2 (group buying).
 */
public class WechatManager {
    public static final String freshWechatAppId = "YOUR_WECHAT_APP_ID";
    public static final int type_Talrator = 0;
    public static final int type_BestChoice = 1;
    /**
     * Indexed by the type constants, so types 0, 1 and 2 each select one entry.
     */
    private static final String[] MINI_PROGRAM_IDS = {"YOUR_MINI_PROGRAM_ID", "YOUR_MINI_PROGRAM_ID", "YOUR_MINI_PROGRAM_ID"};

    /**
     * A new API object is created and registered on each call, so no SDK object is kept between
     * sends.
     */
    private static IWXAPI api(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, freshWechatAppId, true);
        api.registerApp(freshWechatAppId);
        return api;
    }

    /**
     * Out-of-range types fall back to the type_Talrator entry; -1 and 3 both give
     * MINI_PROGRAM_IDS[0].
     */
    private static String miniProgramId(int type) {
        return type >= 0 && type < MINI_PROGRAM_IDS.length ? MINI_PROGRAM_IDS[type] : MINI_PROGRAM_IDS[type_Talrator];
    }

    public static boolean isWeixinAvilible(Context context) {
        // Walks every installed package looking for WeChat's package name; a null list counts as
        // not installed.
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        if (infos != null) {
            for (PackageInfo info : infos) {
                if ("com.tencent.mm".equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param scene 0 a chat, 1 the moments
     */
    public static void sharePicture(Context context, Bitmap bitmap, int scene) {
        // Without WeChat it shows a short toast and sends nothing.
        if (!isWeixinAvilible(context)) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is 120 px wide and keeps the bitmap's proportions: 1080x1920 gives
        // 120*1920/1080 = 213 px high. The inner Math.max stops a zero width from dividing by
        // zero, and the outer one stops a 0-px height.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, Math.max(1, 120 * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        msg.thumbData = toBytes(thumb, 32);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond time stamp keeps each transaction string distinct from the ones before
        // it.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1, including 0, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api(context).sendReq(req);
    }

    /**
     * Shares a mini-program card (page path, with the web page for old WeChat versions) to a chat.
     *
     * @param iconUrl the goods icon; the card shows the bitmap
     * @param flag    1 for a chat (the only place a card can go)
     */
    public static void shareWebWechatSmallProgram(int type, Context context, String path, String title, String description,
                                                  String iconUrl, int flag, Bitmap bitmap) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = SqrRepositoryManager.BASEURL;
        miniProgramObj.miniprogramType = SqrRepositoryManager.isSmallProgram ? WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE : WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        miniProgramObj.userName = miniProgramId(type);
        miniProgramObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            // The card thumbnail may be up to 120 KB; with a null bitmap the card is sent without
            // thumbData.
            msg.thumbData = toBytes(bitmap, 120);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api(context).sendReq(req);
    }

    public static void openSmallProgram(int type, Context context, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId(type);
        req.path = path;
        // Uses the same release or preview choice as the card share, so a launch opens the same
        // build that cards point to.
        req.miniprogramType = SqrRepositoryManager.isSmallProgram ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        api(context).sendReq(req);
    }

    /**
     * JPEG bytes of the bitmap within maxKb (WeChat refuses larger thumbnails).
     */
    private static byte[] toBytes(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Starts at quality 90 and then steps down by 10 each time.
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Integer division rounds the size down to whole KB: with maxKb 32, 33,000 bytes counts as
        // 32 and is accepted. The loop ends at quality 10, and whatever size that gives is
        // returned.
        while (out.size() / 1024 > maxKb && quality > 10) {
            // reset empties the stream, so each attempt is measured on its own instead of being
            // added to the one before.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
