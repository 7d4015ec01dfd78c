/*
 * Serializable public-field record of one balance movement. It holds the amounts and current money
 * as strings, an int operation type, order and source references, and a jump flag.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

public class MoneyInOutModel implements Serializable {

    /**
     * "id","current_money","in_money","operation_name","order_id","out_money","params","operation_type", "create_time","order_source
     */
    public String id;
    public String currentMoney;//当前金额
    public String inMoney;

    public String operationName;
    public String orderId;
    public String outMoney;
    public String params;

    public int operationType;

    public String createTime;
    public String orderSource;

    public boolean isJump;

}
