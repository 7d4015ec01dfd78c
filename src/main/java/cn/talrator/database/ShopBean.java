package cn.talrator.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A shop of the local cart (table SHOP_BEAN): its delivery and payment terms and whether all its goods are selected.
 */
@Entity
public class ShopBean {
    @Id(autoincrement = true)
    private Long id;
    private String sid;
    private String name;
    private String logo;
    private int business_status;
    private String start_price;
    private String send_price;
    private boolean isSel;
    private int send_type;
    private int count_nums;
    private String count_price;
    private String address;
    private String payment_type;
    private int send_price_type;
    private String send_info;
    private String send_rule;

    @Generated
    public ShopBean(Long id, String sid, String name, String logo, int business_status, String start_price, String send_price, boolean isSel, int send_type, int count_nums, String count_price, String address, String payment_type, int send_price_type, String send_info, String send_rule) {
        this.id = id;
        this.sid = sid;
        this.name = name;
        this.logo = logo;
        this.business_status = business_status;
        this.start_price = start_price;
        this.send_price = send_price;
        this.isSel = isSel;
        this.send_type = send_type;
        this.count_nums = count_nums;
        this.count_price = count_price;
        this.address = address;
        this.payment_type = payment_type;
        this.send_price_type = send_price_type;
        this.send_info = send_info;
        this.send_rule = send_rule;
    }

    @Generated
    public ShopBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSid() {
        return this.sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getBusiness_status() {
        return this.business_status;
    }

    public void setBusiness_status(int business_status) {
        this.business_status = business_status;
    }

    public String getStart_price() {
        return this.start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public String getSend_price() {
        return this.send_price;
    }

    public void setSend_price(String send_price) {
        this.send_price = send_price;
    }

    public boolean getIsSel() {
        return this.isSel;
    }

    public void setIsSel(boolean isSel) {
        this.isSel = isSel;
    }

    public int getSend_type() {
        return this.send_type;
    }

    public void setSend_type(int send_type) {
        this.send_type = send_type;
    }

    public int getCount_nums() {
        return this.count_nums;
    }

    public void setCount_nums(int count_nums) {
        this.count_nums = count_nums;
    }

    public String getCount_price() {
        return this.count_price;
    }

    public void setCount_price(String count_price) {
        this.count_price = count_price;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPayment_type() {
        return this.payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public int getSend_price_type() {
        return this.send_price_type;
    }

    public void setSend_price_type(int send_price_type) {
        this.send_price_type = send_price_type;
    }

    public String getSend_info() {
        return this.send_info;
    }

    public void setSend_info(String send_info) {
        this.send_info = send_info;
    }

    public String getSend_rule() {
        return this.send_rule;
    }

    public void setSend_rule(String send_rule) {
        this.send_rule = send_rule;
    }
}
