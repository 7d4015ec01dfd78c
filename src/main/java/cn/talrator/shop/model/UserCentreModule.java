/*
 * User centre summary: shop id, QR code URL, shop name, and the totals price, cash, nums and
 * service. Every value except id is a string. @SerializedName fixes each JSON key, so renaming a
 * Java field does not change the mapping.
 */
package cn.talrator.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description:用户中心返回模型
 */

public class UserCentreModule implements Serializable {
    /*** id : 3
     shop_qrcode_url :
     shop_name : 测试8
     price : 999167.14
     cash : 0
     nums : 40
     service : 0 */
    @SerializedName("id")
    public int id;
    @SerializedName("shop_qrcode_url")
    public String shop_qrcode_url;
    @SerializedName("shop_name")
    public String shop_name;
    @SerializedName("price")
    public String price;
    @SerializedName("cash")
    public String cash;
    @SerializedName("nums")
    public String nums;
    @SerializedName("service")
    public String service;

    /**
     * Builds a debug string of every field, with string values in single quotes, so a null field
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "UserCentreModule{" +
                "id=" + id +
                ", shop_qrcode_url='" + shop_qrcode_url + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", price='" + price + '\'' +
                ", cash='" + cash + '\'' +
                ", nums='" + nums + '\'' +
                ", service='" + service + '\'' +
                '}';
    }

}
