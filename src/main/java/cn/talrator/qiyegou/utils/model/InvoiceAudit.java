/*
 * Serializable bean of seven strings, each with a getter and a setter. No field is checked or
 * formatted, so every value keeps exactly the text it was given.
 */
package cn.talrator.qiyegou.utils.model;

import java.io.Serializable;

/**
 * The shop's VAT invoice qualification (fav/vat-invoice-condition): the company and its bank account.
 */
public class InvoiceAudit implements Serializable {

    /**
     * The record's own id, set and read like the other strings.
     */
    private String id;
    private String corporationName;
    private String taxpayerCode;
    private String registerSite;
    /**
     * Kept as text rather than a number, so leading zeros and separators survive.
     */
    private String taxpayerPhone;
    private String bank;
    /**
     * A string keeps leading zeros and digit runs too long for an int or long.
     */
    private String bankAccount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getTaxpayerCode() {
        return taxpayerCode;
    }

    public void setTaxpayerCode(String taxpayerCode) {
        this.taxpayerCode = taxpayerCode;
    }

    public String getRegisterSite() {
        return registerSite;
    }

    public void setRegisterSite(String registerSite) {
        this.registerSite = registerSite;
    }

    public String getTaxpayerPhone() {
        return taxpayerPhone;
    }

    public void setTaxpayerPhone(String taxpayerPhone) {
        this.taxpayerPhone = taxpayerPhone;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
