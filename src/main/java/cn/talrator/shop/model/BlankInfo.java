package cn.talrator.shop.model;

import java.io.Serializable;

/**
 * A bank or a bank branch from payment/transfer/query. top == 1 marks a bank shown in the hot grid;
 * firstLetter is the pinyin initial the pickers sort and index by.
 */
public class BlankInfo implements Serializable {

    public String id;
    public String bankName;
    public String bankNumber;
    public String displayBankName;
    public String logo;
    public int top;
    public String firstLetter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getDisplayBankName() {
        return displayBankName;
    }

    public void setDisplayBankName(String displayBankName) {
        this.displayBankName = displayBankName;
    }

    public String getLogo() {
        return logo;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
