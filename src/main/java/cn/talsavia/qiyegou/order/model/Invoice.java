/*
 * Invoice holds an order invoice as plain Serializable data, not as a HAL resource. It carries the
 * type and title as int codes, the type's display name, the company name and content, the
 * consignee's name, phone and address, and, for the VAT type, an InvoiceAudit.
 */
package cn.talsavia.qiyegou.order.model;

import java.io.Serializable;
import cn.talrator.qiyegou.utils.model.InvoiceAudit;

/**
 * An order invoice: type 1 normal, 2 VAT (with its qualification); title 1 person, 2 company.
 */
public class Invoice implements Serializable {

    private String id;
    /**
     * As an int, an unset type reads as 0, which is neither of the codes 1 and 2.
     */
    private int invoiceType;
    private String invoiceTypeName;
    /**
     * The title works the same way: 0 means it was never set and matches neither person (1) nor
     * company (2).
     */
    private int invoiceTitle;
    private String corporationName;
    private String invoiceContent;
    private String consigneeName;
    private String consigneePhone;
    private String cityCode;
    private String detailedAddress;
    /**
     * Because Invoice is Serializable, the class of this field must be Serializable too.
     * Otherwise, writing out an Invoice that has it set throws NotSerializableException.
     */
    private InvoiceAudit vatInvoiceCondition;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public int getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(int invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public InvoiceAudit getVatInvoiceCondition() {
        return vatInvoiceCondition;
    }

    public void setVatInvoiceCondition(InvoiceAudit vatInvoiceCondition) {
        this.vatInvoiceCondition = vatInvoiceCondition;
    }
}
