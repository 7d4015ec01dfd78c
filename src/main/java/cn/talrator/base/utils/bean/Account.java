package cn.talrator.base.utils.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or renaming fields breaks reading earlier serialized
 * copies.
 */
public class Account implements Serializable {
    public String id;//id
    public String inviteCode;//邀请码
    public int sourceType;//来源
    public String uid;
    public int status;    //状态
    public String platformId;//所属平台
    public String partnerCode;//所属站点编码
    public String shopId;   //店铺id
    public String shopTypeCode;//店铺类型编码
    public String shopTypeId;  // 店铺类型ID
    public String shopTypeName;  // 店铺类型name
    public boolean isPickupPoint;//是否快递点
    public String cityCode; //站点所属城市
    /**
     * The JSON key differs from the field name. Values are the DataSupplementStep constants 0 to
     * 4.
     */
    @SerializedName("data_supplement_step")
    @DataSupplementStep  public int dataStep; //注册的信息补充 0-申请认证  1-等待人工审核   2-人工审核失败  3-人工审核成功 4--快递点并入



}
