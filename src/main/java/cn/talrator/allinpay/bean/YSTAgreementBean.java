package cn.talrator.allinpay.bean;

import java.io.Serializable;

/**
 * Answer of the cloud agreement query: date holds the URL of the agreement page.
 */
public class YSTAgreementBean implements Serializable {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
