/*
 * Shows one partner shop's logo, name, keeper, phone and address, looked up by a code passed in
 * the fragment arguments. getInstance stores the code and type, and init reads them back, sets the
 * phone font and calls initData. initData either asks the presenter for the shop or, when there is
 * no code, shows a no-data layout chosen by type. The success callback fills the views and puts a
 * placeholder in place of empty values; a null shop gets the same placeholders plus the type-based
 * layout. The phone field also acts as a dial button.
 */
package cn.talrator.shop.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.base.utils.bean.PartnerShopBean;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.shop.R;
import cn.talrator.shop.presenter.PartnerShopInfoPresenter;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.glide.GlideApp;

public class PartnerShopInfoFragment extends MVPBaseFragment<PartnerShopInfoFragmentMvpView, PartnerShopInfoPresenter> implements PartnerShopInfoFragmentMvpView {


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
    /**
     * Shop code from the arguments; an empty or missing value means no lookup is made.
     */
    private String mCode;
    /**
     * Chooses the no-data layout: type 1 and type 2 each have their own layout, and any other
     * value uses a third.
     */
    private int mType;
    Unbinder unbinder;

    @Override
    protected int setView() {
        return R.layout.fragment_partner_shop_info;
    }


    /**
     * These argument keys must match the ones init reads back.
     */
    public static PartnerShopInfoFragment getInstance(String code, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("partnerShopCode", code);
        bundle.putInt("type", type);
        PartnerShopInfoFragment partnerShopInfoFragment = new PartnerShopInfoFragment();
        partnerShopInfoFragment.setArguments(bundle);
        return partnerShopInfoFragment;
    }

    @Override
    protected void init() {
        mCode = getArguments().getString("partnerShopCode");
        // A missing type defaults to 1.
        mType = getArguments().getInt("type", 1);
        mTvShopUserPhone.setTypeface(Typeface.createFromAsset(getAct().getAssets(), "fonts/DINPRO-MEDIUM.OTF"));
        mErrorlayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
            @Override
            public void onErrorClick() {
                // Clicking the error layout only calls showAllLayout and sends no new request.
                mErrorlayout.showAllLayout();
            }
        });
        initData();
    }

    @Override
    protected PartnerShopInfoPresenter createPresenter() {
        return new PartnerShopInfoPresenter();
    }

    private void initData() {
        // Example: an empty code with type 2 shows no-data layout 11 and makes no presenter call.
        if (!TextUtils.isEmpty(mCode)) {
            mPresenter.getPartnerShopInforFormCode(mCode);
        } else {
            if (mType == 1) {
                mErrorlayout.setNoDataLayout(10);
            } else if (mType == 2) {
                mErrorlayout.setNoDataLayout(11);
            } else {
                mErrorlayout.setNoDataLayout(12);
            }

        }

    }

    @OnClick(R.id.tv_shop_user_phone)
    public void onViewClicked() {
        // Dials the number the view shows, and empty text or the placeholder gives a toast instead.
        // ACTION_DIAL only opens the dialer, it does not place the call.
        String phone = mTvShopUserPhone.getText().toString();
        if (!TextUtils.isEmpty(phone) && !"未知".equals(phone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } else {
            ToastUtils.makeTextShort("电话号码为空！");
        }
    }

    @Override
    public void getPartnerShopInforFormCodeSuccess(PartnerShopBean partnerShopBean) {
        if (partnerShopBean != null) {
            // The logo is loaded with a circle crop into the user picture view.
            GlideApp.with(getAct()).load(partnerShopBean.getLogo()).circleCrop().into(mIvUserPicture);
            mTvShopName.setText(TextUtils.isEmpty(partnerShopBean.getName()) ? "未知" : partnerShopBean.getName());
            mTvShopUserName.setText(TextUtils.isEmpty(partnerShopBean.getShopkeeper()) ? "未知" : partnerShopBean.getShopkeeper());
            // An empty mobile number becomes the placeholder, which onViewClicked handles like an
            // empty number.
            mTvShopUserPhone.setText(TextUtils.isEmpty(partnerShopBean.getMobile()) ? "未知" : partnerShopBean.getMobile());
            mTvShopLocation.setText(TextUtils.isEmpty(partnerShopBean.getAddress()) ? "未知" : partnerShopBean.getAddress());
        } else {
            mTvShopName.setText("未知");
            mTvShopUserName.setText("未知");
            mTvShopUserPhone.setText("未知");
            mTvShopLocation.setText("未知");
            if (mType == 1) {
                mErrorlayout.setNoDataLayout(10);
            } else if (mType == 2) {
                mErrorlayout.setNoDataLayout(11);
            } else {
                mErrorlayout.setNoDataLayout(12);
            }
        }
    }
}
