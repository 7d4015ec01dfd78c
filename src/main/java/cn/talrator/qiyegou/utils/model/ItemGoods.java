/*
 * Holds one goods entry as public fields and implements Parcelable so instances can be passed
 * between Android components. writeToParcel and the Parcel constructor move the fields in one
 * fixed order, and CREATOR relies on that order to rebuild objects. getLastPrice is the only
 * derived value.
 */
package cn.talrator.qiyegou.utils.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;

/**
 * 首页商品
 *
 */
public class ItemGoods implements Parcelable {
    public String id;
    public String name;
    public String price;
    public String currency_price;
    public String is_currency;
    public String img;
    public String unit;
    public int hot; // 是否热卖：0：否，1:是
    public String pid; //商品pid  
    public int nums;
    public int sid; //店铺id
    public String subhead; //副标题
    public String gid;//商品gid
    public String sku_key;
    public String sku_keyname; //sku_keyname商品名
    public int xsg_status; //限时购状态 0 表示无限时购1 限时购未开始 2限时购进行中 3限时购已结束 
    public int sale_nums; //商品销量
    public int sku_num;
    /**
     * These defaults apply only to the no-arg constructor; the Parcel constructor overwrites them
     * with whatever was written, null included.
     */
    public String is_holiday = "0";
    public String goodsEventImg = "";
    public String m_price;//特价
    public int min_buy_nums;//最少购买数量
    public String reducePrice;//秒杀价

    public ItemGoods() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding or moving a field
     * must change both methods, or later values shift into the wrong fields.
     */
    protected ItemGoods(Parcel in) {
        id = in.readString();
        name = in.readString();
        price = in.readString();
        currency_price = in.readString();
        is_currency = in.readString();
        img = in.readString();
        unit = in.readString();
        hot = in.readInt();
        pid = in.readString();
        nums = in.readInt();
        sid = in.readInt();
        subhead = in.readString();
        gid = in.readString();
        sku_key = in.readString();
        sku_keyname = in.readString();
        xsg_status = in.readInt();
        sale_nums = in.readInt();
        sku_num = in.readInt();
        is_holiday = in.readString();
        goodsEventImg = in.readString();
        m_price = in.readString();
        min_buy_nums = in.readInt();
        reducePrice = in.readString();
    }

    /**
     * Required by the Parcelable contract: Android calls createFromParcel to rebuild a single
     * object and newArray to size arrays of them.
     */
    public static final Creator<ItemGoods> CREATOR = new Creator<ItemGoods>() {
        @Override
        public ItemGoods createFromParcel(Parcel in) {
            return new ItemGoods(in);
        }

        @Override
        public ItemGoods[] newArray(int size) {
            return new ItemGoods[size];
        }
    };

    /**
     * Converts price and currency_price with TextFormat.toFloat and formats their difference; for
     * example, 10 and 2.5 give 7.5 before regularizePrice formats it.
     */
    public String getLastPrice() {
        return StringUtils.regularizePrice(TextFormat.toFloat(price) - TextFormat.toFloat(currency_price));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(currency_price);
        dest.writeString(is_currency);
        dest.writeString(img);
        dest.writeString(unit);
        dest.writeInt(hot);
        dest.writeString(pid);
        dest.writeInt(nums);
        dest.writeInt(sid);
        dest.writeString(subhead);
        dest.writeString(gid);
        dest.writeString(sku_key);
        dest.writeString(sku_keyname);
        dest.writeInt(xsg_status);
        dest.writeInt(sale_nums);
        dest.writeInt(sku_num);
        dest.writeString(is_holiday);
        dest.writeString(goodsEventImg);
        dest.writeString(m_price);
        dest.writeInt(min_buy_nums);
        dest.writeString(reducePrice);
    }
}
