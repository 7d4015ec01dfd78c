/*
 * Backs the goods add/edit screen: it loads shop categories, store settings and existing goods
 * details, checks the form, builds the JSON body for saving, and uploads images and video,
 * reporting each result to the view through mMvpView. Most calls first read the account's
 * shopTypeCode, and the value "1105" switches them to the QYG endpoints and to a different price
 * mapping. The two detail loaders and the category loader parse the raw ResponseBody JSON
 * themselves on an io thread, while the other calls rely on BaseDefaultObserver and the base
 * applySchedulers transformer. Both submit methods share setGoodsInfo, which reads
 * goods_sku.get(0) unguarded, so a caller needs the non-empty sku list that
 * isSubmitGoodsParamsValid checks for.
 */
package cn.talrator.goods.presenter;

import android.text.TextUtils;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.CustomUtils;
import cn.talrator.base.utils.FileUtils;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.StoreDataModuleNew;
import cn.talrator.base.utils.bean.scan.ScanGoodsInfo;
import cn.talrator.goods.api.GoodsApi;
import cn.talrator.goods.moudle.GoodsCodeBean;
import cn.talrator.goods.moudle.GoodsDetail;
import cn.talrator.goods.moudle.GoodsDetailQYG;
import cn.talrator.goods.moudle.GoodsInfoNew;
import cn.talrator.goods.moudle.GoodsPicture;
import cn.talrator.goods.moudle.GoodsSkuInfo;
import cn.talrator.goods.moudle.GoodsSqrsInfo;
import cn.talrator.goods.moudle.GoodsTypes;
import cn.talrator.goods.view.AddOrEditGoodsNewActivityMvpView;
import cn.talrator.merchant.library.mvp.model.bean.UserIcon;
import cn.talrator.merchant.library.mvp.presenter.BaseUpLoadPresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.ImageFactory;
import cn.talrator.utils.app.ToastUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits mManager, mCoreApi, mMvpView, applySchedulers and addDispose from BaseUpLoadPresenter,
 * since none of them is declared here; the single-path updateImage further down overrides a method
 * of that base class.
 */
public class AddOrEditGoodsNewActivityPresenter extends BaseUpLoadPresenter<AddOrEditGoodsNewActivityMvpView> {

    /**
     * Both Retrofit services are created once, when the presenter is built, from the inherited
     * mManager, so every request made by this presenter goes through the same two instances.
     */
    private GoodsApi goodsApi = mManager.obtainRetrofitService(GoodsApi.class);
    private BaseUserPermissApi mBaseApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);

    /**
     * Fetches the store record for the logged-in shop and saves its mainBusinessId into
     * ShopPreferences; the view is never called, and a null payload leaves the saved value as it
     * was.
     */
    public void getStoreBaseInfo() {
        mBaseApi.getStoreData2(ShopPreferences.getPreferences().getAccount().shopId)
                .compose(this.applySchedulers(true))
                .subscribe(new BaseDefaultObserver<StoreDataModuleNew>() {
                    @Override
                    public void onHandleSuccess(StoreDataModuleNew data) {
                        if (data != null) {
                            ShopPreferences.getPreferences().setShopMainId(data.mainBusinessId);
                        }
                    }
                });
    }

    /**
     * Loads the shop's goods categories for setGoodsTypes2. The body is parsed by hand inside
     * flatMap: re_code "0" is success, and re_result._embedded.content is read as an array of
     * objects with name and id. Observable.fromArray given a single list emits that whole list as
     * one item, so onNext is called once with every category.
     */
    public void getAllSortGoodsTypeNew2() {
        goodsApi.getGoodsTypeShopId(ShopPreferences.getPreferences().getAccount().shopId + "")
                .flatMap(new Function<ResponseBody, ObservableSource<List<GoodsTypes>>>() {
                    @Override
                    public ObservableSource<List<GoodsTypes>> apply(ResponseBody responseBody) throws Exception {
                        XLog.d("getAllSortGoodsTypeNew+flatMap2" + Thread.currentThread());
                        // ResponseBody.string() reads the whole body and closes it, so the body
                        // can only be consumed here, once.
                        JSONObject jsonObj = new JSONObject(responseBody.string());
                        if (jsonObj.optString("re_code").equals("0")) {
                            // On success the payload must contain re_result, then _embedded, then
                            // content, because each optJSONObject step returns null when its key
                            // is missing.
                            JSONArray contentArr = jsonObj.optJSONObject("re_result").optJSONObject("_embedded").optJSONArray("content");
                            List<GoodsTypes> goodsSortList = new ArrayList<>();
                            for (int i = 0; i < contentArr.length(); i++) {
                                JSONObject info = contentArr.optJSONObject(i);
                                GoodsTypes bean = new GoodsTypes();
                                bean.setName(info.optString("name"));
                                // optString turns any id into text, so a numeric id 12 is stored
                                // as "12", which is the form later passed back as category_id.
                                bean.setId(info.optString("id"));
                                goodsSortList.add(bean);
                            }
                            return Observable.fromArray(goodsSortList);
                        } else {
                            // On any other re_code the view is not updated. A non-empty
                            // re_message is shown as a toast, and onError shows the failure.
                            if (!TextUtils.isEmpty(jsonObj.optString("re_message"))) {
                                ToastUtils.makeTextShort(jsonObj.optString("re_message"));
                            }
                        }
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GoodsTypes>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to the base presenter through addDispose, unlike
                        // the detail loaders below, which ignore it.
                        addDispose(disposable);
                    }

                    @Override
                    public void onNext(List<GoodsTypes> goodsTypesList) {
                        XLog.d("getAllSortGoodsTypeNew+onNext" + Thread.currentThread());
                        // observeOn(mainThread) above means this runs on the main thread, so the
                        // view can be updated directly.
                        mMvpView.setGoodsTypes2(goodsTypesList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mMvpView.showToast("获取商品分类失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 提交商品修改
     *
     * @param isEdit
     * @param code
     * @param id
     * @param image
     * @param contentImage
     * @param goodsVideo
     * @param buyPoint
     * @param longMap
     * @param title
     * @param category_id
     * @param distributionType
     * @param goods_sku
     * @param commission
     * @param goodsDetail
     * @param goodsTag
     * @param retailPrice
     */
    public void submitGoodsEdit(boolean isEdit, String code, String id, List<String> image, List<String> contentImage, String goodsVideo, String buyPoint, String longMap, String title, String category_id, String distributionType, ArrayList<GoodsSkuInfo> goods_sku, String commission, String goodsDetail, String goodsTag, String retailPrice) {
        // Saves changes to existing goods. The body comes from setGoodsInfo, where isEdit decides
        // whether the goods id is included, and it is posted to submitGoodsEditQYG for shop type
        // "1105" or to submitGoodsEdit otherwise. Only success reaches the view, through
        // submitGoodsSuccess; failures are left to BaseDefaultObserver's default handling.
        RequestBody requestBody = setGoodsInfo(isEdit, code, id, image, contentImage, goodsVideo, buyPoint, longMap, title, category_id, distributionType, goods_sku, commission, goodsDetail, goodsTag, retailPrice);
        XLog.e("添加商品" + requestBody.toString());
        if ("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
            //QYG 提交商品修改
            goodsApi.submitGoodsEditQYG(requestBody)
                    .compose(this.applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<String>() {
                        @Override
                        public void onHandleSuccess(String data) {
                            mMvpView.submitGoodsSuccess();
                        }
                    });
        } else {
            //提交商品修改
            goodsApi.submitGoodsEdit(requestBody)
                    .compose(this.applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<String>() {
                        @Override
                        public void onHandleSuccess(String data) {
                            mMvpView.submitGoodsSuccess();
                        }
                    });
        }
    }

    /**
     * 提交商品
     *
     * @param isEdit
     * @param code
     * @param id
     * @param image
     * @param contentImage
     * @param goodsVideo
     * @param buyPoint
     * @param longMap
     * @param title
     * @param category_id
     * @param distributionType
     * @param goods_sku
     * @param commission
     * @param goodsDetail
     * @param goodsTag
     * @param retailPrice
     */
    public void submitGoodsInfo(boolean isEdit, String code, String id, List<String> image, List<String> contentImage, String goodsVideo, String buyPoint, String longMap, String title, String category_id, String distributionType, ArrayList<GoodsSkuInfo> goods_sku, String commission, String goodsDetail, String goodsTag, String retailPrice) {
        // Creates new goods with the same body builder as submitGoodsEdit; only the endpoint
        // differs, submitGoodsInfoQYG for shop type "1105" and submitGoodsInfo2 for every other
        // shop type.
        RequestBody requestBody = setGoodsInfo(isEdit, code, id, image, contentImage, goodsVideo, buyPoint, longMap, title, category_id, distributionType, goods_sku, commission, goodsDetail, goodsTag, retailPrice);
        XLog.e("添加商品" + requestBody.toString());
        if ("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
            //QYG 新增商品
            goodsApi.submitGoodsInfoQYG(requestBody)
                    .compose(this.applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<String>() {
                        @Override
                        public void onHandleSuccess(String data) {
                            mMvpView.submitGoodsSuccess();
                        }
                    });
        } else {
            //新增商品
            goodsApi.submitGoodsInfo2(requestBody)
                    .compose(this.applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<String>() {
                        @Override
                        public void onHandleSuccess(String data) {
                            mMvpView.submitGoodsSuccess();
                        }
                    });
        }
    }

    /**
     * 设置提交参数
     *
     * @param isEdit
     * @param code
     * @param id
     * @param image
     * @param contentImage
     * @param goodsVideo
     * @param buyPoint
     * @param longMap
     * @param title
     * @param category_id
     * @param distributionType
     * @param goods_sku
     * @param commission
     * @param goodsDetail
     * @param goodsTag
     * @param retailPrice
     * @return 提交用的请求体
     */
    private RequestBody setGoodsInfo(boolean isEdit, String code, String id, List<String> image, List<String> contentImage, String goodsVideo, String buyPoint, String longMap, String title, String category_id, String distributionType, ArrayList<GoodsSkuInfo> goods_sku, String commission, String goodsDetail, String goodsTag, String retailPrice) {
        // Maps the form values onto a GoodsSqrsInfo and serializes it with Gson into a JSON
        // request body. Several fields are fixed here, such as bonus "0", pickupPoint "allPoints",
        // distributionType 2, onLineType "1" and isShareGoods 1. Only goods_sku.get(0) is read,
        // and its price goes through Double.valueOf, so an empty list or non-numeric price throws
        // before any request is made.
        GoodsSqrsInfo info = new GoodsSqrsInfo();
        info.goodsTag = goodsTag;
        if (isEdit) {
            // Only edits set the id; a new goods body never has this field assigned.
            info.id = "" + id;
        }
        //商品编码不为空时才设置
        if (!TextUtils.isEmpty(code)) {
            // A null or empty code leaves info.code at its default instead of sending an empty
            // string.
            info.code = code;
        }
        info.contentImage = contentImage;
        info.goodsDetail = goodsDetail;
        //图片
        info.image = image;
        //商品视频
        info.goodsVideo = goodsVideo;
        //购买说明
        info.buyPoint = buyPoint;
        //长图
        info.longMap = longMap;
        //固定为空
        info.icon = "";
        info.shopId = ShopPreferences.getPreferences().getAccount().shopId;
        //商品标题
        info.title = title;
        info.bonus = "0";
        //销售渠道
        info.saleChannel = 0;

        //提货点： allPoints 全网点
        info.pickupPoint = "allPoints";
        //虚拟销量
        info.saleVirtualCount = 0;

        //默认0
        info.platformCharge = "0";
        //是否是分享商品
        info.isShareGoods = 1;
        // Price fields depend on shop type. For "1105" the first sku's price becomes costPrice and
        // its discountPrice is sent, with retailPrice and outline taken from the parameters. Other
        // shops send the sku price as price and limit_price as discountPrice, e.g. price "12.5"
        // gives price 12.5.
        if ("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
            //原价
            info.costPrice = Double.valueOf(goods_sku.get(0).price);
            info.retailPrice = retailPrice;
            info.outline = goodsDetail;
            //限时价格
            info.discountPrice = goods_sku.get(0).discountPrice;
        } else {
            //商品价格
            info.price = Double.valueOf(goods_sku.get(0).price);
            //成本价
            if (CustomUtils.isDouble(goods_sku.get(0).costPrice)) {
                info.costPrice = Double.valueOf(goods_sku.get(0).costPrice);
            }
            //提点金额
            info.commission = commission;
            //限时价格
            info.discountPrice = goods_sku.get(0).limit_price;
        }


        //是否是区域专属商品
        info.isRegionShopGoods = "1";
        //店铺商品来源
        info.source = "0";
        //配送方式
        info.distributionType = 2;
        //启用省市区编码
        ArrayList<String> citycode = new ArrayList<>();
        citycode.add("999999");
        info.citycode = citycode;
        info.buyType = 0;
        //商品分类id
        info.categoryId = category_id;
        //是否上架
        info.onLineType = "1";
        //商品规格 价格列表
        ArrayList<GoodsSqrsInfo.SkuInfosBean> priceAttr = new ArrayList<>();
        //规格属性值
        ArrayList<GoodsSqrsInfo.PropertyValues> infos = new ArrayList<>();
        //所有规格属性
        ArrayList<GoodsSqrsInfo.Property> property = new ArrayList<GoodsSqrsInfo.Property>();
        //预售
        info.saleStartTime = "";

        //读取设置的信息，存入提交商品的数组（只取第一个规格）
        for (int i = 0; i < 1; i++) {
            GoodsSqrsInfo.SkuInfosBean attr = new GoodsSqrsInfo.SkuInfosBean();
            attr.price = Double.valueOf(goods_sku.get(i).price);
            attr.charges = Double.valueOf(commission);
            attr.discountPrice = goods_sku.get(i).limit_price;
            attr.costPrice = goods_sku.get(i).costPrice;
            attr.stock = goods_sku.get(i).sku;
            // The goods-level stock mirrors the stock of the single sku that is sent.
            info.stock = goods_sku.get(i).sku;
            // spStr joins the property name and the value with a pipe, so sku_key "Color" and
            // key_name "Red" give "Color|Red".
            attr.spStr = goods_sku.get(i).sku_key + "|" + goods_sku.get(i).key_name;
            attr.spidStr = goods_sku.get(i).spidStr;
            attr.id = goods_sku.get(i).id;
            attr.icon = goods_sku.get(i).icon;
            priceAttr.add(attr);

            GoodsSqrsInfo.Property p = new GoodsSqrsInfo.Property();
            p.name = goods_sku.get(i).sku_key;
            p.id = goods_sku.get(i).skuPropertiesId;

            GoodsSqrsInfo.PropertyValues pv = new GoodsSqrsInfo.PropertyValues();
            pv.propertyValue = goods_sku.get(i).key_name;
            pv.id = goods_sku.get(i).PropertyValuesId;
            infos.add(pv);
            // p.propertyValues refers to the same infos list that collects each value added in the
            // loop.
            p.propertyValues = infos;
            p.sort = "0";
            property.add(p);
        }

        //设置提交数据的价格列表
        info.skuInfos = priceAttr;
        //设置提交数据的规格属性
        ArrayList<GoodsSqrsInfo.Property> propertys = new ArrayList<GoodsSqrsInfo.Property>();
        // Only the first property is sent, matching the single pass of the loop above.
        propertys.add(property.get(0));
        info.skuProperties = propertys;

        // The Gson JSON is what reaches the server, sent as application/json with UTF-8, and it is
        // also written to the debug log.
        String json = new Gson().toJson(info);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        XLog.d(json);
        return requestBody;
    }


    /**
     * 获取商品详情
     *
     * @param goods_id
     */
    public void getShopGoodsDetail(String goods_id) {
        // Chooses the detail loader by shop type: "1105" reads GoodsDetailQYG, any other type
        // reads GoodsDetail; both deliver a GoodsInfoNew to getGoodsInfoDetail.
        if ("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode))
            getShopGoodsDetail2(goods_id);//获取 QYG 的商品详情
        else
            getShopGoodsDetail1(goods_id);
    }

    /**
     * 获取商品详情
     *
     * @param goods_id
     */
    private void getShopGoodsDetail1(String goods_id) {
        // Loads one standard goods item and maps GoodsDetail onto the GoodsInfoNew the form uses.
        // observeOn(Schedulers.io()) after the base transformer moves the JSON mapping onto an io
        // thread, and the later observeOn(mainThread) brings the result back for the view. Any
        // exception in the mapping ends in onError, which shows the detail failure toast.
        goodsApi.getShopGoodsDetail2(goods_id)
                .compose(this.applySchedulers(true))
                .observeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<GoodsInfoNew>>() {
                    @Override
                    public ObservableSource<GoodsInfoNew> apply(ResponseBody responseBody) throws Exception {
                        JSONObject jsonObj = new JSONObject(responseBody.string());
                        if (jsonObj.optString("re_code").equals("0")) {
                            JSONObject goodsInfo = jsonObj.optJSONObject("re_result");
                            // Gson fills the typed GoodsDetail, while the raw JSONObject is still
                            // used below to test whether the image arrays are present.
                            GoodsDetail detail = GsonUtil.fromJson(goodsInfo.toString(), GoodsDetail.class);
                            GoodsInfoNew goodsInfoNew = new GoodsInfoNew();
                            goodsInfoNew.id = detail.id;
                            goodsInfoNew.onLineType = detail.onLineType;
                            if (detail._embedded != null) {
                                if (detail._embedded.category != null) {
                                    // pid and pid_name are only set when both _embedded and its
                                    // category exist; the numeric id is turned into text.
                                    goodsInfoNew.pid = detail._embedded.category.id + "";
                                    goodsInfoNew.pid_name = detail._embedded.category.name;
                                }
                            }
                            //商品名字
                            goodsInfoNew.name = detail.title;
                            //原价
                            goodsInfoNew.price = detail.price;
                            // limitedNum goes through String.valueOf, so a missing value shows up
                            // as that type's default text, and the same number is repeated below
                            // as limit_buy_nums.
                            goodsInfoNew.limitedNum = String.valueOf(detail.limitedNum);
                            //小店分类
                            goodsInfoNew.shopCategoryId = detail.shopCategoryId;
                            goodsInfoNew.shopCategoryName = detail.shopCategoryName;
                            //预售日期
                            goodsInfoNew.saleStartTime = detail.saleStartTime;
                            //商品图片
                            if (goodsInfo.has("image") && goodsInfo.optJSONArray("image").length() > 0) {
                                List<String> bannerS = new ArrayList<>();
                                for (int i = 0; i < detail.image.size(); i++) {
                                    bannerS.add(detail.image.get(i));
                                }
                                goodsInfoNew.img_arr = bannerS;
                            }
                            //详情图片
                            if (goodsInfo.has("contentImage") && goodsInfo.optJSONArray("contentImage").length() > 0) {
                                List<String> bannerS = new ArrayList<>();
                                for (int i = 0; i < detail.contentImage.size(); i++) {
                                    bannerS.add(detail.contentImage.get(i));
                                }
                                goodsInfoNew.contentImage = bannerS;
                            } else {
                                goodsInfoNew.contentImage = new ArrayList<>();
                            }
                            //商品编码
                            goodsInfoNew.code = detail.code;
                            //商品类型
                            goodsInfoNew.buy_type = detail.buyType + "";
                            //配送方式
                            goodsInfoNew.distributionType = detail.distributionType;
                            //限购数量
                            goodsInfoNew.limit_buy_nums = detail.limitedNum + "";
                            //运营说明
                            goodsInfoNew.description = detail.outline;
                            //商品详情
                            goodsInfoNew.goodsDetail = detail.goodsDetail;
                            //起始时间
                            goodsInfoNew.limitedStartTime = detail.limitedStartTime;
                            //结束时间
                            goodsInfoNew.limitedStopTime = detail.limitedStopTime;
                            //商品编码
                            goodsInfoNew.code = detail.code;
                            //提点
                            goodsInfoNew.commission = detail.commission;
                            goodsInfoNew.bonus = detail.bonus;

                            //商品视频
                            goodsInfoNew.goodsVideo = detail.goodsVideo;
                            //购买说明
                            goodsInfoNew.buyPoint = detail.buyPoint;
                            //长图
                            goodsInfoNew.longMap = detail.longMap;
                            //商品标签
                            goodsInfoNew.goodsTag = detail.goodsTag;

                            //规格列表
                            List<GoodsDetail.SkuInfosBean> skuInfos = detail.skuInfos;
                            // Each skuInfos entry becomes a GoodsSkuInfo paired by index with the
                            // i-th value of the first skuProperties entry, so that property needs
                            // at least as many values as there are skus. Every entry takes the
                            // goods-level costPrice, and m_price comes from the first sku's
                            // discountPrice.
                            ArrayList<GoodsSkuInfo> skuList = new ArrayList<>();
                            if (skuInfos != null && skuInfos.size() > 0) {
                                String price = skuInfos.get(0).price;
                                goodsInfoNew.m_price = skuInfos.get(0).discountPrice;
                                for (int i = 0; i < skuInfos.size(); i++) {
                                    GoodsSkuInfo skuInfo = new GoodsSkuInfo();
                                    skuInfo.price = skuInfos.get(i).price + "";
                                    skuInfo.costPrice = detail.costPrice + "";
                                    skuInfo.limit_price = skuInfos.get(i).discountPrice + "";
                                    if (detail.skuProperties != null && detail.skuProperties.size() > 0) {
                                        skuInfo.sku_key = detail.skuProperties.get(0).name;
                                        skuInfo.key_name = detail.skuProperties.get(0).propertyValues.get(i).propertyValue;
                                        skuInfo.PropertyValuesId = detail.skuProperties.get(0).propertyValues.get(i).id;
                                        skuInfo.skuPropertiesId = detail.skuProperties.get(0).id;
                                    }
                                    skuInfo.id = skuInfos.get(i).id;
                                    skuInfo.spidStr = skuInfos.get(i).spidStr;
                                    skuInfo.icon = skuInfos.get(i).icon;
                                    skuInfo.charges = skuInfos.get(i).charges;
                                    skuInfo.stockInfinite = skuInfos.get(i).stockInfinite;
                                    // A stock of exactly 999999 sets is_limitless to "1" and keeps
                                    // sku as "999999"; any other stock, e.g. 25, gives
                                    // is_limitless "0" and sku "25".
                                    if (skuInfos.get(i).stock == 999999) {
                                        skuInfo.is_limitless = "1";
                                        skuInfo.sku = "999999";
                                    } else {
                                        skuInfo.is_limitless = "0";
                                        skuInfo.sku = skuInfos.get(i).stock + "";
                                    }
                                    skuList.add(skuInfo);
                                }
                            }
                            // String concatenation turns a missing saleStartTime into the text
                            // "null".
                            goodsInfoNew.pre_sale_info = detail.saleStartTime + "";
                            goodsInfoNew.goods_sku = skuList;
                            // sku holds the goods-level stock as text, separate from the per-sku
                            // stock strings in goods_sku.
                            goodsInfoNew.sku = detail.stock + "";
                            return Observable.just(goodsInfoNew);
                        } else {
                            if (!TextUtils.isEmpty(jsonObj.optString("re_message"))){
                                ToastUtils.makeTextShort(jsonObj.optString("re_message"));
                            }
                        }
                        return null;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsInfoNew>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(GoodsInfoNew goodsInfo) {
                        XLog.d("getShopGoodsDetail+onNex" + Thread.currentThread());
                        mMvpView.getGoodsInfoDetail(goodsInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mMvpView.showToast("获取商品详情失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取 QYG 商品详情
     *
     * @param goods_id
     */
    private void getShopGoodsDetail2(String goods_id) {
        // Loads one QYG goods item with the same flow and threading as getShopGoodsDetail1. The
        // mapping differs: price is taken from costPrice, retailPrice and the goods-level
        // discountPrice are copied, bonus comes from the first sku's charges, and no per-sku
        // costPrice is set.
        goodsApi.getShopGoodsDetailQYG(goods_id)
                .compose(this.applySchedulers(true))
                .observeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<GoodsInfoNew>>() {
                    @Override
                    public ObservableSource<GoodsInfoNew> apply(ResponseBody responseBody) throws Exception {
                        JSONObject jsonObj = new JSONObject(responseBody.string());
                        if (jsonObj.optString("re_code").equals("0")) {
                            JSONObject goodsInfo = jsonObj.optJSONObject("re_result");
                            GoodsDetailQYG detail = GsonUtil.fromJson(goodsInfo.toString(), GoodsDetailQYG.class);
                            GoodsInfoNew goodsInfoNew = new GoodsInfoNew();
                            goodsInfoNew.id = detail.id;
                            goodsInfoNew.onLineType = detail.onLineType;
                            if (detail._embedded != null) {
                                if (detail._embedded.category != null) {
                                    goodsInfoNew.pid = detail._embedded.category.id + "";
                                    goodsInfoNew.pid_name = detail._embedded.category.name;
                                }
                            }
                            //商品名字
                            goodsInfoNew.name = detail.title;
                            //原价
                            goodsInfoNew.price = detail.costPrice;
                            goodsInfoNew.limitedNum = String.valueOf(detail.limitedNum);
                            //零售价
                            goodsInfoNew.retailPrice = detail.retailPrice;
                            //小店分类
                            goodsInfoNew.shopCategoryId = detail.shopCategoryId;
                            goodsInfoNew.shopCategoryName = detail.shopCategoryName;
                            //预售日期
                            goodsInfoNew.saleStartTime = detail.saleStartTime;
                            //商品图片
                            if (goodsInfo.has("image") && goodsInfo.optJSONArray("image").length() > 0) {
                                List<String> bannerS = new ArrayList<>();
                                for (int i = 0; i < detail.image.size(); i++) {
                                    bannerS.add(detail.image.get(i));
                                }
                                goodsInfoNew.img_arr = bannerS;
                            }
                            //详情图片
                            if (goodsInfo.has("contentImage") && goodsInfo.optJSONArray("contentImage").length() > 0) {
                                List<String> bannerS = new ArrayList<>();
                                for (int i = 0; i < detail.contentImage.size(); i++) {
                                    bannerS.add(detail.contentImage.get(i));
                                }
                                goodsInfoNew.contentImage = bannerS;
                            } else {
                                goodsInfoNew.contentImage = new ArrayList<>();
                            }
                            //商品编码
                            goodsInfoNew.code = detail.code;
                            //商品类型
                            goodsInfoNew.buy_type = detail.buyType + "";
                            //配送方式
                            goodsInfoNew.distributionType = detail.distributionType;
                            //限购数量
                            goodsInfoNew.limit_buy_nums = detail.limitedNum + "";
                            //运营说明
                            goodsInfoNew.description = detail.outline;
                            //商品详情
                            goodsInfoNew.goodsDetail = detail.goodsDetail;
                            //起始时间
                            goodsInfoNew.limitedStartTime = detail.limitedStartTime;
                            //结束时间
                            goodsInfoNew.limitedStopTime = detail.limitedStopTime;
                            //商品编码
                            goodsInfoNew.code = detail.code;
                            //提点
                            goodsInfoNew.commission = detail.commission;

                            //商品视频
                            goodsInfoNew.goodsVideo = detail.goodsVideo;
                            //购买说明
                            goodsInfoNew.buyPoint = detail.buyPoint;
                            //长图
                            goodsInfoNew.longMap = detail.longMap;
                            //商品标签
                            goodsInfoNew.goodsTag = detail.goodsTag;

                            //规格列表
                            List<GoodsDetailQYG.SkuInfos> skuInfos = detail.skuInfos;
                            ArrayList<GoodsSkuInfo> skuList = new ArrayList<>();
                            if (skuInfos != null && skuInfos.size() > 0) {
                                String price = skuInfos.get(0).price;
                                goodsInfoNew.m_price = skuInfos.get(0).discountPrice;
                                //提点金额取第一个规格的
                                goodsInfoNew.bonus = skuInfos.get(0).charges;
                                for (int i = 0; i < skuInfos.size(); i++) {
                                    GoodsSkuInfo skuInfo = new GoodsSkuInfo();
                                    skuInfo.price = skuInfos.get(i).price + "";
                                    skuInfo.limit_price = skuInfos.get(i).discountPrice + "";
                                    if (detail.skuProperties != null && detail.skuProperties.size() > 0) {
                                        skuInfo.sku_key = detail.skuProperties.get(0).name;
                                        skuInfo.key_name = detail.skuProperties.get(0).propertyValues.get(i).propertyValue;
                                        skuInfo.PropertyValuesId = detail.skuProperties.get(0).propertyValues.get(i).id;
                                        skuInfo.skuPropertiesId = detail.skuProperties.get(0).id;
                                    }
                                    skuInfo.id = skuInfos.get(i).id;
                                    skuInfo.spidStr = skuInfos.get(i).spidStr;
                                    skuInfo.icon = skuInfos.get(i).icon;
                                    skuInfo.charges = skuInfos.get(i).charges;
                                    skuInfo.stockInfinite = skuInfos.get(i).stockInfinite;
                                    if (skuInfos.get(i).stock == 999999) {
                                        skuInfo.is_limitless = "1";
                                        skuInfo.sku = "999999";
                                    } else {
                                        skuInfo.is_limitless = "0";
                                        skuInfo.sku = skuInfos.get(i).stock + "";
                                    }
                                    skuList.add(skuInfo);
                                }
                            }
                            goodsInfoNew.pre_sale_info = detail.saleStartTime + "";
                            goodsInfoNew.goods_sku = skuList;
                            goodsInfoNew.sku = detail.stock + "";
                            // The goods-level discountPrice is what setGoodsInfo sends for QYG
                            // shops, taken from the first sku's discountPrice.
                            goodsInfoNew.discountPrice = detail.discountPrice;
                            return Observable.just(goodsInfoNew);
                        } else {
                            if (!TextUtils.isEmpty(jsonObj.optString("re_message"))){
                                ToastUtils.makeTextShort(jsonObj.optString("re_message"));
                            }
                        }
                        return null;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsInfoNew>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(GoodsInfoNew goodsInfo) {
                        XLog.d("getShopGoodsDetail+onNex" + Thread.currentThread());
                        mMvpView.getGoodsInfoDetail(goodsInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mMvpView.showToast("获取商品详情失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 判断数据是否可以提交
     *
     * @param pictures
     * @param img
     * @param location
     * @param longMap
     * @param title
     * @param suggestedPrice
     * @param skuInfoList
     * @param commission
     * @param goodsCode
     * @param description
     * @param suggestedRetailPrice
     * @return 是否可以提交
     */
    public boolean isSubmitGoodsParamsValid(List<GoodsPicture> pictures, List<GoodsPicture> img, String location, String longMap, String title, String suggestedPrice, ArrayList<GoodsSkuInfo> skuInfoList, String commission, String goodsCode, String description, String suggestedRetailPrice) {
        // Validates the form in a fixed order and stops at the first failing check, showing its
        // toast and returning false. QYG shops ("1105") need a retail price above 0, a goods code
        // and a description; other shops need a long image and a commission above 0. Numeric
        // fields go through Double.parseDouble, so they must be empty or numeric text, since other
        // text throws NumberFormatException.
        if ("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
            if (TextUtils.isEmpty(suggestedRetailPrice) || Double.parseDouble(suggestedRetailPrice) <= 0) {
                mMvpView.showToast("请正确的填写建议零售价");
                return false;
            }

            if (TextUtils.isEmpty(goodsCode)) {
                mMvpView.showToast("请填写商品条码");
                return false;
            }
            if (TextUtils.isEmpty(description)) {
                mMvpView.showToast("请填写商品描述");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(longMap)) {
                mMvpView.showToast("请选择商品长图");
                return false;
            }
            if (TextUtils.isEmpty(commission) || Double.parseDouble(commission) <= 0) {
                mMvpView.showToast("请正确的填写自提点佣金");
                return false;
            }
        }

        // pictures must hold more than one entry, so a list of one entry fails with the
        // select-images toast; only the first entry is checked, and it passes if it has either a
        // remote URL or a local path.
        if (pictures != null && pictures.size() > 1) {
            if (TextUtils.isEmpty(pictures.get(0).getImgUrl()) && TextUtils.isEmpty(pictures.get(0).getImgPath())) {
                mMvpView.showToast("请选择商品主图");
                return false;
            }
            if (TextUtils.isEmpty(title)) {
                mMvpView.showToast("请输入商品名称");
                return false;
            }
            if (skuInfoList == null || skuInfoList.size() < 1) {
                mMvpView.showToast("请设置规格");
                return false;
            }

            // Only the first sku is checked: it needs a property name and value, a stock string,
            // and price and limit_price above 0, e.g. price "0" fails with the original-price
            // message.
            if (TextUtils.isEmpty(skuInfoList.get(0).sku_key) || TextUtils.isEmpty(skuInfoList.get(0).key_name)) {
                mMvpView.showToast("请设置规格");
                return false;
            }

            if (TextUtils.isEmpty(skuInfoList.get(0).sku)) {
                mMvpView.showToast("请填写库存");
                return false;
            }

            if (TextUtils.isEmpty(skuInfoList.get(0).price)|| Double.parseDouble(skuInfoList.get(0).price)<=0) {
                mMvpView.showToast("原价未填写或者填写不正确");
                return false;
            }
            if (TextUtils.isEmpty(skuInfoList.get(0).limit_price)|| Double.parseDouble(skuInfoList.get(0).limit_price)<=0) {
                mMvpView.showToast("售价未填写或者填写不正确");
                return false;
            }
        } else {
            mMvpView.showToast("请选择商品图片");
            return false;
        }
        return true;
    }



    /**
     * 新增分类
     *
     * @param name
     */
    public void insertGoodsSortType(final String name) {
        // Creates a category from name, the shop id and sort "0". The success data is parsed as
        // JSON for its id, the view receives that id with the name, and the category list is then
        // reloaded so it includes the new entry.
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("shopId", ShopPreferences.getPreferences().getAccount().shopId + "");
        params.put("sort", "0");
        goodsApi.insertGoodsType(new JsonBody(params))
                .compose(this.applySchedulers(false)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // optString returns an empty string when the response has no id field, so the
                    // view may get an empty id; unparseable data is only logged.
                    mMvpView.insertGoodsSortType(object.optString("id"), name);
                    getAllSortGoodsTypeNew2();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getDistributionType() {
        // Reports the shop's send_type to the view as an int: send_type "2" gives 2, an empty
        // value gives 0, and both a null payload and a request error give -1, so the view always
        // gets one callback.
        goodsApi.getStoreData2(ShopPreferences.getPreferences().getAccount().shopId)
                .compose(this.applySchedulers(true))
                .subscribe(new BaseDefaultObserver<StoreDataModuleNew>() {
                    @Override
                    public void onHandleSuccess(StoreDataModuleNew data) {
                        if (data != null) {
                            if (!TextUtils.isEmpty(data.send_type)) {
                                mMvpView.getDistributionTypeSuccess(Integer.parseInt(data.send_type));
                            } else {
                                mMvpView.getDistributionTypeSuccess(0);
                            }
                        } else {
                            mMvpView.getDistributionTypeSuccess(-1);
                        }
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetError) {
                        super.onHandleError(msg, isNetError);
                        mMvpView.getDistributionTypeSuccess(-1);
                    }
                });
    }



    /**
     * Compresses each local image into a new random .jpg path and uploads all of them in one
     * multipart request under the "uploadPic" field. newlist keeps the compressed paths in input
     * order and is passed with the returned URLs. An empty input reports an empty list without a
     * network call, and a request error also reports an empty list after the default handling.
     */
    public void updateImage(List<String> list) {
        XLog.d("test :sumtGoodsData");
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody requestBody;
        File file;
        List<String> newlist = new ArrayList<>();
        isSuccess = false;
        try {
            String path;
            for (String imagePath : list) {
                path = FileUtils.newRandomImagePath("jpg");
                newlist.add(path);
                ImageFactory factory = new ImageFactory();
                XLog.d(imagePath);
                // An IOException while compressing any image ends the whole batch in the catch
                // blocks below with a toast, and nothing is uploaded.
                factory.compressAndGenImage(imagePath, path, 500, false);
                file = new File(path);
                requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                parts.add(MultipartBody.Part.createFormData("uploadPic", file.getName(), requestBody));
            }
            if (parts.size() <= 0) {
                mMvpView.uploadSuccess(new ArrayList<String>());
            } else {
                mBaseApi.upload(parts).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<UserIcon>() {
                    @Override
                    public void onHandleSuccess(UserIcon data) {
                        // A response without URLs only shows a toast, so the view gets no
                        // uploadSuccess call in that case.
                        if (data != null && data.data != null && data.data.size() != 0) {
                            mMvpView.uploadSuccess(data.data, newlist);
                        } else {
                            mMvpView.showToast("上传图片失败");
                        }
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetError) {
                        super.onHandleError(msg, isNetError);
                        mMvpView.uploadSuccess(new ArrayList<String>());
                    }
                });
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mMvpView.showToast("上传图片失败");
        } catch (IOException e) {
            e.printStackTrace();
            mMvpView.showToast("上传图片失败");
        }
    }

    /**
     * Uploads one video file under the "uploadPic" field through uploadVideo. URLs go to
     * uploadVideoSuccess; a request error also calls uploadVideoSuccess with an empty list after
     * the default handling, while an empty response or a local exception only shows a toast.
     */
    private void updateVideoToIntNet(String videoP) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody requestBody;
        try {
            File file = new File(videoP);
            requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("uploadPic", file.getName(), requestBody));
            mBaseApi.uploadVideo(parts).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<UserIcon>() {
                @Override
                public void onHandleSuccess(UserIcon data) {
                    if (data != null && data.data != null && data.data.size() != 0) {
                        mMvpView.uploadVideoSuccess(data.data);
                    } else {
                        mMvpView.showToast("上传视频失败");
                    }
                }

                @Override
                public void onHandleError(String msg, boolean isNetError) {
                    super.onHandleError(msg, isNetError);
                    mMvpView.uploadVideoSuccess(new ArrayList<String>());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mMvpView.showToast("上传视频失败");
        }
    }

    private boolean isSuccess;

    /**
     * Runs the video processor on a new background thread, then uploads its output. A
     * processor exception falls back to uploading the file at path right away.
     */
    public void updateVideo(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The output keeps the input's extension, taken after the last dot, e.g.
                // "clip.mp4" gives "mp4"; a path with no dot yields the whole path as the
                // extension text.
                String[] split = path.split("\\.");
                String videoPath = FileUtils.newRandomImagePath(split[split.length - 1]);
                try {
                    VideoProcessor.processor(mMvpView.getContext())
                            .input(path)
                            .output(videoPath)
                            .progressListener(new VideoProgressListener() {
                                @Override
                                public void onProgress(float progress) {
                                    XLog.d(progress);
                                    // The upload starts from the progress callback once progress
                                    // reaches the threshold, not after process() returns, and it
                                    // uploads the processed copy at videoPath.
                                    if (progress >= 0.9999999999) {
                                        updateVideoToIntNet(videoPath);
                                    }
                                }
                            })
                            .process();
                } catch (Exception e) {
                    updateVideoToIntNet(path);
                }
            }
        }).start();
    }

    @Override
    public void updateImage(String filepath) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        final String path = cn.talrator.utils.app.FileUtils.newRandomImagePath();
        ImageFactory factory = new ImageFactory();
        try {
            factory.compressAndGenImage(filepath, path, 500, false);
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("uploadIcon", file.getName(), requestBody);
            mCoreApi.upload(part).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<UserIcon>() {
                @Override
                public void onHandleSuccess(UserIcon data) {
                    if (data != null && data.data != null && data.data.size() != 0) {
                        mMvpView.uploadSuccess(data.data.get(0), path);
                    } else {
                        mMvpView.showToast(cn.talrator.goods.R.string.fail_upload_picture);
                    }
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mMvpView.showToast(cn.talrator.goods.R.string.fail_upload_picture);
        } catch (IOException e) {
            e.printStackTrace();
            mMvpView.showToast(cn.talrator.goods.R.string.fail_upload_picture);
        }
    }

    /**
     * 根据扫码结果返回的码值获取对应的商品信息
     *
     * @param code 商品条码
     */
    public void importGoodsCategory(final String code) {
        // Looks up goods data for a scanned code within the current shop and passes the
        // ScanGoodsInfo unchanged to setScanCodeInfo; errors only get BaseDefaultObserver's
        // default handling.
        goodsApi.importGoodsCategory(code, ShopPreferences.getPreferences().getAccount().shopId)
                .compose(this.applySchedulers(true))
                .subscribe(new BaseDefaultObserver<ScanGoodsInfo>() {
                    @Override
                    public void onHandleSuccess(ScanGoodsInfo data) {
                        mMvpView.setScanCodeInfo(data);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetError) {
                        super.onHandleError(msg, isNetError);
                    }
                });
    }

    /**
     * 删除商品
     *
     * @param goodsId
     */
    public void deleteGoods(String goodsId) {
        // Chooses the delete endpoint by shop type, deleteGoodsInfoQYG for "1105" and
        // deleteGoodsInfo otherwise; both hand the raw response string to deleteGoodsResult.
        if ("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode))
            deleteGoods2(goodsId);
        else
            deleteGoods1(goodsId);
    }

    /**
     * 删除商品
     *
     * @param goodsId
     */
    private void deleteGoods1(String goodsId) {
        // Only success reaches the view; an error gets nothing beyond the base observer's
        // handling.
        goodsApi.deleteGoodsInfo(goodsId)
                .compose(this.applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String data) {
                        mMvpView.deleteGoodsResult(data);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetError) {
                        super.onHandleError(msg, isNetError);
                    }
                });
    }

    /**
     * 删除 QYG 商品
     *
     * @param goodsId
     */
    private void deleteGoods2(String goodsId) {
        goodsApi.deleteGoodsInfoQYG(goodsId)
                .compose(this.applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String data) {
                        mMvpView.deleteGoodsResult(data);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetError) {
                        super.onHandleError(msg, isNetError);
                    }
                });
    }

    /**
     * Fetches editable goods data as ScanGoodsInfo, from getGoodsEditInfoQYG for shop type "1105"
     * or getGoodsEditInfo otherwise, and passes it to getGoodsEditInfo; errors get only the
     * default handling.
     */
    public void getGoodsEditedInfo(String goodsId) {
        if ("1105".equals(ShopPreferences.getPreferences().getAccount().shopTypeCode)) {
            goodsApi.getGoodsEditInfoQYG(goodsId)
                    .compose(this.applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<ScanGoodsInfo>() {
                        @Override
                        public void onHandleSuccess(ScanGoodsInfo data) {
                            mMvpView.getGoodsEditInfo(data);
                        }

                        @Override
                        public void onHandleError(String msg, boolean isNetError) {
                            super.onHandleError(msg, isNetError);
                        }
                    });
        } else {
            goodsApi.getGoodsEditInfo(goodsId)
                    .compose(this.applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<ScanGoodsInfo>() {
                        @Override
                        public void onHandleSuccess(ScanGoodsInfo data) {
                            mMvpView.getGoodsEditInfo(data);
                        }

                        @Override
                        public void onHandleError(String msg, boolean isNetError) {
                            super.onHandleError(msg, isNetError);
                        }
                    });
        }
    }

    /**
     * 生成商品编码
     */
    public void createGoodsCode() {
        // Requests a new goods code and passes the GoodsCodeBean unchanged to getGoodsCode.
        goodsApi.createGoodsCode()
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<GoodsCodeBean>() {
                    @Override
                    public void onHandleSuccess(GoodsCodeBean data) {
                        mMvpView.getGoodsCode(data);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetError) {
                        super.onHandleError(msg, isNetError);
                    }
                });
    }

    /**
     * 店铺来源类型转商品来源
     *
     * @param shopSourceType
     * @return 商品来源
     */
    private String getSoureFromShopSourceType(int shopSourceType) {
        // Maps a shop source type to a goods source string: 1 and 2 both give "3", 3 gives "4", 4
        // gives "1", 6 gives "6", 9 gives "7", and any other value, e.g. 5, gives "0".
        switch (shopSourceType) {
            case 1:
            case 2:
                return "3";
            case 3:
                return "4";
            case 4:
                return "1";
            case 6:
                return "6";
            case 9:
                return "7";
            default:
                return "0";
        }
    }
}
