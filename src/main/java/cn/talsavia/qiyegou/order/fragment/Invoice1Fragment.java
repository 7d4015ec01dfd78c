/*
 * Edits one Invoice: a title choice, where the second option shows a company name field; a content
 * choice among four resource strings; and the recipient name, plus phone and email rows when the
 * flag argument is true. setInvoice must be called before init runs, because init reads the
 * invoice to fill in fields and radio buttons. Radio clicks only update the invoiceTitle and
 * invoiceContent strings. submit then copies those strings and the text fields into the same
 * Invoice object, or shows a toast and returns null when a required field is empty.
 */
package cn.talsavia.qiyegou.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.fagments.BaseFragment;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.model.Invoice;

/**
 * Desc 填写发票
 */

public class Invoice1Fragment extends BaseFragment implements View.OnClickListener {
    private static final String KEY = "flag";
    @BindView(R.id.rb_invoice_type_1)
    RadioButton mRbInvoiceType1;
    @BindView(R.id.rb_invoice_type_2)
    RadioButton mRbInvoiceType2;
    @BindView(R.id.rb_invoice_type_3)
    RadioButton mRbInvoiceType3;
    @BindView(R.id.rb_invoice_type_4)
    RadioButton mRbInvoiceType4;
    @BindView(R.id.rb_invoice_type_5)
    RadioButton mRbInvoiceType5;
    @BindView(R.id.rb_invoice_type_6)
    RadioButton mRbInvoiceType6;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_invoice_name)
    EditText mEtInvoiceName;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.et_invoice_phone)
    EditText mEtInvoicePhone;
    @BindView(R.id.ll_email)
    LinearLayout mLlEmail;
    @BindView(R.id.et_invoice_email)
    EditText mEtInvoiceEmail;
    /**
     * Holds the resource text of the chosen title option; submit compares it to the second title
     * string to decide the title code.
     */
    private String invoiceTitle;
    private String invoiceContent;
    /**
     * The object that init reads and submit writes into and returns; it is set only through
     * setInvoice.
     */
    private Invoice invoice;

    public static Invoice1Fragment newInstance(boolean flag) {
        Invoice1Fragment fragment = new Invoice1Fragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY, flag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null argument is replaced with a new Invoice, so init and submit always have an object to
     * read and write.
     */
    public void setInvoice(Invoice invoice) {
        if (invoice != null) {
            this.invoice = invoice;
        } else {
            this.invoice = new Invoice();
        }
    }

    @Override
    protected int setView() {
        return R.layout.qyg_fragment_invoice_1;
    }

    @Override
    protected void init() {
        mRbInvoiceType1.setOnClickListener(this);
        mRbInvoiceType2.setOnClickListener(this);
        mRbInvoiceType3.setOnClickListener(this);
        mRbInvoiceType4.setOnClickListener(this);
        mRbInvoiceType5.setOnClickListener(this);
        mRbInvoiceType6.setOnClickListener(this);

        // The flag shows both the phone and email rows, and submit then also requires a phone
        // number.
        if (getArguments().getBoolean(KEY, false)) {
            mLlPhone.setVisibility(View.VISIBLE);
            mLlEmail.setVisibility(View.VISIBLE);
        } else {
            mLlPhone.setVisibility(View.GONE);
            mLlEmail.setVisibility(View.GONE);
        }
        mEtInvoicePhone.setText(invoice.getConsigneePhone());
        mEtInvoiceName.setText(invoice.getConsigneeName());

        // Title codes 0 and 1 both select the first option. Any other value, such as 2, selects
        // the second option, shows the company field and fills in the stored corporation name.
        if(invoice.getInvoiceTitle() == 1||invoice.getInvoiceTitle() == 0){
            invoiceTitle = getResources().getString(R.string.invoice_title_1);
            mRbInvoiceType1.setChecked(true);
        }
        else{
            invoiceTitle = getResources().getString(R.string.invoice_title_2);
            mRbInvoiceType2.setChecked(true);
            mEtCompanyName.setVisibility(View.VISIBLE);
            mEtCompanyName.setText(invoice.getCorporationName());
        }
        // The stored content is matched against four resource strings. A null or unmatched value
        // checks the first option and sets invoiceContent to the literal "明细".
        invoiceContent = invoice.getInvoiceContent();
        if (TextUtils.equals(getResources().getString(R.string.invoice_content_1), invoiceContent)) {
            mRbInvoiceType3.setChecked(true);
        } else if (TextUtils.equals(getResources().getString(R.string.invoice_content_2), invoiceContent)) {
            mRbInvoiceType4.setChecked(true);
        } else if (TextUtils.equals(getResources().getString(R.string.invoice_content_3), invoiceContent)) {
            mRbInvoiceType5.setChecked(true);
        } else if (TextUtils.equals(getResources().getString(R.string.invoice_content_4), invoiceContent)) {
            mRbInvoiceType6.setChecked(true);
        }else {
            mRbInvoiceType3.setChecked(true);
            invoiceContent = "明细";
        }

    }


    /**
     * Checks in this order: the company name (only for the second title), then the recipient name,
     * then the phone when the flag is set. Values written before a failed check stay on the
     * invoice. For example, a valid company name with an empty recipient name leaves title 2 and
     * the corporation name already set when null is returned.
     */
    public Invoice submit() {
        String name = mEtInvoiceName.getText().toString().trim();
        String phone = mEtInvoicePhone.getText().toString().trim();
        mEtInvoiceEmail.getText().toString().trim();

        if (TextUtils.equals(invoiceTitle, getResources().getString(R.string.invoice_title_2))) {
            if(TextUtils.isEmpty(mEtCompanyName.getText().toString())){
                showToast("请填写单位名称！");
                return null;
            }
            // The company name is stored as the corporation name.
            invoice.setCorporationName(mEtCompanyName.getText().toString());
            invoice.setInvoiceTitle(2);
        }else {
            // The first option is always written as code 1, so an invoice loaded with code 0 is
            // returned with code 1.
            invoice.setInvoiceTitle(1);
        }

        invoice.setInvoiceContent(invoiceContent);

        if (!TextUtils.isEmpty(name)) {
            invoice.setConsigneeName(name);
        } else {
            showToast("请填写收票人姓名！");
            return null;
        }

        if (getArguments().getBoolean(KEY)) {
            if (!TextUtils.isEmpty(phone)) {
                invoice.setConsigneePhone(phone);
            } else {
                showToast("请填写收票人电话！");
                return null;
            }
        }
        return invoice;

    }

    /**
     * Switching the title back to the first option only hides the company field; its text stays in
     * place and is read again only if the second title is chosen before submit.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rb_invoice_type_1) {
            mEtCompanyName.setVisibility(View.GONE);
            invoiceTitle = getResources().getString(R.string.invoice_title_1);
        } else if (id == R.id.rb_invoice_type_2) {
            mEtCompanyName.setVisibility(View.VISIBLE);
            invoiceTitle = getResources().getString(R.string.invoice_title_2);
        } else if (id == R.id.rb_invoice_type_3) {
            invoiceContent = getResources().getString(R.string.invoice_content_1);
        } else if (id == R.id.rb_invoice_type_4) {
            invoiceContent = getResources().getString(R.string.invoice_content_2);
        } else if (id == R.id.rb_invoice_type_5) {
            invoiceContent = getResources().getString(R.string.invoice_content_3);
        } else if (id == R.id.rb_invoice_type_6) {
            invoiceContent = getResources().getString(R.string.invoice_content_4);
        }
    }
}
