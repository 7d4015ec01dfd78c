/*
 * Screen that shares a goods item to WeChat, either as a mini-program card in a chat or as an
 * image posted to Moments. On start it asks the presenter for goods details by the intent's "id";
 * getShareId reads the details stored by getGoodsDetile, so the details must arrive before the
 * share id, and getShareId then builds a URL and fills a ViewPager with one fragment per goods
 * image. Both share buttons act on the page currently shown: the chat path loads that image as a
 * thumbnail off the main thread and sends a request through the WeChat SDK, while the Moments path
 * passes the fragment's picture path to JShare. A progress indicator opened by either share is
 * closed on error, through the handler after a JShare callback, or when the screen resumes.
 */
package cn.talrator.sharemoney.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.WechatMoments;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.jiguang.uitool.HandlerUtils;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.R2;
import cn.talrator.sharemoney.adapter.DepthPageTransformer;
import cn.talrator.sharemoney.fragment.ShareMoneyToWxFragment;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsDetailInfo;
import cn.talrator.sharemoney.presenter.ShareMoneyToWxPersenter;
import cn.talrator.utils.app.ToastUtils;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareMoneyToWxActivity extends BaseMVPActivity<ShareMoneyToWxMvp, ShareMoneyToWxPersenter>
        implements ShareMoneyToWxMvp, HandlerUtils.OnReceiveMessageListener {
    /**
     * WeChat SDK handle created in init; it is used both to check the installed WeChat's supported
     * API level and to send the chat share request.
     */
    private IWXAPI mIWXAPI;
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_operator)
    TextView mTitleOperator;
    @BindView(R2.id.title)
    RelativeLayout mTitle;
    @BindView(R2.id.tv_share_weixin)
    TextView mShareWeixin;
    @BindView(R2.id.tv_share_weixinf)
    TextView mShareWeixin1;
    @BindView(R2.id.sharemoney_cekbox_img)
    CheckBox mSharemoneyCekboxImg;
    @BindView(R2.id.sharemoney_towx_top_lin)
    LinearLayout mSharemoneyTowxTopLin;
    @BindView(R2.id.sharemoney_cekbox_url)
    CheckBox mSharemoneyCekboxUrl;
    @BindView(R2.id.sharemoney_towx_tottom_lin)
    LinearLayout mSharemoneyTowxTottomLin;
    @BindView(R2.id.sharemoney_towx_viewpage)
    ViewPager mSharemoneyTowxViewpage;
    /**
     * Holds one ShareMoneyToWxFragment per goods image and is filled only by initViewPager; page
     * index i matches index i in shareMoneyGoodsDetailInfo.image, and while the list is empty both
     * share buttons do nothing.
     */
    List<Fragment> fragments = new ArrayList<>();


    /**
     * Null until the presenter calls getGoodsDetile; getShareId then changes its goodsUrlSale.
     */
    private ShareMoneyGoodsDetailInfo shareMoneyGoodsDetailInfo;
    /**
     * Created in init; the JShare callbacks post to it, so their outcome is handled in
     * handlerMessage through this handler rather than inside the SDK callback.
     */
    private HandlerUtils.HandlerHolder shareHandler;

    /**
     * Each outcome becomes a message carrying a short text; callbacks that arrive before init has
     * created shareHandler are dropped.
     */
    private PlatActionListener mShareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (null != shareHandler) {
                Message message = shareHandler.obtainMessage();
                message.obj = "分享成功";
                shareHandler.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable) {
            if (null != shareHandler) {
                Message message = shareHandler.obtainMessage();
                message.obj = "分享失败:" + throwable.getMessage();
                shareHandler.sendMessage(message);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (null != shareHandler) {
                Message message = shareHandler.obtainMessage();
                message.obj = "分享取消";
                shareHandler.sendMessage(message);
            }
        }
    };


    @Override
    protected int setLayoutResID() {
        return R.layout.sharemoney_towx;
    }

    @Override
    public int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true); // 初始化微信api
        // Starts the load; the results come back through getGoodsDetile and getShareId.
        mPresenter.getShareGoodsInfo(getIntent().getStringExtra("id"));
        // Checked before the change listeners are attached, so this does not touch the URL box.
        mSharemoneyCekboxImg.setChecked(true);
        // A click on a box that is already checked toggles it off, and re-checking it here keeps
        // it on, so a box can only be cleared by checking the other one.
        mSharemoneyCekboxImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSharemoneyCekboxImg.isChecked())
                    mSharemoneyCekboxImg.setChecked(true);
            }
        });
        mSharemoneyCekboxUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSharemoneyCekboxUrl.isChecked())
                    mSharemoneyCekboxUrl.setChecked(true);
            }
        });
        // Together with the listener below, checking either box unchecks the other, so exactly one
        // box stays checked.
        mSharemoneyCekboxUrl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSharemoneyCekboxImg.setChecked(false);
                }
            }
        });
        mSharemoneyCekboxImg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSharemoneyCekboxUrl.setChecked(false);
                }
            }
        });
        shareHandler = new HandlerUtils.HandlerHolder(this);
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fragments exist only after getShareId has run, so this also ignores taps made
                // before the details and share id have loaded.
                if (fragments.isEmpty()) return;
                // A WeChat install reporting a support level below this value is treated as unable
                // to share, and the tap ends with a toast.
                if (mIWXAPI.getWXAppSupportAPI() < 570425345) {
                    ToastUtils.makeTextShort("您未安装微信，不支持微信分享");
                    return;
                }
                showProgress();
                // Picks the image for the page currently shown by index, which relies on pages and
                // images sharing indexes.
                Observable.just(shareMoneyGoodsDetailInfo.image.get(mSharemoneyTowxViewpage.getCurrentItem())).map(new Function<String, SendMessageToWX.Req>() {
                    @Override
                    public SendMessageToWX.Req apply(String imgUrl) throws Exception {
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = SqrRepositoryManager.BASEURL + shareMoneyGoodsDetailInfo.goodsUrlSale; // 兼容低版本的网页链接
                        miniProgramObj.miniprogramType = SqrRepositoryManager.isSmallProgram ? WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE : WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
                        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                        miniProgramObj.path = shareMoneyGoodsDetailInfo.goodsUrlSale;            //小程序页面路径；
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = shareMoneyGoodsDetailInfo.title;                    // 小程序消息title
                        msg.description = shareMoneyGoodsDetailInfo.outline;               // 小程序消息desc
                        // submit().get() blocks until the bitmap is loaded, which is why the chain
                        // runs on the io scheduler; a load failure goes to the error consumer.
                        Bitmap bmp = Glide.with(ShareMoneyToWxActivity.this).asBitmap().load(imgUrl).submit().get();
                        // 120 * 1024 = 122880 bytes is the size cap passed to bmpToByteArray.
                        msg.thumbData = bmpToByteArray(bmp, 120 * 1024);  // 小程序消息封面图片
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Appending the current time gives each request a distinct transaction
                        // string.
                        req.transaction = "miniProgram" + System.currentTimeMillis();
                        req.scene = SendMessageToWX.Req.WXSceneSession;   // 会话
                        req.message = msg;
                        return req;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SendMessageToWX.Req>() {
                    @Override
                    public void accept(SendMessageToWX.Req req) throws Exception {
                        // Runs on the main thread; progress stays open here and is closed by
                        // onResume when the user comes back from WeChat.
                        mIWXAPI.sendReq(req);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure while building the request only closes progress; no message
                        // is shown.
                        closeProgress();
                    }
                });
            }
        });
        mShareWeixin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragments.isEmpty()) return;
                if (mIWXAPI.getWXAppSupportAPI() < 570425345) {
                    ToastUtils.makeTextShort("您未安装微信，不支持微信分享");
                    return;
                }
                showProgress();
                Observable.just(new ShareParams()).map(new Function<ShareParams, ShareParams>() {
                    @Override
                    public ShareParams apply(ShareParams shareParams) throws Exception {
                        shareParams.setShareType(2);
                        // The cast holds because initViewPager adds only ShareMoneyToWxFragment
                        // instances; the path comes from the fragment on the current page.
                        shareParams.setImagePath(((ShareMoneyToWxFragment) fragments.get(mSharemoneyTowxViewpage.getCurrentItem())).getPicPath());
                        return shareParams;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ShareParams>() {
                    @Override
                    public void accept(ShareParams shareParams) throws Exception {
                        // The outcome reaches mShareListener, which posts to shareHandler, and
                        // handlerMessage then closes progress.
                        JShareInterface.share(WechatMoments.Name, shareParams, mShareListener);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        closeProgress();
                    }
                });
            }
        });

    }

    /**
     * shareId is the URL built in getShareId, and each fragment receives it together with its own
     * image index.
     */
    private void initViewPager(String shareId) {
        for (int i = 0; i < shareMoneyGoodsDetailInfo.image.size(); i++)
            fragments.add(ShareMoneyToWxFragment.newInstance(shareMoneyGoodsDetailInfo, i, shareId));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, null);
        // Keeps up to three pages on each side of the current one alive, so nearby fragments are
        // not rebuilt while swiping.
        mSharemoneyTowxViewpage.setOffscreenPageLimit(3);
        mSharemoneyTowxViewpage.setPageMargin(QMUIDisplayHelper.dp2px(this, 25));
        mSharemoneyTowxViewpage.setPageTransformer(false, new DepthPageTransformer());
        mSharemoneyTowxViewpage.setAdapter(fragmentAdapter);
        // Passing false jumps to the first page without a scroll animation.
        mSharemoneyTowxViewpage.setCurrentItem(0, false);

    }


    @Override
    protected ShareMoneyToWxPersenter createPresenter() {
        return new ShareMoneyToWxPersenter();
    }

    /**
     * Only stores the details; getShareId reads this field, so this call must come first.
     */
    @Override
    public void getGoodsDetile(ShareMoneyGoodsDetailInfo shareMoneyGoodsDetailInfo) {
        this.shareMoneyGoodsDetailInfo = shareMoneyGoodsDetailInfo;
    }

    @Override
    public void getShareId(String shareId) {
        // Appends the current shop id to the sale path, which the chat share uses as the
        // mini-program path and as the web page URL suffix; each call appends it again.
        shareMoneyGoodsDetailInfo.goodsUrlSale = shareMoneyGoodsDetailInfo.goodsUrlSale + "&shopId=" + ShopPreferences.getPreferences().getAccount().shopId;
        String url;
        if (SqrRepositoryManager.isSmallProgram) {
            url = shareMoneyGoodsDetailInfo.smallProgram + "shareId::" + shareId;
            // Strips a leading slash. For example, smallProgram "/pages/a?id=5&" with shareId "x"
            // gives "/pages/a?id=5&shareId::x", then "//pages/a?id=5&shareId::x", then
            // "pages/a?id=5&shareId::x"; any other "//" in the string is removed as well.
            if (url.startsWith("/")) {
                url = ("/" + url).replace("//", "");
            }
        } else {
            // In the other mode the share id goes into a relative code-creation path that names a
            // fixed shop page.
            url = "shp/wechats/create-code?page=pages/shop/shop&scene=id=" + shareId;
        }
        initViewPager(url);
    }

    // 把Bitmap转成byte
    public static byte[] bmpToByteArray(final Bitmap bmp, final int ideafaction) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int i = 100;
        while (baos.toByteArray().length > ideafaction) {  //循环判断压缩后图片是否大于限制,大于继续压缩
            // 清空baos
            baos.reset();
            // 按质量i压缩，把压缩后的数据存放到baos中
            bmp.compress(Bitmap.CompressFormat.JPEG, i, baos);
            // 每次都减少10
            i -= 10;
            // i reaches 10 right after the quality-20 attempt, so quality 10 is never tried.
            if (i == 10) {
                break;
            }
        }
        return baos.toByteArray();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from WeChat after a chat share resumes this screen, and that is what closes
        // the progress opened for that share.
        closeProgress();
    }

    @Override
    public void handlerMessage(Message message) {
        closeProgress();
    }
}
