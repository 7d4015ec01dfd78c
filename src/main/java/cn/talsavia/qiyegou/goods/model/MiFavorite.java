/*
 * Sends favorite and unfavorite broadcasts for a goods item to a personal-assistant app's
 * favorites receiver. Each call builds one Bundle of item data under the BundleConfig keys and
 * wraps it in a one-element list stored under IntentConfig.BUNDLES. The intent is marked with
 * ACTION_FAV set to true or false, limited to IntentConfig.PACKAGE, and sent through the
 * application instance with IntentConfig.PERMISSION required of its receivers.
 */
package cn.talsavia.qiyegou.goods.model;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import cn.talrator.merchant.library.MyApplication;

import java.util.ArrayList;

public class MiFavorite {
    /**
     * 收藏到小米的，小米助理的收藏夹
     * @param title 商品名称
     * @param image 商品图片链接
     */
    public static void favoriteGoods(String title, String image, String target_url, String target_extra){
        boolean isXiaomi = "Xiaomi".equals(Build.MANUFACTURER.toLowerCase());
        Bundle bundle = new Bundle();
        bundle.putString(BundleConfig.MATCH_COMPONENT, "cn.talsavia.replenish");
        bundle.putString(BundleConfig.MATCH_ACTION, "cn.talsavia.qiyegou.favorite");

        bundle.putString(BundleConfig.TARGET_URL, target_url);
        bundle.putString(BundleConfig.TARGET_DATA, "qiyegou://goods_details?link="+target_url);
        bundle.putString(BundleConfig.TARGET_TITLE, title);
        bundle.putString(BundleConfig.TARGET_IMAGE, image);

        ArrayList<Bundle> bundles = new ArrayList<Bundle>();
        bundles.add(bundle);
        Intent intent = new Intent(IntentConfig.ACTION);
        intent.putParcelableArrayListExtra(IntentConfig.BUNDLES, bundles);

        intent.putExtra(IntentConfig.ACTION_FAV, true);//取消收藏则 为false
        intent.setPackage(IntentConfig.PACKAGE);

        MyApplication.getInstance().sendBroadcast(intent, IntentConfig.PERMISSION);
    }

    public static void unFavoriteGoods(String url){
        // Unfavoriting first compares the lowercased manufacturer name with the literal and
        // returns without sending anything on other devices. Its bundle holds only the target URL.
        boolean isXiaomi = "xiaomi".equals(Build.MANUFACTURER.toLowerCase());
        if (!isXiaomi) return;
        Bundle bundle = new Bundle();
        bundle.putString(BundleConfig.TARGET_URL, url);

        ArrayList<Bundle> bundles = new ArrayList<Bundle>();
        bundles.add(bundle);
        Intent intent = new Intent(IntentConfig.ACTION);
        intent.putParcelableArrayListExtra(IntentConfig.BUNDLES, bundles);

        intent.putExtra(IntentConfig.ACTION_FAV, false);//取消收藏则 为false
        intent.setPackage(IntentConfig.PACKAGE);

        MyApplication.getInstance().sendBroadcast(intent, IntentConfig.PERMISSION);
    }

    /**
     * Intent-level action, target package, required permission and extra keys.
     */
    public static class IntentConfig{
        public static final String ACTION = "com.miui.personalassistant.action.FAVORITE";
        public static final String PACKAGE = "com.miui.personalassistant";
        public static final String PERMISSION = "com.miui.personalassistant.permission.FAVORITE";
        public static final String ACTION_FAV = "action_fav";
        public static final String BUNDLES = "bundles";
    }

    /**
     * Keys used inside each item Bundle.
     */
    public static class BundleConfig{
        public static final String TARGET_TITLE = "targetTitle";
        public static final String TARGET_DATA = "targetData";
        public static final String TARGET_IMAGE = "targetImage";
        public static final String MATCH_ACTION = "matchAction";
        public static final String MATCH_COMPONENT = "matchComponent";
        public static final String TARGET_URL = "targetUrl";
        public static final String TARGET_EXTRA = "targetExtra";

    }
}
