/*
 * Models a product list response together with the Parcelable product and per-city network records
 * inside it. The outer model is Serializable and holds its products under _embedded.
 * SolitaireCommodityBean and NetWorksViews implement Parcelable so they can travel in Intents or
 * Bundles. Each writes its fields in a fixed order, and its Parcel constructor reads them back in
 * that same order. A product's list of NetWorksViews is parceled through NetWorksViews.CREATOR.
 */
package com.cymevel.brand.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class BrandCommodityModel implements Serializable {

    public Embedded _embedded;

    /**
     * Embedded is a non-static inner class, so each instance is tied to an enclosing
     * BrandCommodityModel.
     */
    public class Embedded {
        public List<SolitaireCommodityBean> products;

    }

    /**
     * This class is static, so products can be created and unparceled without an outer model
     * instance.
     */
    public static class SolitaireCommodityBean implements Parcelable {

        public String id;
        public String name; //商品名称
        public String outline;//商品描述
        /**
         * Unlike the other fields, image is private and reached through getImage and setImage. It
         * is parceled as a string list.
         */
        private List<String> image;//商品图标
        public String price;//商品价格
        public List<NetWorksViews> netWorksViews;//优惠网点参数表
        public String charges;//手续费
        public String bounty;//赏金
        public String mustProduct;//品、推荐品
        public String goodsId;
        /**
         * These three flags default to false, and each is parceled as one byte.
         */
        public boolean isCooshe = false;//选中
        public boolean isShare = false;//是否能分享
        public boolean isParticlars = false;//详情需求
        public int buySum;//购买数量
        public String marketPrice;//市场价
        public String bounty_view;

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public SolitaireCommodityBean() {
        }

        /**
         * Reads must follow writeToParcel exactly, because changing the order or the fields on one
         * side alone shifts every later read. For example, goodsId is read after isShare to match
         * the write order, not its declaration order.
         */
        protected SolitaireCommodityBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            outline = in.readString();
            // A list written as null comes back as null here, not as an empty list.
            image = in.createStringArrayList();
            price = in.readString();
            netWorksViews = in.createTypedArrayList(NetWorksViews.CREATOR);
            charges = in.readString();
            bounty = in.readString();
            mustProduct = in.readString();
            // Any nonzero byte reads as true, matching the 1 or 0 written for each flag.
            isCooshe = in.readByte() != 0;
            isShare = in.readByte() != 0;
            goodsId = in.readString();
            isParticlars = in.readByte() != 0;
            buySum = in.readInt();
            marketPrice = in.readString();
            bounty_view = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(outline);
            dest.writeStringList(image);
            dest.writeString(price);
            // writeTypedList calls writeToParcel on each NetWorksViews, and createTypedArrayList
            // rebuilds them through NetWorksViews.CREATOR.
            dest.writeTypedList(netWorksViews);
            dest.writeString(charges);
            dest.writeString(bounty);
            dest.writeString(mustProduct);
            dest.writeByte((byte) (isCooshe ? 1 : 0));
            dest.writeByte((byte) (isShare ? 1 : 0));
            dest.writeString(goodsId);
            dest.writeByte((byte) (isParticlars ? 1 : 0));
            dest.writeInt(buySum);
            dest.writeString(marketPrice);
            dest.writeString(bounty_view);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable needs this CREATOR to rebuild instances. createFromParcel delegates to the
         * protected Parcel constructor.
         */
        public static final Creator<SolitaireCommodityBean> CREATOR = new Creator<SolitaireCommodityBean>() {
            @Override
            public SolitaireCommodityBean createFromParcel(Parcel in) {
                return new SolitaireCommodityBean(in);
            }

            @Override
            public SolitaireCommodityBean[] newArray(int size) {
                return new SolitaireCommodityBean[size];
            }
        };
    }

    /**
     * Per-city network entry with a city name, an id, a network count, a status and a stock count.
     * It is parceled field by field in declaration order.
     */
    public static class NetWorksViews implements Parcelable {
        /**
         * cityName : 佛山市
         * id : 2a84ace7f983467c892b38eeb0b46318
         * networkNum : 2
         * status : 0
         * stock : 2
         */

        private String cityName;
        private String id;
        private int networkNum;
        private int status;
        private int stock;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getNetworkNum() {
            return networkNum;
        }

        public void setNetworkNum(int networkNum) {
            this.networkNum = networkNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cityName);
            dest.writeString(this.id);
            dest.writeInt(this.networkNum);
            dest.writeInt(this.status);
            dest.writeInt(this.stock);
        }

        public NetWorksViews() {
        }

        protected NetWorksViews(Parcel in) {
            this.cityName = in.readString();
            this.id = in.readString();
            this.networkNum = in.readInt();
            this.status = in.readInt();
            this.stock = in.readInt();
        }

        public static final Parcelable.Creator<NetWorksViews> CREATOR = new Parcelable.Creator<NetWorksViews>() {
            @Override
            public NetWorksViews createFromParcel(Parcel source) {
                return new NetWorksViews(source);
            }

            @Override
            public NetWorksViews[] newArray(int size) {
                return new NetWorksViews[size];
            }
        };
    }
}
