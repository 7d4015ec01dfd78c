/*
 * Shows and edits the company's invoice qualification record: taxpayer code, bank, account,
 * company name, registered phone and address. init wires the views and asks the presenter for the
 * stored record, which comes back through invoiceAudit. That callback either fills the fields and
 * shows the update/delete row, or, when null, shows only the submit button. Update and submit read
 * and trim every field and let the presenter validate them; then update edits the held record
 * while submit sends the raw values for insertion. Delete goes through a confirmation dialog, and
 * submitSuccess closes the screen.
 */
package cn.talsavia.qiyegou.order.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.model.InvoiceAudit;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.DialogUtils;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.presenter.InvoiceAuditPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/QYG_Order_Module/activity/invoiceAudit")
public class InvoiceAuditActivity extends BaseQYGActivity<InvoiceAuditMvpView, InvoiceAuditPresenter> implements InvoiceAuditMvpView
        , View.OnClickListener {
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_bank)
    EditText mEtBank;
    @BindView(R.id.et_bank_account)
    EditText mEtBankAccount;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_register_phone)
    EditText mEtRegisterPhone;
    @BindView(R.id.et_register_address)
    EditText mEtRegisterAddress;
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_invoice_hint)
    TextView mTvInvoiceHint;
    @BindView(R.id.tv_invoice_update)
    TextView mTvInvoiceUpdate;
    @BindView(R.id.tv_invoice_delete)
    TextView mTvInvoiceDelete;
    @BindView(R.id.ll_invoice_operate)
    LinearLayout mLlInvoiceOperate;
    /**
     * Set only by invoiceAudit with a non-null record, the same case in which the update/delete
     * row is made visible, so update clicks have a record to write into.
     */
    private InvoiceAudit invoiceAudit;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_invoice_audit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        // Views are wired first because the presenter's answer arrives through invoiceAudit, which
        // writes into these same fields and toggles their visibility.
        mPresenter.getInvoiceInfo();
    }

    private void initView() {
        mTitleName.setText(R.string.invoice_audit);

        // The img tag's src is the icon's resource id as a decimal string. The getter below parses
        // it back into an id, so the icon draws inline in front of the hint text.
        mTvInvoiceHint.setText(Html.fromHtml("<img src='" + R.drawable.qyg_icon_hint + "'/>" + getString(R.string.invoice_audit_hint),
                getImageGetterInstance(),
                null));

        mTitleBack.setOnClickListener(this);
        mTvInvoiceUpdate.setOnClickListener(this);
        mTvInvoiceDelete.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
    }

    /**
     * Each img source is parsed with TextFormat.toInt as a drawable resource id. The bounds are
     * set to the drawable's intrinsic size, because a drawable with empty bounds would render with
     * no size inside the text.
     */
    public Html.ImageGetter getImageGetterInstance() {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable d = ContextCompat.getDrawable(InvoiceAuditActivity.this, TextFormat.toInt(source));
                int h = d.getIntrinsicHeight();
                int w = d.getIntrinsicWidth();
                d.setBounds(0, 0, w, h);
                return d;
            }
        };
        return imageGetter;
    }

    @Override
    public void onClick(View view) {
        // Update and submit share the same read-and-validate step and differ only in what is sent
        // once the values pass.
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.tv_invoice_update || id == R.id.tv_submit) {
            String code = mEtCode.getText().toString().trim();
            String bank = mEtBank.getText().toString().trim();
            String bankAccount = mEtBankAccount.getText().toString().trim();
            String companyName = mEtCompanyName.getText().toString().trim();
            String phone = mEtRegisterPhone.getText().toString().trim();
            String address = mEtRegisterAddress.getText().toString().trim();
            // Nothing is sent unless the presenter accepts all six trimmed values; the argument
            // order here differs from the order the fields are read in.
            if (mPresenter.isDataValid(companyName, code, address, phone, bank, bankAccount)) {
                if (id == R.id.tv_invoice_update) {
                    // Update writes the edits into the held record so its id and any other fields
                    // travel with it, while insert passes only the bare values.
                    invoiceAudit.setTaxpayerCode(code);
                    invoiceAudit.setBank(bank);
                    invoiceAudit.setBankAccount(bankAccount);
                    invoiceAudit.setCorporationName(companyName);
                    invoiceAudit.setTaxpayerPhone(phone);
                    invoiceAudit.setRegisterSite(address);
                    mPresenter.updateInvoiceAudit(invoiceAudit);
                } else {
                    mPresenter.insertInvoiceAudit(code, bank, bankAccount, companyName, phone, address);
                }
            }
        } else if (id == R.id.tv_invoice_delete) {
            // Only the right button confirms the deletion; the left one does nothing. The null
            // check skips the request when no record has been loaded.
            new DialogUtils(this, R.string.qyg_delete_invoice_hint, "删除")
                    .setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            if (invoiceAudit != null) {
                                mPresenter.deleteInvoiceAudit(invoiceAudit.getId());
                            }
                        }
                    });
        }
    }

    @Override
    protected InvoiceAuditPresenter createPresenter() {
        return new InvoiceAuditPresenter();
    }


    @Override
    public void submitSuccess() {
        finish();
    }

    @Override
    public void invoiceAudit(InvoiceAudit invoiceAudit) {
        // A null record means none exists yet. The screen then offers only submit, so a first
        // entry is inserted rather than updated.
        if (invoiceAudit == null) {
            mTvSubmit.setVisibility(View.VISIBLE);
            mLlInvoiceOperate.setVisibility(View.GONE);
            return;
        }
        mEtCode.setText(invoiceAudit.getTaxpayerCode());
        mEtBank.setText(invoiceAudit.getBank());
        mEtBankAccount.setText(invoiceAudit.getBankAccount());
        mEtCompanyName.setText(invoiceAudit.getCorporationName());
        mEtRegisterPhone.setText(invoiceAudit.getTaxpayerPhone());
        mEtRegisterAddress.setText(invoiceAudit.getRegisterSite());
        this.invoiceAudit = invoiceAudit;

        mTvSubmit.setVisibility(View.GONE);
        mLlInvoiceOperate.setVisibility(View.VISIBLE);
    }
}
