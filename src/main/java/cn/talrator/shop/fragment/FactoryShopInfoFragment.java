/*
 * Shows a bound factory shop's name, type name and mobile number from a BindShopInfo passed in the
 * arguments. init reads the bean, sets the phone number's font and fills the views. Tapping the
 * phone number opens the dialer with that number.
 */
package cn.talrator.shop.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.base.utils.bean.BindShopInfo;
import cn.talrator.merchant.library.mvp.view.fagments.BaseFragment;
import cn.talrator.shop.R;
import cn.talrator.utils.app.ToastUtils;

public class FactoryShopInfoFragment extends BaseFragment {

    @BindView(R.id.iv_user_picture)
    ImageView mIvUserPicture;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_shop_user_name)
    TextView mTvShopUserName;
    @BindView(R.id.tv_shop_user_phone)
    TextView mTvShopUserPhone;
    @BindView(R.id.tv_shop_location)
    TextView mTvShopLocation;
    @BindView(R.id.errorlayout)
    ErrorLayout mErrorlayout;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    private BindShopInfo mData;


    @Override
    protected int setView() {
        return R.layout.fragment_partner_shop_info;
    }

    /**
     * The bean is stored as Serializable under "data", which init reads back; with a null bean the
     * views keep the layout's own texts.
     */
    public static FactoryShopInfoFragment getInstance(BindShopInfo bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        FactoryShopInfoFragment fragment = new FactoryShopInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        mData = (BindShopInfo) getArguments().getSerializable("data");
        // The font file must exist under the app's assets, or createFromAsset throws.
        mTvShopUserPhone.setTypeface(Typeface.createFromAsset(getAct().getAssets(), "fonts/DINPRO-MEDIUM.OTF"));

        mErrorlayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
            @Override
            public void onErrorClick() {
                // A retry from the error layout only calls showAllLayout; nothing is reloaded.
                mErrorlayout.showAllLayout();
            }
        });
        initData();

    }

    /**
     * The address row and the picture are always hidden. A null or empty field shows the
     * placeholder 未知, which onViewClicked also treats as no number. The user-name view is given
     * the shop type name.
     */
    private void initData() {
        mLlAddress.setVisibility(View.GONE);
        mIvUserPicture.setVisibility(View.GONE);
        if (mData != null) {
            mTvShopName.setText(TextUtils.isEmpty(mData.getFactoryShopName()) ? "未知" : mData.getFactoryShopName());
            mTvShopUserName.setText(TextUtils.isEmpty(mData.getFactoryShopTypeName()) ? "未知" : mData.getFactoryShopTypeName());
            mTvShopUserPhone.setText(TextUtils.isEmpty(mData.getFactoryShopMobile()) ? "未知" : mData.getFactoryShopMobile());
        }

    }


    @OnClick(R.id.tv_shop_user_phone)
    public void onViewClicked() {
        // Dials the text shown. A blank view or the placeholder shows the toast.
        String phone = mTvShopUserPhone.getText().toString();
        if (!TextUtils.isEmpty(phone) && !"未知".equals(phone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } else {
            ToastUtils.makeTextShort("电话号码为空！");
        }
    }
}
