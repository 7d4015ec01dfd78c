/*
 * Shows a supplier's address, contact phone, delivery style, sales count and postage rule text,
 * and lets the user dial the phone after confirming in a dialog. The host pushes data in through
 * setSupplierInfo, setPostInfo and setSalesNumber. setPostInfo returns early until setSupplierInfo
 * has stored a non-null ShopInfo, so shop info must arrive first. The same shopInfo field backs
 * the phone click handler.
 */
package cn.talsavia.qiyegou.cart.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGFragment;
import cn.talrator.qiyegou.utils.model.ShopInfo;
import cn.talrator.qiyegou.utils.model.ShopPostRule;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.utils.app.DialogUtils;
import cn.talsavia.qiyegou.cart.R;
import cn.talsavia.qiyegou.cart.R2;
import cn.talsavia.qiyegou.cart.presenter.SupplierInfoPresenter;

import java.util.List;

public class SupplierInfoFragment extends BaseQYGFragment<SupplierInfoMvpView, SupplierInfoPresenter>
        implements SupplierInfoMvpView {
    @BindView(R2.id.text_sales_number)
    TextView mTextSalesNumber;
    @BindView(R2.id.price_start)
    TextView mPriceStart;
    @BindView(R2.id.send_style)
    TextView mSendStyle;
    @BindView(R2.id.price_send)
    TextView mPriceSend;
    @BindView(R2.id.address)
    TextView mAddress;
    @BindView(R2.id.supplier_tel)
    TextView mSupplierTel;
    private ShopInfo shopInfo;

    /**
     * A null ShopInfo is stored, but the views are left as they were.
     */
    public void setSupplierInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
        setDataToView();
    }

    public void setPostInfo(List<ShopPostRule> list) {
        if (shopInfo == null) {
            return;
        }
        // Only the first rule's sendPriceType picks the layout. Type 0 puts that rule's postage in
        // mPriceStart and its free-postage threshold in mPriceSend. Any other type hides
        // mPriceSend and puts text built from the whole list into mPriceStart.
        if (list.isEmpty()) {
            mPriceSend.setVisibility(View.GONE);
            setTextToView(mPriceStart, "商家暂未设置运费信息");
        } else {
            if (list.get(0).getSendPriceType() == 0) {
                mPriceSend.setVisibility(View.VISIBLE);
                setTextToView(mPriceStart, "配送费" + StringUtils.formatPrice(list.get(0).getPostage()).toString());
                setTextToView(mPriceSend, "满免配送费" + StringUtils.formatPrice(list.get(0).getFreePostage()).toString());
            } else {
                mPriceSend.setVisibility(View.GONE);
                setTextToView(mPriceStart, StringUtils.getShopPostRuleInfo(list));
            }
        }
    }

    private void setDataToView() {
        if (shopInfo != null) {
            setTextToView(mAddress, shopInfo.getAddress());
            setTextToView(mSupplierTel, shopInfo.getContact_tel());
            // The delivery style is fixed text; only address and phone come from shopInfo.
            setTextToView(mSendStyle, "快递配送");
        }
    }

    public void setSalesNumber(int number) {
        // The count is converted to a string and passed as the format argument of the
        // qyg_number_sales resource.
        setTextToView(mTextSalesNumber, getAct().getString(R.string.qyg_number_sales, String.valueOf(number)));
    }

    private void setTextToView(TextView textView, String str) {
        textView.setText(str);
    }

    @Override
    protected SupplierInfoPresenter createPresenter() {
        return new SupplierInfoPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.qyg_fragment_supplier_info;
    }

    @Override
    protected void init() {
        // shopInfo is checked at click time, so a tap before setSupplierInfo does nothing.
        mSupplierTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopInfo != null) {
                    new DialogUtils(getAct(), getAct().getString(R.string.qyg_is_call, shopInfo.getContact_tel()), "拨打").setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onRightClick() {
                            // When StringUtils.isEmpty reports the number as empty, only a toast
                            // is shown. Otherwise the number is trimmed and opened with
                            // ACTION_DIAL, which fills in the dialer without placing the call.
                            if (StringUtils.isEmpty(shopInfo.getContact_tel())) {
                                showToast(R.string.qyg_empty_phone);
                                return;
                            }
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopInfo.getContact_tel().trim()));
                            getAct().startActivity(intent);
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
                }
            }
        });
    }
}
