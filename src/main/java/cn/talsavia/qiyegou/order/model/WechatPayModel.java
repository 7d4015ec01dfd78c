/*
 * Gson maps the camelCase JSON pay keys onto these lowercase fields through @SerializedName; sign
 * uses its own name as the key.
 */
package cn.talsavia.qiyegou.order.model;

import com.google.gson.annotations.SerializedName;

public class WechatPayModel {

  @SerializedName("appId")
  public String appid;

  @SerializedName("nonceStr")
  public String noncestr;

  /**
   * The field is named packageX because package is a Java keyword; it still maps to the JSON key
   * "package".
   */
  @SerializedName("package")
  public String packageX;

  @SerializedName("partnerId")
  public String partnerid;

  public String sign;

  @SerializedName("timeStamp")
  public String timestamp;
    @SerializedName("prepayId")
  public String prepayid;
  
}
