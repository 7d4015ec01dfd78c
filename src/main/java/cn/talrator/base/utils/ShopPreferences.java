/*
 * A single preferences store for the shop side, reached through getPreferences. Plain values go
 * straight through getValue and putValue of the parent class. Objects are stored as Gson JSON
 * strings under a fixed key. The empty string means none, and writing null stores that empty
 * string. Readers either replace a missing object with a new empty one or return null, and callers
 * need to know which.
 */
package cn.talrator.base.utils;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.StoreDataModuleNew;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.merchant.library.MyApplication;
import cn.talrator.utils.app.SharedPreferencesUtils;

/**
 * The shop side's SharedPreferences: the signed-in account, its shop data and business menu (as
 * JSON), and the flags and strings the screens keep.
 */
public class ShopPreferences extends SharedPreferencesUtils {
    private static final Gson GSON = new Gson();

    private ShopPreferences(Application context) {
        super(context);
    }

    /**
     * The holder class is only loaded on the first call, so the instance is created lazily and
     * once. JVM class initialisation makes this thread-safe, and it requires MyApplication to
     * exist by then.
     */
    public static ShopPreferences getPreferences() {
        return ShopPreferencesHolder.INSTANCE;
    }

    private static class ShopPreferencesHolder {
        private static final ShopPreferences INSTANCE = new ShopPreferences(MyApplication.getInstance());
    }

    public String getString(String key) {
        return (String) getValue(key, "");
    }

    public void setString(String key, String value) {
        putValue(key, value);
    }

    public boolean getBoolean(String key) {
        return (boolean) getValue(key, false);
    }

    public void setBoolean(String key, boolean value) {
        putValue(key, value);
    }

    /**
     * The signed-in account; an empty one when none is saved (after sign-out).
     */
    public Account getAccount() {
        // After setAccount(null) the stored string is empty, so callers get a fresh Account, never
        // null.
        Account account = fromJson("account", Account.class);
        return account == null ? new Account() : account;
    }

    public void setAccount(Account account) {
        toJson("account", account);
    }

    public String getAccountName() {
        return (String) getValue("accountName", "");
    }

    public void setAccountName(String accountName) {
        putValue("accountName", accountName);
    }

    public String getAccountPassword() {
        return (String) getValue("accountPassword", "");
    }

    /**
     * "shop" for the shop app, "qyg" for the mall.
     */
    public String getThreeInOneType() {
        return (String) getValue("threeInOneType", "");
    }

    public void setThreeInOneType(String type) {
        putValue("threeInOneType", type);
    }

    public StoreDataModuleNew getStoreDataModuleNew() {
        StoreDataModuleNew module = fromJson("storeDataModuleNew", StoreDataModuleNew.class);
        return module == null ? new StoreDataModuleNew() : module;
    }

    public void setStoreDataModuleNew(StoreDataModuleNew storeDataModuleNew) {
        toJson("storeDataModuleNew", storeDataModuleNew);
    }

    public UserBuisessMenu getUserBuisessMenu() {
        // Unlike the account and the store data, a missing menu comes back as null here, so
        // callers must check for it.
        return fromJson("userBuisessMenu", UserBuisessMenu.class);
    }

    public void setUserBuisessMenu(UserBuisessMenu userBuisessMenu) {
        toJson("userBuisessMenu", userBuisessMenu);
    }

    public boolean getIsSetJpushId() {
        return (boolean) getValue("isSetJpushRId", false);
    }

    public void setIsSetJpushId(boolean isSet) {
        putValue("isSetJpushRId", isSet);
    }

    public void setIsDebug(boolean isDebug) {
        putValue("isDebug", isDebug);
    }

    public void setSmallProgramIsDebug(boolean isDebug) {
        putValue("smallProgramIsDebug", isDebug);
    }

    public void setOpenTime(boolean flag) {
        putValue("openAppFirst", flag);
    }

    public void setShopMainId(String shopMainId) {
        putValue("shopMainId", shopMainId);
    }

    /**
     * 商品搜索历史，最近的在前
     */
    public ArrayList<String> getSearchHistory() {
        // The list is saved by Gson as a JSON array, which reads back as a String[]. It is copied
        // into an ArrayList so that callers can change it.
        String[] history = fromJson("searchHistory", String[].class);
        return history == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(history));
    }

    public void setSearchHistory(ArrayList<String> history) {
        toJson("searchHistory", history);
    }

    /**
     * 记一个搜索词：移到最前，不重复
     */
    public void setSearchHistory(String keyword) {
        ArrayList<String> history = getSearchHistory();
        // Only the first equal entry is removed, then the word goes to the front. Example:
        // ["a","b"] plus "b" gives ["b","a"], and plus "c" gives ["c","a","b"].
        history.remove(keyword);
        history.add(0, keyword);
        setSearchHistory(history);
    }

    private <T> T fromJson(String key, Class<T> type) {
        String json = (String) getValue(key, "");
        // The empty default means the key was never set or was cleared, and null tells that case
        // apart for the getters.
        return TextUtils.isEmpty(json) ? null : GSON.fromJson(json, type);
    }

    private void toJson(String key, Object value) {
        // A null value is stored as the empty string, not removed, which is what makes fromJson
        // return null for it later.
        putValue(key, value == null ? "" : GSON.toJson(value));
    }
}
