package cn.talrator.shop.model;

import java.io.Serializable;

/**
 * 收益模型
 */

public class EarningInfo implements Serializable {

    /**
     * Public fields are read and written directly; price stays a string, not a number.
     */
    public int id;

    public String name; //姓名

    public String code; //邀请码

    public String address; //市

    public String date; //时间

    public String price; //金额
}
