/*
 * A bottom dialog that previews a goods card (round icon, price, title, hint) and shares it to a
 * WeChat chat as a mini-program card, using a snapshot of that preview. Data arrives through the
 * constructor or updateData but is drawn only when show() runs. Drawing also opens a loading tip,
 * which the Glide listener closes when the icon loads or fails. Sharing needs a non-empty url and
 * an installed WeChat, and it closes the dialog one second later. dismiss() also closes any
 * loading tip that is open.
 */
package cn.talrator.sharemoney.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talrator.base.utils.WechatManager;
import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsInfo;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.glide.GlideApp;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 分享金钱微信分享界面
 */
public class DialogShareMoneyShare extends AlertDialog implements View.OnClickListener {
    private TextView mTvGoodsSku, mTvPrice11;
    private TextView mTvHintPrice, mTvHint;
    private ImageView mIvPrPrice1;
    private RequestListener mRequestListener;
    private Disposable mDisposable;
    private Dialog tipDialog;
    private boolean isRelease=true;
    private Context context;
    String url;
    String description;
    String title;
    String mhint;
    /**
     * Supplies the icon, price, discount price and title that setData draws, and the icon URL that
     * shareWechat sends.
     */
    private ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX mContentBeanX;
    private RelativeLayout mFlPictureRoot1;

    public DialogShareMoneyShare(Context context, String mhint, String url, String title, String description, ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX contentBeanX) {
        super(context, R.style.TimeDialog);
        this.context = context;
        this.url = url;
        this.mhint = mhint;
        this.title = title;
        this.description = description;
        this.mContentBeanX = contentBeanX;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        // Clearing the reference makes the next showProgress build a fresh tip dialog instead of
        // reusing this one.
        tipDialog = null;
    }

    public void setIsRelease(boolean isRelease) {
        this.isRelease = isRelease;
    }

    /**
     * Only stores the values. The views change on the next show(), since setData runs there.
     */
    public void updateData(String mhint, String url, String title, String description, ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX promotionBean) {
        this.url = url;
        this.mhint = mhint;
        this.title = title;
        this.description = description;
        this.mContentBeanX = promotionBean;
    }

    private void setData() {
        // The listener is built once and reused on every show, and both outcomes close the loading
        // tip. Returning false lets Glide still apply the image or error handling to the target.
        if (mRequestListener == null) {
            mRequestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    closeProgress();
                    ToastUtils.makeTextShort("图片获取失败");
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    closeProgress();
                    return false;
                }
            };
        }
        showProgress();
        GlideApp.with(context)
                .load(mContentBeanX.icon)
                .listener(mRequestListener)
                .circleCrop()
                .into(mIvPrPrice1);

        // The discount price wins when it is non-empty. For example, price "99" with discountPrice
        // "79" shows "¥79", while an empty or null discount shows "¥99".
        if (!TextUtils.isEmpty(mContentBeanX.discountPrice)) {
            mTvPrice11.setText("¥" + mContentBeanX.discountPrice);
        } else {
            mTvPrice11.setText("¥" + mContentBeanX.price);
        }
        mTvGoodsSku.setText(mContentBeanX.title);
        // A null hint shows as empty text, not as "null".
        mTvHintPrice.setText(mhint == null ? "" : mhint);

    }

    @Override
    public void show() {
        super.show();
        // setData runs after super.show(), which calls onCreate on the first show, so the views it
        // writes to are assigned by then.
        setData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_dialog_sharemony_share);
        initView();
        gsetDecor();
    }

    public Dialog setDialog() {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(setDialogTipWord())
                .create();
        // Cancelable, so back can close the tip before the icon loads. The reference stays set,
        // and showProgress shows the same instance again.
        tipDialog.setCancelable(true);
        return tipDialog;
    }

    @UiThread
    public void showProgress() {
        if (tipDialog == null) {
            tipDialog = setDialog();
        }
        // Guarded so repeated calls while the tip is visible do not show it twice.
        if (tipDialog != null && !tipDialog.isShowing()) {
            tipDialog.show();
        }
    }


    @UiThread
    public void closeProgress() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        // Also disposes mDisposable if one is held and not yet disposed.
        dispose();
    }


    private void initView() {
        mFlPictureRoot1 = (RelativeLayout) findViewById(R.id.fl_picture_root_1);
        mTvGoodsSku = (TextView) findViewById(R.id.tv_goods_sku);
        mIvPrPrice1 = (ImageView) findViewById(R.id.iv_pr_price_1);
        mTvPrice11 = (TextView) findViewById(R.id.tv_price_1_1);

        mTvHintPrice = (TextView) findViewById(R.id.tv_hint_price);
        mTvHint = (TextView) findViewById(R.id.tv_hint);

        // Tapping the root area closes the dialog, and the session icon starts a share.
        findViewById(R.id.im_share_wechat_session).setOnClickListener(this);
        findViewById(R.id.ll_root).setOnClickListener(this);
    }

    private void gsetDecor() {
        Window window = getWindow();
        // Zero padding, bottom gravity and MATCH_PARENT width make the dialog span the full screen
        // width along the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle); // 添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.im_share_wechat_session) {
            shareWechat();
        } else if (id == R.id.im_share_wechat_timeline) {
            // no action
        } else if (id == R.id.ll_root) {
            dismiss();
        }
    }

    @SuppressLint("CheckResult")
    private void shareWechat() {
        // Without a url, nothing is shared and the dialog stays open.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (!WechatManager.isWeixinAvilible(getContext())) {
            ToastUtils.makeTextShort(getContext().getString(R.string.hint_no_avaliable_wechat));
            return;
        }
        // The preview layout's drawing cache becomes the card image, so the views must already be
        // drawn by show() before a share.
        Bitmap bitmap = createBitmap(mFlPictureRoot1);
        WechatManager.shareWebWechatSmallProgram(WechatManager.type_Talrator, getContext(), url, title, description, mContentBeanX.icon, 1, bitmap);
        // Closes the dialog one second after the share call. The returned subscription is not
        // kept, hence the CheckResult suppression.
        Observable.timer(1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                dismiss();
            }
        });
    }


    private void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private Bitmap createBitmap(View view) {
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Tip text for the loading dialog built by setDialog. Because it is public and non-final, a
     * subclass can override it.
     */
    public String setDialogTipWord() {
        return "图片生成中";
    }
}
