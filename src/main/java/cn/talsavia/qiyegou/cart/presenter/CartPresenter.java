/*
 * Drives the cart screen: each public method sends one request through CartApi or QiyeGouApi, both
 * obtained from mManager in the constructor, and reports back through mMvpView or, for quantity
 * changes, an EventBus post. getCartList turns the server cart into ShopBean and GoodsCart rows
 * and replaces the whole local database copy with them. The delete methods edit that copy only
 * after the server confirms. setRecordAndDelete chains two requests, favoriting goods before
 * removing their cart entries.
 */
package cn.talsavia.qiyegou.cart.presenter;

import android.text.TextUtils;

import cn.talrator.database.GoodsCart;
import cn.talrator.database.ShopBean;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.database.DbUtil;
import cn.talrator.qiyegou.utils.model.SkuInfo;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talsavia.qiyegou.cart.api.CartApi;
import cn.talsavia.qiyegou.cart.fragment.CartMvpView;
import cn.talsavia.qiyegou.cart.model.CartList;
import cn.talsavia.qiyegou.cart.model.DeliveryListBean;
import cn.talsavia.qiyegou.cart.model.Record;
import cn.talsavia.qiyegou.cart.model.VerifyBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CartPresenter extends BaseQYGPresenter<CartMvpView> {

    private CartApi mApi;
    private QiyeGouApi mQiyeGouApi;

    public CartPresenter() {
        mApi = mManager.obtainRetrofitService(CartApi.class);
        mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);
    }

    /**
     * 更新购物车数量
     * @param id
     * @param count
     */
    public void updateCartNum(String id, int count) {
        // On success the view is not called directly; instead a "0" event tagged "cartRefresh" is
        // posted so that subscribers of that tag reload the cart. Failures go to the base handler
        // first, then to operationCartFailure.
        mQiyeGouApi.updateCartNum(id, count, 1).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore ignore) {
                EventBus.getDefault().post("0", "cartRefresh");
            }

            @Override
            public void onHandleError(String msg, boolean more) {
                super.onHandleError(msg, more);
                mMvpView.operationCartFailure();
            }
        });
    }

    /**
     * 更新购物车商品规格
     * @param cartId
     * @param skuInfo
     */
    public void updateGoodsSize(String cartId, SkuInfo skuInfo) {
        // skuInfo must be non-null, because its id is read before the request is built.
        mQiyeGouApi.updateGoodsSize(cartId, skuInfo.getId()).compose(applySchedulers(true)).subscribe( new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore ignore) {
                mMvpView.operationCartSuccess();
            }

            @Override
            public void onHandleError(String msg, boolean more) {
                super.onHandleError(msg, more);
                mMvpView.operationCartFailure();
            }
        });
    }

    /**
     * 获取购物车列表
     */
    public void getCartList(boolean isLoading) {
        // Registered under the tag "getCartList" so that detachView can remove it; isLoading is
        // passed through to toSubscribe.
        toSubscribe(mApi.getCartList("102"), new BaseDisposableObserver<CartList>() {
            @Override
            public void onHandleSuccess(CartList cartList) {
                if (cartList != null) {
                    List<ShopBean> listsone = new ArrayList<>();
                    List<GoodsCart> listscart = new ArrayList<>();

                    // Each shop becomes one ShopBean and each of its cart items one GoodsCart.
                    // getShopInfos and getCartInfos must not return null, or the loop throws.
                    for (CartList.ShopInfosBean shopInfosBean : cartList.getShopInfos()) {
                        ShopBean shopBean = new ShopBean();
                        shopBean.setSid(shopInfosBean.getId());
                        shopBean.setName(shopInfosBean.getName());
                        shopBean.setLogo(shopInfosBean.getLogo());
                        shopBean.setBusiness_status(shopInfosBean.getBusiness_status());
                        shopBean.setSend_price_type(shopInfosBean.getSendPriceTypeQyg());
                        shopBean.setPayment_type(shopInfosBean.getPaymentTypeQyg());
                        shopBean.setSend_rule(shopInfosBean.getShopPostageQyg());
                        listsone.add(shopBean);
                        for (CartList.ShopInfosBean.CartInfosBean cartInfosBean : shopInfosBean.getCartInfos()) {
                            listscart.add(toGoodsCart(cartInfosBean));
                        }
                    }

                    // Invalid goods are converted the same way and stored in the same goods list;
                    // no shop row is added for them here.
                    for (CartList.ShopInfosBean.CartInfosBean cartInfosBean : cartList.getInvalidGoods()) {
                        listscart.add(toGoodsCart(cartInfosBean));
                    }

                    // Old rows are deleted before saving, so the tables hold only this response.
                    // If cartList is null this block is skipped and the old rows stay, yet the
                    // view is still told success.
                    DbUtil.getInstance().deleteAllGoods();
                    DbUtil.getInstance().deleteAllShop();
                    DbUtil.getInstance().saveShopLists(listsone);
                    DbUtil.getInstance().saveGoodsLists(listscart);
                }
                mMvpView.cartListSuccess();
            }

            @Override
            public void onHandleError(String msg, boolean more, int code) {
                // The local cart is cleared on any error. A 404 is reported as success, so the
                // view shows the now empty cart. Other codes show the error through the base
                // handler and report failure.
                DbUtil.getInstance().deleteAllGoods();
                DbUtil.getInstance().deleteAllShop();
                if (code == 404) {
                    mMvpView.cartListSuccess();
                } else {
                    super.onHandleError(msg, more);
                    mMvpView.cartListFailure();
                }
            }
        }, isLoading, "getCartList");
    }

    @Override
    public void detachView() {
        super.detachView();
        removeHttpRequest("getCartList");
    }

    /**
     * Copies one server cart item into a GoodsCart row. The image falls back to goodsImg when icon
     * is null or empty. Status becomes 1 only for goodsStatus 3 and is 0 otherwise. The coin
     * amount is parsed twice: a value TextFormat.toFloat reads as 2.5 gives currency_price "2.5"
     * and is_currency "1", while one read as 0 gives "0.0" and "0".
     */
    private GoodsCart toGoodsCart(CartList.ShopInfosBean.CartInfosBean cartInfosBean) {
        GoodsCart goodsCart = new GoodsCart();
        goodsCart.setGid(cartInfosBean.getGsId());
        goodsCart.setName(cartInfosBean.getGoodsName());
        goodsCart.setCategoryId(cartInfosBean.getCategoryId());
        goodsCart.setPrice(TextFormat.toPrice(cartInfosBean.getDiscountPrice(), cartInfosBean.getPrice()));
        goodsCart.setCurrency_price(TextFormat.toFloat(cartInfosBean.getCoinDeductible()) + "");
        String path = TextUtils.isEmpty(cartInfosBean.getIcon())?cartInfosBean.getGoodsImg():cartInfosBean.getIcon();
        goodsCart.setImg(path);
        goodsCart.setStatus(cartInfosBean.getGoodsStatus()== 3 ? 1 : 0);
        goodsCart.setNums(cartInfosBean.getNum());
        goodsCart.setIs_currency(TextFormat.toFloat(cartInfosBean.getCoinDeductible()) == 0 ? "0" : "1");
        goodsCart.setSid(cartInfosBean.getShopId());
        goodsCart.setKey(cartInfosBean.getSpidStr());
        goodsCart.setKey_name(cartInfosBean.getSkuName());
        goodsCart.setCart_id(cartInfosBean.getId());
        goodsCart.setSku_num(cartInfosBean.getStockNum());
        goodsCart.setMin_buy_nums(cartInfosBean.getMinSaleNum());
        goodsCart.setSkuId(cartInfosBean.getSkuId());
        goodsCart.setReducePrice(cartInfosBean.getReducePrice());
        return goodsCart;
    }


    /**
     * 删除购物车商品ids（新）
     */
    public  void cartDeleteNew(ArrayList<String> cart_ids,boolean isSuccess){
        // isSuccess picks which local delete runs after the server confirms: true calls
        // delGoodsCartList1, false calls delFailureGoodsCartList. deleteShopOrUpdate then runs in
        // both cases before the view is told to refresh. Only success is overridden, so errors get
        // just BaseDefaultObserver's own handling and the local copy is left as it was.
        mQiyeGouApi.delCartGoods(cart_ids).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Ignore>() {
                    @Override
                    public void onHandleSuccess(Ignore ignore) {
                        if (isSuccess){
                            DbUtil.getInstance().delGoodsCartList1();
                        }else {
                            DbUtil.getInstance().delFailureGoodsCartList();
                        }
                        DbUtil.getInstance().deleteShopOrUpdate();
                        mMvpView.cartListSuccess();
                    }
                });
    }


    /**
     * 收藏移到收藏夹同时删除购物车对应商品
     */
    public void setRecordAndDelete(ArrayList<String> goods_ids,ArrayList<String> cart_ids){

        // Builds one Record per goods id, each with platform "102", the same platform value that
        // getCartList sends.
        List<Record> records = new ArrayList<>();
        Record record;
        for(String id:goods_ids){
            record = new Record();
            record.setGoodsId(id);
            record.setPlatformId("102");
            records.add(record);
        }

        mApi.updateGoodsEnshrineState(new JsonBody(records))
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<Ignore>() {
                    @Override
                    public void onHandleSuccess(Ignore ignore) {
                        // Cart entries are deleted only after favoriting succeeds, always with
                        // isSuccess true; if favoriting fails, cart_ids stay in the cart.
                        cartDeleteNew(cart_ids,true);
                    }
                });

    }

    public boolean getIsLogin(){
       return  Preferences.getPreferences().getIsLogin();
    }

    /**
     * 获取配送时间
     */
    public void getDeliveryList(String shopId){

        // When not logged in, no request is sent and the view gets no callback at all.
        if (!Preferences.getPreferences().getIsLogin()){
            return;
        }

        mApi.getDeliveryList(shopId)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<List<DeliveryListBean>>(){
                    @Override
                    public void onHandleSuccess(List<DeliveryListBean> deliveryListBeans) {
                        // isFinish runs before the list reaches the view. On error the view
                        // receives null instead, without the base error handling.
                        isFinish();
                        mMvpView.getDeliveryList(deliveryListBeans);

                    }


                    @Override
                    public void onHandleError(String msg, boolean more) {
                        mMvpView.getDeliveryList(null);
                    }
                });
    }

    /**
     * 校验
     *
     * @param cart_ids
     */
    public void getCartsSumVerify(String cart_ids,String shopId) {
        mApi.getCartsSumVerify(cart_ids,shopId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<VerifyBean>() {
                    @Override
                    public void onHandleSuccess(VerifyBean verifyBean) {
                        mMvpView.getCartsSumVerify(verifyBean);
                    }

                    // Errors only reach the base handler, so the view gets no getCartsSumVerify
                    // call on failure.
                    @Override
                    public void onHandleError(String msg, boolean more) {
                        super.onHandleError(msg, more);
                    }
                });
    }


}
