/*
 * Lets the user enter invoice details as one of two types on paged fragments, then inserts or
 * updates the invoice. Loading runs as a fixed chain: init reads the invoiceId extra and requests
 * the qualification record. invoiceAudit stores that record and requests the invoice, and
 * getInvoice then builds the pages. The second page exists only when a record exists. Submit takes
 * the invoice from the selected tab's page, stamps its type as 1 or 2, and inserts it when it has
 * no id or updates it otherwise. On success the invoice goes back to the caller with result code
 * 1.
 */
package cn.talsavia.qiyegou.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.adapters.FragmentAdapter;
import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.model.InvoiceAudit;
import cn.talrator.qiyegou.utils.view.MyViewPager;
import cn.talrator.utils.app.DialogUtils;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.fragment.Invoice1Fragment;
import cn.talsavia.qiyegou.order.fragment.Invoice2Fragment;
import cn.talsavia.qiyegou.order.model.Invoice;
import cn.talsavia.qiyegou.order.presenter.InvoiceSubmitPresenter;

import java.util.ArrayList;
import java.util.List;

public class InvoiceSubmitActivity extends BaseQYGActivity<InvoiceSubmitMvpView, InvoiceSubmitPresenter>
        implements InvoiceSubmitMvpView, View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_operator)
    TextView mTitleOperator;
    @BindView(R.id.tv_invoice_type_1)
    TextView mTvInvoiceType1;
    @BindView(R.id.tv_invoice_type_2)
    TextView mTvInvoiceType2;
    @BindView(R.id.tv_invoice_type_3)
    TextView mTvInvoiceType3;
    @BindView(R.id.mvp)
    MyViewPager mViewPager;
    private InvoiceAudit invoiceAudit;
    /**
     * Pager pages in order: index 0 is fragment1, index 1 is fragment3 when it exists.
     */
    private List<Fragment> fgList = new ArrayList<>();
    private Invoice1Fragment fragment1;
    /**
     * Null when no qualification record was loaded, since it is created only in that case.
     */
    private Invoice2Fragment fragment3;
    private String invoiceId;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_invoice_submit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        // Read here and passed to getInvoice later in the load chain; it is null when the caller
        // supplied no extra.
        invoiceId = getIntent().getStringExtra("invoiceId");
        mPresenter.getInvoiceInfo();
    }

    @Override
    protected InvoiceSubmitPresenter createPresenter() {
        return new InvoiceSubmitPresenter();
    }

    private void initFragment(InvoiceAudit invoiceAudit, Invoice invoice) {
        FragmentManager fm = getSupportFragmentManager();
        // Maps the saved type to a page index: type 1 gives page 0, type 2 gives page 1, and any
        // other type or a null invoice stays on page 0.
        int invoiceType = 0;
        fragment1 = Invoice1Fragment.newInstance(false);
        fragment1.setInvoice(invoice);
        fgList.add(fragment1);

        if (invoiceAudit != null) {
            fragment3 = Invoice2Fragment.newInstance(invoiceAudit);
            fragment3.setInvoice(invoice);
            fgList.add(fragment3);
        }

        mViewPager.setAdapter(new FragmentAdapter(fm, fgList, null));
        if (invoice != null) {
            switch (invoice.getInvoiceType()) {
                case 1:
                    invoiceType = 0;
                    break;
                case 2:
                    invoiceType = 1;
                    break;
            }
        }

        mViewPager.setCurrentItem(invoiceType);
        // The third tab is marked only for type 2 with a record present. For example, type 2 with
        // no record sets index 1 but marks the first tab, which is the tab submit reads.
        if (invoiceType == 0 || invoiceAudit == null) {
            mTvInvoiceType1.setSelected(true);
        } else {
            mTvInvoiceType3.setSelected(true);
        }
    }

    private void initView() {
        mTitleName.setText(R.string.invoice_message);
        mTitleOperator.setText(R.string.invoice_notice);

        mTitleBack.setOnClickListener(this);
        mTitleOperator.setOnClickListener(this);
        mTvInvoiceType1.setOnClickListener(this);
        mTvInvoiceType3.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.title_operator) {
            new DialogUtils(this, R.string.invoice_notice, R.string.invoice_notice_hint, "我知道了");
        } else if (id == R.id.tv_invoice_type_1) {
            // The tab state and the page are switched together because submit picks its fragment
            // from the selected tab, not from the pager.
            mTvInvoiceType1.setSelected(true);
            mTvInvoiceType3.setSelected(false);
            mViewPager.setCurrentItem(0, false);
        } else if (id == R.id.tv_invoice_type_3) {
            mTvInvoiceType1.setSelected(false);
            mTvInvoiceType3.setSelected(true);
            mViewPager.setCurrentItem(1, false);
        } else if (id == R.id.tv_submit) {
            Invoice invoice = null;
            // The type defaults to 1 for the first page, and a selected third tab overrides both
            // the invoice and the type. With neither tab selected the invoice stays null and
            // nothing is sent.
            int invoiceType = 1;
            if (mTvInvoiceType1.isSelected()) {
                invoice = fragment1.submit();
            }
            if (mTvInvoiceType3.isSelected()) {
                invoice = fragment3.submit();
                invoiceType = 2;
            }
            if (invoice == null) {
                return;
            }
            invoice.setInvoiceType(invoiceType);
            // An empty or null id marks an invoice that has not been stored yet.
            if (TextUtils.isEmpty(invoice.getId())) {
                mPresenter.insertInvoice(invoice);
            } else {
                mPresenter.updateInvoice(invoice);
            }
        }
    }


    @Override
    public void invoiceAudit(InvoiceAudit invoiceAudit) {
        if (invoiceAudit == null) {
            // Without a record the third tab is disabled, since its page is never created.
            mTvInvoiceType3.setEnabled(false);
        }
        this.invoiceAudit = invoiceAudit;
        // The invoice is requested only after the record is stored, because initFragment needs
        // both.
        mPresenter.getInvoice(invoiceId);
    }

    @Override
    public void getInvoice(Invoice invoice) {
        initFragment(invoiceAudit, invoice);
    }

    @Override
    public void operationInvoiceSuccess(Invoice invoice) {
        // The caller receives the saved invoice under "data" with result code 1.
        Intent intent = new Intent();
        intent.putExtra("data", invoice);
        setResult(1, intent);
        finish();
    }
}
