/*
 * Serializable holder for the pay code answer: a result code plus a nested DataBean that carries
 * the code image string. Both have plain accessors only.
 */
package cn.talrator.allinpay.bean;

import java.io.Serializable;

/**
 * Answer of the pay code query: code "00" means success, data holds the code image.
 */
public class PayCodeReust implements Serializable {
    private String code;
    /**
     * Stays null when the answer has no data, so getData().getCodeImg() needs a null check first.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String codeImg;

        public String getCodeImg() {
            return codeImg;
        }

        public void setCodeImg(String codeImg) {
            this.codeImg = codeImg;
        }
    }
}
