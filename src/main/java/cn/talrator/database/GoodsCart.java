package cn.talrator.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A goods line of the local cart (table GOODS_CART): status 1 valid, is_del 1 removed, isSel selected for the order.
 */
@Entity
public class GoodsCart {
    @Id(autoincrement = true)
    private Long id;
    private String cart_id;
    private String gid;
    private String sid;
    private String name;
    private String img;
    private String price;
    private int nums;
    private String key;
    private String key_name;
    private int sku_num;
    private int min_buy_nums;
    private String skuId;
    private String categoryId;
    private String reducePrice;
    private String is_currency;
    private String currency_price;
    private boolean isSel;
    private int status;
    private int is_del;

    @Generated
    public GoodsCart(Long id, String cart_id, String gid, String sid, String name, String img, String price, int nums, String key, String key_name, int sku_num, int min_buy_nums, String skuId, String categoryId, String reducePrice, String is_currency, String currency_price, boolean isSel, int status, int is_del) {
        this.id = id;
        this.cart_id = cart_id;
        this.gid = gid;
        this.sid = sid;
        this.name = name;
        this.img = img;
        this.price = price;
        this.nums = nums;
        this.key = key;
        this.key_name = key_name;
        this.sku_num = sku_num;
        this.min_buy_nums = min_buy_nums;
        this.skuId = skuId;
        this.categoryId = categoryId;
        this.reducePrice = reducePrice;
        this.is_currency = is_currency;
        this.currency_price = currency_price;
        this.isSel = isSel;
        this.status = status;
        this.is_del = is_del;
    }

    @Generated
    public GoodsCart() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCart_id() {
        return this.cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getGid() {
        return this.gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSid() {
        return this.sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNums() {
        return this.nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey_name() {
        return this.key_name;
    }

    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }

    public int getSku_num() {
        return this.sku_num;
    }

    public void setSku_num(int sku_num) {
        this.sku_num = sku_num;
    }

    public int getMin_buy_nums() {
        return this.min_buy_nums;
    }

    public void setMin_buy_nums(int min_buy_nums) {
        this.min_buy_nums = min_buy_nums;
    }

    public String getSkuId() {
        return this.skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getReducePrice() {
        return this.reducePrice;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public String getIs_currency() {
        return this.is_currency;
    }

    public void setIs_currency(String is_currency) {
        this.is_currency = is_currency;
    }

    public String getCurrency_price() {
        return this.currency_price;
    }

    public void setCurrency_price(String currency_price) {
        this.currency_price = currency_price;
    }

    public boolean getIsSel() {
        return this.isSel;
    }

    public void setIsSel(boolean isSel) {
        this.isSel = isSel;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_del() {
        return this.is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }
}
