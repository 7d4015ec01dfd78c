package cn.talrator.qiyegou.utils.utils;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import cn.jiguang.analytics.android.api.BrowseEvent;
import cn.jiguang.analytics.android.api.CalculateEvent;
import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.Currency;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.PurchaseEvent;

import java.util.Map;

/**
 * Thin wrappers that build JAnalytics events and send them. The city is read from QYGPreferences
 * on every call.
 */
public class JEventUtils {
    /**
     * 计数事件，附带当前城市作为扩展字段。
     *
     * @param context 上下文
     * @param key     事件Key
     */
    public static void onCountEvent(Context context, String key) {
        // ArrayMap keeps these one-entry maps small.
        ArrayMap<String, String> extra = new ArrayMap<>();
        extra.put("city", QYGPreferences.getPreferences().getCity());
        JAnalyticsInterface.onEvent(context, new CountEvent().setEventId(key).addExtMap(extra));
    }

    /**
     * 计数事件。
     *
     * @param context   上下文
     * @param map       事件扩展字段
     * @param eventName 事件Key
     */
    public static void onCountEvent(Context context, Map<String, String> map, String eventName) {
        // The caller's map is sent as is; no city is added here.
        JAnalyticsInterface.onEvent(context, new CountEvent().setEventId(eventName).addExtMap(map));
    }

    /**
     * 计算事件。
     *
     * @param context 上下文
     * @param key     事件ID
     * @param value   事件值
     * @param extra   事件扩展字段
     */
    public static void onCalculateEvent(Context context, String key, double value, Map<String, String> extra) {
        // Unlike the count and browse helpers, this adds no city field.
        JAnalyticsInterface.onEvent(context, new CalculateEvent().setEventId(key).setEventValue(value).addExtMap(extra));
    }

    /**
     * 浏览事件: 记录用户浏览的对象以及在该对象页面的停留时长，附带当前城市作为扩展字段。
     *
     * @param context         上下文
     * @param browserId       浏览标识。
     * @param browserName     浏览名称，与浏览标识对应。
     * @param browserType     浏览类型。
     * @param browserDuration 浏览时长，用户在浏览页面的时长。
     */
    public static void onBrowseEvent(Context context, String browserId, String browserName, String browserType, float browserDuration) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("city", QYGPreferences.getPreferences().getCity());
        JAnalyticsInterface.onEvent(context, new BrowseEvent().setBrowseId(browserId).setBrowseName(browserName)
                .setBrowseType(browserType).setBrowseDuration(browserDuration).addExtMap(map));
    }

    /**
     * 商品购买统计事件，附带当前城市作为扩展字段。
     *
     * @param mContext         上下文
     * @param goodsId          商品id
     * @param goodsName        商品名称
     * @param price            商品价格
     * @param isSuccess        记录购买是否成功
     * @param currencyCNY      货币类型
     * @param goodsClassify    商品所属分类
     * @param goodsCount       购买的商品数量
     */
    public static void onPurchaseEvent(Context mContext, String goodsId, String goodsName, double price,
                                       boolean isSuccess, Currency currencyCNY, String goodsClassify, int goodsCount) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("city", QYGPreferences.getPreferences().getCity());
        // Price, currency and count pass through unchecked. The city map becomes the extension
        // fields.
        PurchaseEvent event = new PurchaseEvent().setPurchaseGoodsid(goodsId).setPurchaseGoodsname(goodsName)
                .setPurchasePrice(price).setPurchaseSuccess(isSuccess)
                .setPurchaseCurrency(currencyCNY).setPurchaseGoodstype(goodsClassify)
                .setPurchaseGoodsCount(goodsCount).addExtMap(map);
        JAnalyticsInterface.onEvent(mContext, event);
    }
}
