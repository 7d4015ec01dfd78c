/*
 * CompanyInfo holds the details of the receiving account as plain string fields, read from a HAL
 * response. It is also Serializable, so it can be passed around whole as one object.
 */
package cn.talsavia.qiyegou.order.model;

import de.otto.edison.hal.HalRepresentation;
import java.io.Serializable;

/**
 * The platform account a public-to-public transfer pays into: account name, number, bank, notes.
 */
public class CompanyInfo extends HalRepresentation implements Serializable {

    private String name;
    private String code;
    private String bank;
    private String introduce;
    private String info;
    /**
     * The underscore is kept in both the field name and its accessors. That way, a mapper binding
     * by property name matches a key written as order_code.
     */
    private String order_code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }
}
