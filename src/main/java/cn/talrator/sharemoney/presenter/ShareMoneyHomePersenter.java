/*
 * Drives the share-to-earn home screen. It pages through shareable goods with an optional title
 * and category filter, loads categories, and refreshes the shop data kept in ShopPreferences. The
 * shop type decides whether a goods share opens ShareMoneyToWxActivity or the banner goods list is
 * loaded. It also turns server share ids into mini-program paths for the view. It can build a
 * WeChat mini-program message directly, which depends on the IWXAPI created in attachView. Most
 * requests pass the dialog flag fixed in the constructor.
 */
package cn.talrator.sharemoney.presenter;

import android.content.Intent;
import android.text.TextUtils;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.base.utils.presenter.UserPermissionPresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.sharemoney.activity.ShareMoneyToWxActivity;
import cn.talrator.sharemoney.api.ShareMoneyApi;
import cn.talrator.sharemoney.fragment.ShareMoneyHomeMvpView;
import cn.talrator.sharemoney.moudle.ShareDataBean;
import cn.talrator.sharemoney.moudle.ShareMoneyCategory;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsInfo;
import cn.talrator.sharemoney.moudle.ShareMoneyShareInfro;
import cn.talrator.sharemoney.moudle.ShopBannerGoodsList;
import cn.talrator.sharemoney.moudle.StoreDataModuleNew;

import com.bumptech.glide.Glide;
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

import java.util.List;
import java.util.Map;

/**
 * 分享赚首页Persenter
 */
public class ShareMoneyHomePersenter extends UserPermissionPresenter<ShareMoneyHomeMvpView> {
    /**
     * Appended as the id parameter of the one-key share path. It is public so the caller can set
     * it before sharing; a null or empty value leaves id blank.
     */
    public String mShareMoneyCategoryId;
    /**
     * Fixed at construction and used as the dialog flag by the goods list, store data, store share
     * and share link requests. shareMoneyGoodsCategory and getBannerGoodsList take their own flag
     * instead.
     */
    private boolean isShowDialog = false;
    private ShareMoneyApi mShareMoneyApi;
    private ShareMoneyCategory mShareMoneyCategory;
    private ShopPreferences mShopPreferences;
    /**
     * Created in attachView, so a WeChat request can only be sent after a view is attached.
     */
    private IWXAPI mIWXAPI;

    public ShareMoneyHomePersenter(boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
        mShopPreferences = ShopPreferences.getPreferences();
        mShareMoneyApi = mManager.obtainRetrofitService(ShareMoneyApi.class);
    }

    /**
     * 描述 获取分享赚钱商品列表
     */
    public void getShareMoneyGoodsInfoNewList(int page, int size, String title, String sort, String categoryId) {
        initMap();
        params.clear();
        params.put("page", page);
        params.put("size", size);
        params.put("shopId", ShopPreferences.getPreferences().getAccount().shopId);
        // Joins the optional parts with "|". Title "tea" plus category "5" gives
        // "title::tea|categoryId::5", one of them gives just that part, and neither gives "".
        String filter = "";
        if (!TextUtils.isEmpty(title)) {
            filter = "title::" + title;
        }
        if (!TextUtils.isEmpty(categoryId)) {
            if (!TextUtils.isEmpty(filter)) {
                filter += "|";
            }
            filter += "categoryId::" + categoryId;
        }
        // An empty filter is still sent as a key with "" rather than left out, and sort is
        // forwarded unchanged.
        params.put("filter", filter);
        params.put("sort", sort);

        toSubscribe(mShareMoneyApi.getShareMoneyGoodsInfoNewList(params), new BaseDisposableObserver<ShareMoneyGoodsInfo>() {
            @Override
            public void onHandleSuccess(ShareMoneyGoodsInfo shareMoenyGoodsInfo) {

                // A page without _embedded is treated as having no items, so the view adds its
                // footer instead of receiving a list.
                if (shareMoenyGoodsInfo._embedded != null) {
                    mMvpView.getGoodsList(shareMoenyGoodsInfo._embedded.content);
                } else {
                    mMvpView.addFootView();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        }, isShowDialog);
    }

    /**
     * 描述 获取分享赚商品分类
     */
    public void shareMoneyGoodsCategory(String activityId, String type, boolean isShowDialog) {
        toSubscribe(mShareMoneyApi.getShareMoneyGoodsCategory(activityId, type), new BaseDisposableObserver<List<ShareMoneyCategory>>() {
            @Override
            public void onHandleSuccess(List<ShareMoneyCategory> categoryEntitys) {

                mMvpView.shareMoneyGoodsCategory(categoryEntitys);
            }
        }, isShowDialog);
    }


    /**
     * 描述 获取店铺信息参数
     */
    public void getUpdateStoreData(final ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX shareMoenyGoodsInfo, String ShareTitle, String ShareHint) {

        toSubscribe(mShareMoneyApi.getStoreData2("" + ShopPreferences.getPreferences().getAccount().shopId), new BaseDisposableObserver<StoreDataModuleNew>() {
            @Override
            public void onHandleSuccess(StoreDataModuleNew storeDataModuleNew) {
                //设置最新的参数
                if (shareMoenyGoodsInfo != null) {//是商品分享
                    // Goods share branch. With no store data the share page opens straight away
                    // with the goods id.
                    if (storeDataModuleNew == null) {

                        /*跳小程序分享页面*/
                        Intent intent = new Intent();
                        intent.putExtra("id", shareMoenyGoodsInfo.id);
                        intent.setClass(mMvpView.getContext(), ShareMoneyToWxActivity.class);
                        mMvpView.getContext().startActivity(intent);
                    } else {
                        // Only cityCode, sourceType and isPickupPoint are copied into the
                        // base-module bean stored in ShopPreferences, so other readers of that
                        // bean see just these three fields.
                        cn.talrator.base.utils.bean.StoreDataModuleNew storeData = new cn.talrator.base.utils.bean.StoreDataModuleNew();

                        storeData.cityCode = storeDataModuleNew.city_code;
                        storeData.sourceType = storeDataModuleNew.sourceType;
                        storeData.isPickupPoint = storeDataModuleNew.isPickupPoint;
                        ShopPreferences.getPreferences().setStoreDataModuleNew(storeData);

                        // The share page opens unless the shop is both sourceType 10 and a pickup
                        // point. In that case this callback only stores the data.
                        if (storeData.sourceType != 10 || !storeData.isPickupPoint) {
                            /*跳小程序分享页面*/
                            Intent intent = new Intent();
                            intent.putExtra("id", shareMoenyGoodsInfo.id);
                            intent.setClass(mMvpView.getContext(), ShareMoneyToWxActivity.class);
                            mMvpView.getContext().startActivity(intent);
                        }
                    }
                } else {
                    // Without a goods item the request only refreshes the stored shop data. For
                    // sourceType 10 it also loads banner goods: shop type "1106" uses the shop's
                    // own id, "1002" uses partnerShopId, and any other code loads nothing.
                    if (storeDataModuleNew != null) {
                        cn.talrator.base.utils.bean.StoreDataModuleNew storeData = new cn.talrator.base.utils.bean.StoreDataModuleNew();

                        storeData.cityCode = storeDataModuleNew.city_code;
                        storeData.sourceType = storeDataModuleNew.sourceType;
                        storeData.isPickupPoint = storeDataModuleNew.isPickupPoint;
                        ShopPreferences.getPreferences().setStoreDataModuleNew(storeData);
                        if (storeDataModuleNew.sourceType == 10) {
                            if ("1106".equals(storeDataModuleNew.shopTypeCode)) {

                                getBannerGoodsList(storeDataModuleNew.id, false);
                            } else if ("1002".equals(storeDataModuleNew.shopTypeCode)) {
                                getBannerGoodsList(storeDataModuleNew.partnerShopId, false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onHandleError(String errCode, boolean isShowDialog) {
                super.onHandleError(errCode, isShowDialog);

            }
        }, isShowDialog);
    }

    /**
     * 描述 拿到店铺信息，陆续分享出去
     */
    public void getStoreDataToShare(final ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX shareMoenyGoodsInfo, final String shareUrlLink, String shopId) {
        toSubscribe(mShareMoneyApi.getStoreData2(shopId), new BaseDisposableObserver<StoreDataModuleNew>() {
            @Override
            public void onHandleSuccess(StoreDataModuleNew storeDataModuleNew) {
                if (storeDataModuleNew != null) {
                    // Same title shape as for a goods share: name "A" and tagline "B" give "【A】B".
                    // A null store response is ignored.
                    String shareTitle = TextUtils.concat("【", storeDataModuleNew.name, "】", storeDataModuleNew.shareTitleTagline).toString();

                    mMvpView.getStoreDataToShareSuccess(shareMoenyGoodsInfo, shareTitle, storeDataModuleNew.shareImageTagline, shareUrlLink);

                }
            }

        }, isShowDialog);
    }

    /**
     * 描述 拿到分享所必须的参数
     */
    public void getShareData(final ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX shareMoenyGoodsInfo) {

        initMap();
        params.clear();
        params.put("shareType", "2");
        params.put("goodsId", shareMoenyGoodsInfo.id);
        params.put("shareShopId", ShopPreferences.getPreferences().getAccount().shopId);

        toSubscribe(mShareMoneyApi.getShareGoodsData(params), new BaseDisposableObserver<ShareMoneyCategory>() {
            @Override
            public void onHandleSuccess(ShareMoneyCategory shareData) {
                // The shareId is trimmed before it becomes "pages/index/index?shareId=<id>", so
                // surrounding spaces do not reach the path.
                shareData.shareLink = "pages/index/index?shareId=" + shareData.shareId.trim();
                mMvpView.getShareDataSuccess(shareData, shareMoenyGoodsInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, true, false);
    }

    //一键分享，操作微信分享，分享出商品码
    private void getOneKeyShareDataSuccess(final ShareDataBean shareDataBean) {
        // Builds the WeChat message from the share image URL on an io thread and sends it on the
        // main thread. Both the success and failure paths close the view's progress indicator. The
        // disposable is registered through addDispose.
        addDispose(Observable.just(shareDataBean.getImage())
                .map(new Function<String, SendMessageToWX.Req>() {
                    @Override
                    public SendMessageToWX.Req apply(String s) throws Exception {
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        String shopId = ShopPreferences.getPreferences().getAccount().shopId;
                        String cityCode = ShopPreferences.getPreferences().getAccount().cityCode;

                        // The shopId, cityCode and id keys are always present even when empty.
                        // Shop "7", no city and category "3" give
                        // "pages/shareList/shareList?shopId=7&cityCode=&id=3".
                        String smallProgramPage = "pages/shareList/shareList?shopId=" + shopId;
                        if (!TextUtils.isEmpty(cityCode)) {
                            smallProgramPage += "&cityCode=" + cityCode;
                        } else {
                            smallProgramPage += "&cityCode=";
                        }
                        if (!TextUtils.isEmpty(mShareMoneyCategoryId)) {
                            smallProgramPage += "&id=" + mShareMoneyCategoryId;
                        } else {
                            smallProgramPage += "&id=";
                        }

                        miniProgramObj.webpageUrl = SqrRepositoryManager.BASEURL + smallProgramPage; // 兼容低版本的网页链接
                        // A release mini-program when SqrRepositoryManager.isSmallProgram is true,
                        // otherwise a preview build.
                        miniProgramObj.miniprogramType = (SqrRepositoryManager.isSmallProgram ? WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE : WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW);// 正式版:0，测试版:1，体验版:2
                        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                        miniProgramObj.path = smallProgramPage;            //小程序页面路径
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = shareDataBean.getName();                    // 小程序消息title
                        msg.description = "";               // 小程序消息desc
                        // Glide's submit().get() blocks until the bitmap is loaded, which is why
                        // this map runs on Schedulers.io(). A load failure reaches the error
                        // consumer, and bmpToByteArray receives 120 * 1024 = 122880 as its size
                        // argument.
                        msg.thumbData = ShareMoneyToWxActivity.bmpToByteArray(Glide.with(mMvpView.getContext()).asBitmap().load(s).submit().get(), 120 * 1024);  // 小程序消息封面图片

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Appending the current time in milliseconds gives each request its own
                        // transaction tag.
                        req.transaction = "miniProgram" + System.currentTimeMillis();
                        req.scene = SendMessageToWX.Req.WXSceneSession; // 目前只支持会话
                        req.message = msg;
                        return req;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendMessageToWX.Req>() {
                               // Runs on the main thread after the thumbnail is ready. The request
                               // goes to WeChat before progress closes, while the error consumer
                               // only closes progress.
                               @Override
                               public void accept(SendMessageToWX.Req req) throws Exception {
                                   mIWXAPI.sendReq(req);
                                   mMvpView.closeProgress();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mMvpView.closeProgress();
                               }
                           }
                ));
    }


    /**
     * 描述 收到分享所需的id，然后换取分享码，然后跳转分享页面
     */
    public void getShareLink(final ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX shareMoenyGoodsInfo, final String ShareTitle, final String ShareHint, Map<String, Object> map) {
        // The caller-built map is sent as is. The returned shareId becomes
        // "pages/shareList/shareList?shareId=<id>", and ShareHint fills the view's image slot.
        // Nothing reaches the view when no goods item is given.
        toSubscribe(mShareMoneyApi.getShareMoneyLinkId(map), new BaseDisposableObserver<ShareMoneyShareInfro>() {
            @Override
            public void onHandleSuccess(ShareMoneyShareInfro shareMoneyShareInfro) {

                if (shareMoenyGoodsInfo != null) {
                    //商品分享
                    String shareLink = "pages/shareList/shareList?shareId=" + shareMoneyShareInfro.shareId;
                    mMvpView.getStoreDataToShareSuccess(shareMoenyGoodsInfo, ShareTitle,
                            ShareHint, shareLink);
                }
            }
        }, isShowDialog);
    }
    /**
     * Forwards the goods list only when the response, its _embedded and its goods list are all
     * non-null.
     */
    public void getBannerGoodsList(String shopId, boolean isShowDialog) {
        toSubscribe(mShareMoneyApi.getBannerGoodsList(shopId), new BaseDisposableObserver<ShopBannerGoodsList>() {
            @Override
            public void onHandleSuccess(ShopBannerGoodsList shopBannerGoodsList) {
                if (shopBannerGoodsList != null && shopBannerGoodsList.get_embedded() != null && shopBannerGoodsList.get_embedded().getGoodsList() != null) {

                    mMvpView.getBannerGoodsListSuccess(shopBannerGoodsList.get_embedded().getGoodsList());
                }
            }

            // Left empty without calling super, so a banner failure skips the base observer's
            // error handling and the view hears nothing.
            @Override
            public void onHandleError(String errCode, boolean isShowDialog) {
            }
        }, isShowDialog);
    }
    @Override
    public void detachView() {
        // Drops the cached category before the base presenter detaches the view.
        mShareMoneyCategory = null;
        super.detachView();

    }

    @Override
    public void attachView(ShareMoneyHomeMvpView view) {
        super.attachView(view);

        // Uses the context of the view just attached, so it must come after super.attachView. The
        // third argument asks the SDK to check the app signature.
        mIWXAPI = WXAPIFactory.createWXAPI(mMvpView.getContext(), "YOUR_WX_APP_ID", true);
    }

}
