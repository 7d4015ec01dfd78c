/*
 * Eight earnings figures, all stored as String even though the samples show integers and decimals
 * such as 40.0 and 0.05, so arithmetic needs parsing first. Each @SerializedName repeats its field
 * name, so renaming a Java field keeps the JSON key unchanged.
 */
package cn.talrator.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ToJoinEarningModel implements Serializable{

    /**
     * shop_new_user : 2
     * own_sale : 8
     * shop_own_sale_rate : 40.0
     * own_commission : 0.05
     * near_near_sale_rate : 1.5
     * near_sale : 2.0
     * shop_own_sale_commission : 4
     * user_num : 1000
     */

    @SerializedName("shop_new_user")
    public String shop_new_user;
    @SerializedName("own_sale")
    public String own_sale;
    @SerializedName("shop_own_sale_rate")
    public String shop_own_sale_rate;
    @SerializedName("own_commission")
    public String own_commission;
    @SerializedName("near_near_sale_rate")
    public String near_near_sale_rate;
    @SerializedName("near_sale")
    public String near_sale;
    @SerializedName("shop_own_sale_commission")
    public String shop_own_sale_commission;
    @SerializedName("user_num")
    public String user_num;
}
