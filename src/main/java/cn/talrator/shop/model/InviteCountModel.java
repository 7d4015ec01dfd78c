/*
 * Three public string counters, with no accessors and no Serializable marker.
 */
package cn.talrator.shop.model;

public class InviteCountModel {
        public String scale;  //"邀请人数"
        public String commission;  //"广告收益"
        public String count; //"统计人数"


}
