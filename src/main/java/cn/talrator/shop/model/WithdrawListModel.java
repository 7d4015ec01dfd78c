/*
 * One withdrawal record: amount, account, holder names, params, reason and time as strings. step
 * and acc_type are each an id-name pair, with a numeric id and a display name as the samples show.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

/**
 * Description:提现列表
 */

public class WithdrawListModel implements Serializable {

    /**
     * step and acc_type stay null when absent, so reading their id or name needs a null check.
     */
    public StepBean step;
    public String add_time;
    public String reason;
    public AccTypeBean acc_type;
    public String params;
    public String id;
    public String acc;
    public String price;
    public String name;
    public String accountUserName;

    public static class StepBean {
        /**
         * id : 0
         * name : 申请提现
         */

        public int id;
        public String name;
    }

    public static class AccTypeBean {
        /**
         * id : 0
         * name : 支付宝
         */

        public int id;
        public String name;
    }


}
