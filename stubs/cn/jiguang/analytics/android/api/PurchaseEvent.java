// Stand-in for JAnalytics (cn.jiguang.analytics.android.api), written from the app's callers.
package cn.jiguang.analytics.android.api;

import java.util.Map;

/** A purchase of some goods: which, how many, at what price, and whether it went through. */
public class PurchaseEvent extends Event {

    /**
     * These fields are only stored; no code here reads them back, whereas JAnalytics sends them as
     * the purchase's details when the event is reported.
     */
    private String mGoodsId;
    private String mGoodsName;
    private double mPrice;
    private boolean mSuccess;
    private Currency mCurrency;
    private String mGoodsType;
    private int mGoodsCount;

    public PurchaseEvent setPurchaseGoodsid(String goodsId) {
        mGoodsId = goodsId;
        return this;
    }

    public PurchaseEvent setPurchaseGoodsname(String goodsName) {
        mGoodsName = goodsName;
        return this;
    }

    public PurchaseEvent setPurchasePrice(double price) {
        mPrice = price;
        return this;
    }

    public PurchaseEvent setPurchaseSuccess(boolean success) {
        mSuccess = success;
        return this;
    }

    public PurchaseEvent setPurchaseCurrency(Currency currency) {
        mCurrency = currency;
        return this;
    }

    public PurchaseEvent setPurchaseGoodstype(String goodsType) {
        mGoodsType = goodsType;
        return this;
    }

    public PurchaseEvent setPurchaseGoodsCount(int goodsCount) {
        mGoodsCount = goodsCount;
        return this;
    }

    public PurchaseEvent addExtMap(Map<String, String> extMap) {
        putExt(extMap);
        return this;
    }
}
