/*
 * Shows a QR code for an invite link that carries the shop id from the launching intent, and lets
 * the user save a poster of it or share the link. init reads the "shopId" and "shop_name" extras
 * before initView builds the QR bitmap, so both are set before any click can happen. A save scales
 * a drawable background to the screen size, then mergeBitmap paints the QR and two lines of
 * centred white text onto it, and the result goes to the gallery. Share outcomes reach a
 * PlatActionListener, which posts them through a handler, and handlerMessage shows them as a
 * toast.
 */
package cn.talrator.shop.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.talrator.base.utils.ImageFactory;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.jiguang.uitool.HandlerUtils;
import cn.talrator.jiguang.uitool.ShareBoard;
import cn.talrator.jiguang.uitool.ShareBoardlistener;
import cn.talrator.jiguang.uitool.SnsPlatform;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.utils.EWMTools;
import cn.talrator.shop.utils.OnClickEvent;
import cn.talrator.utils.app.ScreenUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.WriterException;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.HashMap;

/**
 * 描述：二维码页面
 */
@Route(path = "/ShopModule/activity/shareQr")
public class ShareQrActivity extends BaseActivity implements View.OnClickListener, HandlerUtils.OnReceiveMessageListener {
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.activity_qr_share_img)
    ImageView mActivityQrShareImg;
    @BindView(R.id.image_code)
    ImageView mImageCode;
    @BindView(R.id.shareqr_bottom_text)
    TextView mShareqrBottomText;

    /**
     * Built once in initView; it stays null if encoding throws WriterException.
     */
    private Bitmap qrBitmap;

    private ShareBoard mShareBoard;
    /**
     * Holds the bare name while initView sets the label, then carries the appended suffix, so only
     * the saved poster shows the suffixed form.
     */
    String shop_name = "";

    Bitmap bmp;
    Bitmap bmp_icon;

    private String shopId;
    @BindView(R.id.save)
    LinearLayout mSave;
    @BindView(R.id.save2)
    LinearLayout mSave2;
    /**
     * Side length in pixels of the QR code. initView replaces the default 250 with 55% of the
     * screen width, and mergeBitmap uses it to centre the code and place the text below it.
     */
    int size = 250;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_shareqr;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created first so that the share callbacks, which check it for null, can post their
        // result messages.
        shareHandler = new HandlerUtils.HandlerHolder(this);

        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
        shop_name = intent.getStringExtra("shop_name");
        initView();
    }

    @Override
    protected int statusBarColor() {
        return R.color.shareQrActivityBarColor;
    }

    private void initView() {
        mTitleBack.setOnClickListener(this);
        // The two save buttons differ only in the quality (60 or 100) and the type flag passed on
        // to saveImageToGallery.
        mSave.setOnClickListener(new OnClickEvent(1500) {
            @Override
            public void singleClick(View v) {
                SaceImg(60, 0);
            }
        });
        mSave2.setOnClickListener(new OnClickEvent(1500) {
            @Override
            public void singleClick(View v) {
                SaceImg(100, 1);
            }
        });
        mActivityQrShareImg.setOnClickListener(this);
        // Example: a 1080 px wide screen gives (int)(1080 * 0.55) = 594, so the QR code is encoded
        // at 594 px.
        size = (int) (QMUIDisplayHelper.getScreenWidth(this) * 0.55);
        try {
            qrBitmap = EWMTools.cretaeBitmap("http://api.invite-host.example/chn/invite?shopId=" + shopId, size);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        mImageCode.setImageBitmap(qrBitmap);
        mShareqrBottomText.setText(shop_name);
        // Appended after the label is set, so the on-screen text omits it; a second run of
        // initView would append it twice.
        shop_name = shop_name + "自提点";
        // The background is converted to a bitmap once here and reused by every save.
        bmp_icon = new ImageFactory().drawableToBitamp(getResources().getDrawable(R.drawable.shop_share_img_bg));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.activity_qr_share_img) {
            showBroadView();
        }
    }

    /**
     * 展示分享平台列表
     */
    private void showBroadView() {
        // The board is created on the first tap and reused, so the click callback is attached only
        // once.
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(this);
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }


    /**
     * 保存图片到相册
     */
    private void SaceImg(int quality, int type) {
        Resources res = getResources();
        // Each save rescales the background to the full screen size and overwrites bmp before
        // merging, so the poster matches the current screen dimensions.
        bmp = zoomImg(bmp_icon, QMUIDisplayHelper.getScreenWidth(this), QMUIDisplayHelper.getScreenHeight(this));
        Bitmap bitmap = mergeBitmap(bmp, qrBitmap, size);
        if (bitmap != null) {
            ImageFactory.saveImageToGallery(this, bitmap, quality, type);
        }
    }

    // 按资源自身的密度解码图片，避免系统按屏幕密度缩放
    private Bitmap decodeResource(Resources res, int id) {
        TypedValue value = new TypedValue();
        res.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(res, id, opts);
    }

    private Bitmap mergeBitmap(Bitmap bitmap, Bitmap bitmap2, int length) {
        // The output bitmap copies the scaled background's size and config, and the background is
        // drawn at identity to fill it.
        Bitmap bitmap3 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bitmap3);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        // Centres the QR code horizontally and puts its top edge at 48% of the screen height; e.g.
        // 1080x1920 with size 594 gives left 540 - 297 = 243 and top (int)(1920 * 0.48) = 921.
        int length_left = QMUIDisplayHelper.getScreenWidth(this) / 2 - length / 2;
        int length_top = (int) (QMUIDisplayHelper.getScreenHeight(this) * 0.48);
        canvas.drawBitmap(bitmap2, length_left, length_top, null);
        TextPaint paint = myTextPaint();
        // The paint aligns text CENTER, so moving the canvas origin to the screen's horizontal
        // middle centres each line on that x; the layout width is the screen width minus 50.
        StaticLayout staticLayout = new StaticLayout("合作商家", paint
                , QMUIDisplayHelper.getScreenWidth(this) - 50, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
        // save/restore undoes the first translate, so the second one starts from the untranslated
        // origin: with the numbers above, the first line sits at 921 + 594 + 40 = 1555 and the
        // shop name at 1615.
        canvas.save();
        canvas.translate((float) (QMUIDisplayHelper.getScreenWidth(this) / 2), (float) (length_top + length + 40));
        staticLayout.draw(canvas);
        canvas.restore();
        canvas.translate((float) (QMUIDisplayHelper.getScreenWidth(this) / 2), (float) (length_top + length + 100));
        staticLayout = new StaticLayout(shop_name, 0, shop_name.length(), paint
                , QMUIDisplayHelper.getScreenWidth(this) - 50, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0, true);
        staticLayout.draw(canvas);
        return bitmap3;
    }

    public TextPaint myTextPaint() {
        // Bold white anti-aliased text at 15 sp, centred on the x where it is drawn.
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTextSize(ScreenUtils.sp2px(this, 15));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(Color.WHITE);
        return textPaint;
    }

    /**
     * Scales x and y independently, so the aspect ratio is not kept; e.g. a 750x1334 source scaled
     * to 1080x1920 uses 1.44 across and about 1.439 down.
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * Builds the share parameters with the invite link for this shopId and the app logo as image
     * data, then hands them to JShareInterface together with mShareListener.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform_type) {
            ShareParams shareParams = new ShareParams();

            shareParams.setTitle("趣赶集，享受身边的智慧生活");
            shareParams.setText("趣赶集服务平台的智慧在于打造从产品到家庭的信任通道！");
            shareParams.setShareType(3);
            shareParams.setUrl(SqrRepositoryManager.BASEURL+"chn/invite?shopId=" + shopId);
            shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.app_logo));
            shareParams.setImageUrl(standin.server.ToServer.url("http://203.0.113.24/uploads/201803/07/1o0bs7np0a22u.png"));
            JShareInterface.share(platform_type, shareParams, mShareListener);
        }
    };

    /**
     * Each of the three outcomes becomes a text message posted through shareHandler;
     * handlerMessage casts msg.obj to String, so every message must carry a String, and onError
     * appends the throwable's message.
     */
    private PlatActionListener mShareListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
            if (shareHandler != null) {
                Message msg = shareHandler.obtainMessage();
                msg.obj = "分享成功";
                shareHandler.sendMessage(msg);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable throwable) {
            if (shareHandler != null) {
                Message msg = shareHandler.obtainMessage();
                msg.obj = "分享失败:" + throwable.getMessage();
                shareHandler.sendMessage(msg);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (shareHandler != null) {
                Message msg = shareHandler.obtainMessage();
                msg.obj = "分享取消";
                shareHandler.sendMessage(msg);
            }
        }
    };

    /**
     * Declared after the listeners that use it, but assigned in init.
     */
    private HandlerUtils.HandlerHolder shareHandler;

    @Override
    public void handlerMessage(Message msg) {
        showToast((String) msg.obj);
    }
}
