/*
 * Collects the consignee name, phone, region and detailed address for an invoice that carries
 * company tax details, and returns them in an Invoice. newInstance places an InvoiceAudit in the
 * arguments, and setInvoice must run before init() because init() reads the invoice to fill the
 * fields. A bottom dialog picks the region and writes the chosen names into the region text.
 * submit() checks the fields and writes them into that same Invoice object.
 */
package cn.talsavia.qiyegou.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.fagments.BaseFragment;
import cn.talrator.qiyegou.utils.model.InvoiceAudit;
import cn.talrator.qiyegou.utils.smarttop.bean.Regions;
import cn.talrator.qiyegou.utils.smarttop.widget.AddressSelector;
import cn.talrator.qiyegou.utils.smarttop.widget.BottomDialog;
import cn.talrator.qiyegou.utils.smarttop.widget.OnAddressSelectedListener;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.R2;
import cn.talsavia.qiyegou.order.model.Invoice;

public class Invoice2Fragment extends BaseFragment implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener{

    @BindView(R2.id.tv_invoice_audit)
    TextView mTvInvoiceAudit;
    @BindView(R2.id.et_invoice_name)
    EditText mEtInvoiceName;
    @BindView(R2.id.et_invoice_phone)
    EditText mEtInvoicePhone;
    @BindView(R2.id.et_invoice_region)
    TextView mTvInvoiceRegion;
    @BindView(R2.id.et_invoice_address)
    EditText mEtInvoiceAddress;

    /**
     * Bundle key under which newInstance stores the InvoiceAudit and from which init() reads it
     * back.
     */
    private static final String KEY = "data";
    BottomDialog dialog;//地址选择
    InvoiceAudit invoiceAudit;
    private Invoice invoice;

    /**
     * Passing the audit through the arguments Bundle, rather than through a field, lets it survive
     * fragment re-creation; it must be Serializable for putSerializable.
     */
    public static Invoice2Fragment newInstance(InvoiceAudit invoiceAudit) {
        Invoice2Fragment fragment = new Invoice2Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, invoiceAudit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setView() {
        return R.layout.qyg_fragment_invoice_2;
    }

    @Override
    protected void init() {
        // The dialog reports a selection through onAddressSelected and a close request through
        // dialogClose, since this fragment is registered as both listeners.
        dialog = new BottomDialog(getAct());
        dialog.setOnAddressSelectedListener(this);
        dialog.setDialogDismissListener(this);
        dialog.setTextSize(12);
        dialog.setIndicatorBackgroundColor(R.color.qyg_main_color);
        dialog.setTextSelectedColor(R.color.qyg_gray_bleak1);
        dialog.setTextUnSelectedColor(R.color.qyg_main_color);
        // Tapping the region text opens the picker; the region is never typed by hand.
        mTvInvoiceRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        // The audit text lists six company lines separated by newlines, and the same object is
        // attached to the invoice in submit().
        invoiceAudit = (InvoiceAudit) getArguments().getSerializable(KEY);
        mTvInvoiceAudit.setText("单位名称：" + invoiceAudit.getCorporationName() + "\n" +
                "纳税人识别码：" + invoiceAudit.getTaxpayerCode() + "\n" +
                "注册地址：" + invoiceAudit.getRegisterSite() + "\n" +
                "注册电话：" + invoiceAudit.getTaxpayerPhone() + "\n" +
                "开户银行：" + invoiceAudit.getBank() + "\n" +
                "银行账号：" + invoiceAudit.getBankAccount());
        // A new empty Invoice, which setInvoice(null) creates, fills these fields with whatever
        // its getters return for an unset invoice.
        mEtInvoiceName.setText(invoice.getConsigneeName());
        mEtInvoicePhone.setText(invoice.getConsigneePhone());
        mEtInvoiceAddress.setText(invoice.getDetailedAddress());
        // The stored cityCode holds the region display text, because submit() saves the text shown
        // here into it.
        mTvInvoiceRegion.setText(invoice.getCityCode());
    }

    /**
     * A null argument is replaced by a new Invoice, so init() and submit() always have an object
     * to read from and write into.
     */
    public void setInvoice(Invoice invoice) {
        if (invoice != null) {
            this.invoice = invoice;
        }else {
            this.invoice = new Invoice();
        }
    }

    @Override
    public void onAddressSelected(Regions province, Regions city, Regions county, Regions street) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Names are joined with no separator, and a missing level adds nothing: province "A", city
        // null, county "C" and street null give "AC".
        StringBuilder region = new StringBuilder();
        String provinceName = province == null ? "" : province.name;
        String cityName = city == null ? "" : city.name;
        String countyName = county == null ? "" : county.name;
        String streetName = street == null ? "" : street.name;
        region.append(provinceName).append(cityName).append(countyName).append(streetName);
        mTvInvoiceRegion.setText(region.toString());
    }

    @Override
    public void dialogClose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns null after showing a message if a field is empty; otherwise it returns the same
     * Invoice passed to setInvoice, now changed.
     */
    public Invoice submit(){
        String name = mEtInvoiceName.getText().toString();
        String phone = mEtInvoicePhone.getText().toString();
        String address = mEtInvoiceAddress.getText().toString();
        String region = mTvInvoiceRegion.getText().toString();

        // Checks run in the order name, phone, region, address, and only the first empty field is
        // reported.
        if (TextUtils.isEmpty(name)) {
            showToast("请填写收票人姓名！");
            return null;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写收票人手机！");
            return null;
        }
        if (TextUtils.isEmpty(region)) {
            showToast("请选择所在地区！");
            return null;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("请填写详细地址！");
            return null;
        }
        // Title 2, content "明细" and the audit are set on every successful submit, regardless of
        // what the invoice held before.
        invoice.setVatInvoiceCondition(invoiceAudit);
        invoice.setInvoiceTitle(2);
        invoice.setInvoiceContent("明细");
        invoice.setConsigneeName(name);
        invoice.setConsigneePhone(phone);
        invoice.setCityCode(region);
        invoice.setDetailedAddress(address);
        return invoice;
    }
}
