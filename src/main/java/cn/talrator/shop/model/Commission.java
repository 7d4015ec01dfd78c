package cn.talrator.shop.model;

/**
 * One commission entry; commission is a decimal amount as text.
 */
public class Commission {

    private String commission;

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
