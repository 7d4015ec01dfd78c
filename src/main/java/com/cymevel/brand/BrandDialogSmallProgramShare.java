/*
 * Shows a full-screen bottom dialog with a product card and shares it to WeChat as a mini-program
 * card, using a snapshot bitmap as the thumbnail. The card holds the product image, price, name,
 * owner avatar, address and a QR code. show() resets LoadCount and calls setData(), which starts
 * the image loads and a share-log request; the id that request returns builds the QR code image,
 * and each listened image that finishes raises LoadCount. The session button shares at once from
 * the lower picture block. The timeline button waits on the Handler, then polls until three images
 * are ready before it snapshots the whole card.
 */
package com.cymevel.brand;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talrator.base.utils.MvpView.MyImageView;
import cn.talrator.base.utils.WechatManager;
import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.glide.GlideApp;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cymevel.brand.model.BrandColonelModel;
import com.cymevel.brand.model.BrandCommodityModel;
import com.cymevel.brand.model.BrandRequestBodyBean;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Uses the TimeDialog style and handles its own button clicks through onClick.
 */
public class BrandDialogSmallProgramShare extends AlertDialog implements View.OnClickListener {
    private ImageView mIvUserPrice;
    private TextView mTvUserType;
    private TextView mTvShoppingLocation;
    private MyImageView mIvPrPrice;
    private TextView mTvPrice1;
    private ImageView mIvPrPrice1;
    private TextView mTvPrice11;
    private ImageView mIvPrScan;
    private TextView mTvTitle;
    private TextView mTvPrice;
    private TextView mTv_hint;
    private CardView mCardRoot;
    private RelativeLayout mFlPictureRoot1;
    /**
     * Polling subscription from testCount(); shareWechat(0) starts a new poll only when this is
     * null or disposed, so at most one poll runs at a time.
     */
    private Disposable mDisposable;
    /**
     * The share-log request that yields the QR code id; each new request disposes the previous
     * one, and onStop disposes the current one.
     */
    private Disposable mShareLogDisposable;
    /**
     * Loading dialog, created lazily by showProgress() and reused afterwards.
     */
    private Dialog tipDialog;
    private BrandManager mSolitaireManager;
    /**
     * One listener serves the product, avatar and QR code loads; it is built once and reused on
     * later show() calls.
     */
    private RequestListener mRequestListener;
    private String shareGid;

    String url, title, description, codeUrl;
    BrandCommodityModel.SolitaireCommodityBean shareImg;
    /**
     * When true, the default, the hint text is visible and a tap on the root area does not close
     * the dialog.
     */
    private boolean isRelease = true;
    /**
     * Counts successful loads that report through mRequestListener: the product image, the avatar
     * and the QR code. A value of 3 means the card is ready to snapshot; show() resets it to 0.
     */
    private int LoadCount = 0;
    private Context context;
    private BrandColonelModel solitaireColonelModel;

    public BrandDialogSmallProgramShare(Context context, String shareGid, String url, String title, String description,
                                        BrandCommodityModel.SolitaireCommodityBean shareImg,
                                        BrandColonelModel solitaireColonelModel,
                                        String codeUrl) {
        super(context, R.style.TimeDialog);
        this.context = context;
        this.shareGid = shareGid;
        this.url = url;
        this.title = title;
        this.description = description;
        this.shareImg = shareImg;
        this.solitaireColonelModel = solitaireColonelModel;
        this.codeUrl = codeUrl;
    }

    public void setIsRelease(boolean isRelease) {
        this.isRelease = isRelease;
    }

    /**
     * Only stores the new values; the views change the next time show() runs setData().
     */
    public void updateData(String shareGid, String url, String title, String description, BrandCommodityModel.SolitaireCommodityBean shareImg,
                           BrandColonelModel solitaireColonelModel,
                           String codeUrl) {
        this.url = url;
        this.shareGid = shareGid;
        this.title = title;
        this.description = description;
        this.shareImg = shareImg;
        this.solitaireColonelModel = solitaireColonelModel;
        this.codeUrl = codeUrl;
    }

    @SuppressLint("HandlerLeak")
    private void setData() {
        if (mRequestListener == null)
            mRequestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    closeProgress();
                    ToastUtils.makeTextShort("生成二维码出错请重试");
                    // Returning false lets Glide still hand the failure on to the target as usual.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Each load counted here moves the card toward the threshold of 3 checked in
                    // shareWechat(0).
                    LoadCount++;
                    return false;
                }
            };
        // The Handler is bound to the Looper of the thread that calls show(), so its messages run
        // on that thread.
        if (mHandler == null)
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (WHAT_STATE_SUCCESS == msg.what) {
                        // Hides the card before dismissing, once a share has finished or was
                        // skipped.
                        mCardRoot.setVisibility(View.INVISIBLE);
                        dismiss();
                    } else if (WHAT_STATE_LOAD == msg.what) {
                        shareWechat(0);
                    }

                }
            };
        // Product views are filled only when shareImg is set; the first image in its list is used.
        // This load reports to the counter, while the lower copy below does not.
        if (shareImg != null) {
            GlideApp.with(context)
                    .load(shareImg.getImage().get(0))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .listener(mRequestListener)
                    .into(mIvPrPrice);//背景商品图片
            mTvPrice.setText("¥" + shareImg.price);
            mTvPrice1.setText("¥" + shareImg.price);
            mTvTitle.setText(shareImg.name);
            // Same image for the lower picture block, which is the thumbnail for session shares;
            // it has no listener, so it is not counted.
            GlideApp.with(context)
                    .load(shareImg.getImage().get(0))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(mIvPrPrice1);//底部商品图片
            mTvPrice11.setText("¥" + shareImg.price);
        }
        if (solitaireColonelModel != null) {
            mTvShoppingLocation.setText(solitaireColonelModel.getAreaName() + " " + solitaireColonelModel.getAddress());
            mTvUserType.setText(solitaireColonelModel.getName());

            // Body for the share log: the first city id, codeUrl as dmId, the owner's user id and
            // the share id. Its reply drives the QR code load in shareLog().
            BrandRequestBodyBean solitaireRequestBodyBean = new BrandRequestBodyBean();
            solitaireRequestBodyBean.setCityCode(solitaireColonelModel.getDicCityList().get(0).getId());
            solitaireRequestBodyBean.setDmId(codeUrl);
            solitaireRequestBodyBean.setUserId(solitaireColonelModel.getUserId());
            solitaireRequestBodyBean.setShareGid(shareGid);
            shareLog(solitaireRequestBodyBean);
            // The avatar is cropped to a circle and counted through the shared listener.
            GlideApp.with(context)
                    .load(solitaireColonelModel.getIcon())
                    .listener(mRequestListener)
                    .circleCrop()
                    .into(mIvUserPrice);//个人头像
        }
        if (isRelease) {
            mTv_hint.setVisibility(View.VISIBLE);
        } else {
            mTv_hint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void show() {
        // super.show() runs onCreate the first time, so the views from initView() exist before
        // setData() uses them.
        super.show();
        LoadCount = 0;
        setData();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT; setting it after showing keeps the window full-size.
        attributes.width = -1;
        attributes.height = -1;
        window.setAttributes(attributes);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand_dialog_jielong_share);
        initView();
        gsetDecor();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops a pending share-log reply so it does not load the QR code into a stopped dialog.
        if (mShareLogDisposable != null) {
            mShareLogDisposable.dispose();
        }
    }

    /**
     * Builds a cancelable loading tip dialog whose text comes from setDialogTipWord().
     */
    public Dialog setDialog() {
        final QMUITipDialog customDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(setDialogTipWord())
                .create();
        customDialog.setCancelable(true);

        return customDialog;

    }

    public String setDialogTipWord() {
        return "图片生成中";
    }

    @UiThread
    public void showProgress() {
        // Creates the dialog lazily and never shows it twice.
        if (tipDialog == null) {
            tipDialog = setDialog();
        }
        if (tipDialog != null && !tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    @UiThread
    public void closeProgress() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        // Also stops polling, so every path that ends the wait (failure, share or timeout) ends
        // the poll too.
        dispose();
    }

    private void initView() {
        findViewById(R.id.im_share_wechat_session).setOnClickListener(this);
        findViewById(R.id.im_share_wechat_timeline).setOnClickListener(this);
        findViewById(R.id.ll_root).setOnClickListener(this);

        mTvShoppingLocation = findViewById(R.id.tv_shopping_location);
        mCardRoot = findViewById(R.id.card_root);
        mTvUserType = findViewById(R.id.tv_user_type);
        mIvPrPrice = findViewById(R.id.iv_pr_price);
        mIvUserPrice = findViewById(R.id.iv_user_price);
        mTvPrice1 = findViewById(R.id.tv_price_1);
        mIvPrScan = findViewById(R.id.iv_pr_scan);
        mTvTitle = findViewById(R.id.tv_title);
        mTvPrice = findViewById(R.id.tv_price);
        mTv_hint = findViewById(R.id.tv_hint);
        mFlPictureRoot1 = findViewById(R.id.fl_picture_root_1);
        mIvPrPrice1 = findViewById(R.id.iv_pr_price_1);
        mTvPrice11 = findViewById(R.id.tv_price_1_1);
    }

    private void gsetDecor() {
        Window window = getWindow();
        // Removes the decor padding so the layout reaches the screen edges, anchored at the
        // bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The session share does not wait for the image loads; it snapshots the lower block at
        // once.
        if (id == R.id.im_share_wechat_session) {//微信好友
            shareWechat(1);
        } else if (id == R.id.im_share_wechat_timeline) {//微信朋友圈
            // The timeline share goes through WHAT_STATE_LOAD after 300 ms, which calls
            // shareWechat(0).
            mHandler.sendEmptyMessageDelayed(WHAT_STATE_LOAD, 300);
        } else if (id == R.id.ll_root) {
            // Taps outside the card close the dialog only when isRelease is false.
            if (!isRelease) {
                dismiss();
            }
        }


    }


    /**
     * Created in setData(); carries the delayed share start and the dismissal after sharing.
     */
    Handler mHandler = null;
    private static final int WHAT_STATE_SUCCESS = 1002;
    private static final int WHAT_STATE_LOAD = 1001;

    /**
     * With ok 1 it shares from the lower picture block. With any other value it shares the whole
     * card only once LoadCount is at least 3, and otherwise starts a poll. ok is also passed on to
     * WechatManager.
     */
    private void shareWechat(int ok) {
        if (ok == 1) {
            closeProgress();
            // With no url there is nothing to share, so the dialog is just dismissed.
            if (StringUtils.isEmpty(url)) {
                mHandler.sendEmptyMessage(WHAT_STATE_SUCCESS);
            } else {
                // Without WeChat installed it shows a toast and dismisses.
                if (!WechatManager.isWeixinAvilible(getContext())) {
                    ToastUtils.makeTextShort(getContext().getString(R.string.hint_no_avaliable_wechat));
                    mHandler.sendEmptyMessage(WHAT_STATE_SUCCESS);
                } else {
                    Bitmap bitmap = createBitmap(mFlPictureRoot1);
                    WechatManager.shareWebWechatSmallProgram(WechatManager.type_BestChoice, getContext(), url, title, description, shareImg.getImage().get(0), ok, bitmap);
                    // Dismissal is delayed 200 ms after the share call is handed off.
                    mHandler.sendEmptyMessageDelayed(WHAT_STATE_SUCCESS, 200);

                }
            }
        } else if (LoadCount >= 3) {
            closeProgress();
            if (StringUtils.isEmpty(url)) {
                mHandler.sendEmptyMessage(WHAT_STATE_SUCCESS);
            } else {
                if (!WechatManager.isWeixinAvilible(getContext())) {
                    ToastUtils.makeTextShort(getContext().getString(R.string.hint_no_avaliable_wechat));
                    mHandler.sendEmptyMessage(WHAT_STATE_SUCCESS);
                } else {
                    // Snapshots the whole card, which by now has all three counted images loaded.
                    Bitmap bitmap = createBitmap(mCardRoot);
                    WechatManager.shareWebWechatSmallProgram(WechatManager.type_BestChoice, getContext(), url, title, description, shareImg.getImage().get(0), ok, bitmap);
                    mHandler.sendEmptyMessageDelayed(WHAT_STATE_SUCCESS, 200);

                }
            }
        } else
            if (mDisposable == null || mDisposable.isDisposed()) {
                showProgress();
                testCount();
            }


    }

    /**
     * 遍历 获取二维码是否加载完成
     */
    private void testCount() {
        // Ticks every 2 seconds, the first after 2 seconds, on the main thread; take(60) caps the
        // wait at about 120 seconds.
        mDisposable = Observable.interval(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(60)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        shareWechat(0);
                        if (LoadCount >= 3) {
                            // Ends the poll once the tick has shared; closeProgress() in the share
                            // path has usually disposed it already.
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeProgress();
                    }

                    @Override
                    public void onComplete() {
                        // If 60 ticks pass without three loads, the progress is hidden and nothing
                        // is shared.
                        closeProgress();
                    }
                });

    }

    private void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Builds the view's drawing cache and returns that bitmap as the share thumbnail.
     */
    private Bitmap createBitmap(View view) {
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 生成二维码
     */
    private void shareLog(BrandRequestBodyBean idBody) {
        // The manager is created on first use and reused for later requests.
        if (mSolitaireManager == null && context != null)
            mSolitaireManager = new BrandManager(context);
        mSolitaireManager.shareLog(idBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<BrandRequestBodyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Replaces any earlier request so only the latest reply is handled.
                        if (mShareLogDisposable != null) {
                            mShareLogDisposable.dispose();
                        }
                        mShareLogDisposable = d;
                    }

                    @Override
                    public void onNext(BaseEntity<BrandRequestBodyBean> entrepreneurBeanBaseEntity) {
                        if (entrepreneurBeanBaseEntity != null && entrepreneurBeanBaseEntity.getData() != null
                                && !TextUtils.isEmpty(entrepreneurBeanBaseEntity.getData().getId())) {
                            // The QR image URL is the repository base URL plus a fixed page path
                            // and query, ending in the returned id; for an id of 42 it ends in
                            // "scene=42". The load is counted through the shared listener.
                            String baseUrl = MyApplication.getInstance().getRepositoryManager().getUrl();
                            String url = baseUrl+"dmn/createImage?pageUrl=pages/groupTransmit/solitaireDetail/solitaireDetail&platForm=119&scene="
                                    +entrepreneurBeanBaseEntity.getData().getId();
                            GlideApp.with(context)
                                    .load(url)
                                    .listener(mRequestListener)
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                    .into(mIvPrScan);//二维码
                        } else {
                            // A reply with no id cannot build a QR code, so the progress ends and
                            // a toast is shown.
                            closeProgress();
                            ToastUtils.makeTextShort("生成二维码出错请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeProgress();
                        ToastUtils.makeTextShort("生成二维码出错请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
