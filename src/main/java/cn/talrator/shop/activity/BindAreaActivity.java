/*
 * Lets a shop pick one or more areas and submit them for binding review. Each city-picker result
 * adds its last address segment to a ";"-separated list shown on screen. The bind button sends
 * that list to the presenter as a new audit, or, when "modify" is set, as a change to the audit
 * given by the intent. The presenter reports success through bannerBind, which shows a toast and
 * leaves.
 */
package cn.talrator.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.model.BannerAuditStatusBean;
import cn.talrator.shop.model.BannerListBean;
import cn.talrator.shop.presenter.AreaPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

public class BindAreaActivity extends BaseMVPActivity<AreaMvpView, AreaPresenter> implements AreaMvpView {
    /**
     * Request code matched in onActivityResult for the city picker.
     */
    private static final int GET_ADDRESS = 1212;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_area)
    TextView mTvArea;
    @BindView(R2.id.tv_bind_area)
    TextView mTvBindArea;
    @BindView(R2.id.btn_bind)
    Button mBtnBind;
    private boolean mModify = false;
    private String mAuditId;
    /**
     * Accumulates picked areas across picker returns; it is never cleared on this screen.
     */
    StringBuilder mStringBuilder = new StringBuilder();

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_bind_area;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mModify = getIntent().getBooleanExtra("modify", false);
        mAuditId = getIntent().getStringExtra("auditId");
    }

    @OnClick({R2.id.iv_back, R2.id.tv_area, R2.id.btn_bind})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_area) {
            ARouter.getInstance().build("/LoginModule/activity/CityCheck").navigation(this, GET_ADDRESS);
        } else if (view.getId() == R.id.btn_bind) {
            Account account = ShopPreferences.getPreferences().getAccount();
            // The bound-area text must be non-empty; otherwise only a toast is shown.
            if (!TextUtils.isEmpty(mTvBindArea.getText().toString())) {
                if (mModify) {
                    // With "modify", the existing audit id from the intent is sent too; auditId is
                    // null if the extra is absent.
                    mPresenter.bannerAuditModify(account.shopId, mTvBindArea.getText().toString(), mAuditId);
                } else {
                    mPresenter.bannerAudit(account.shopId, mTvBindArea.getText().toString());
                }
            } else {
                showToast("请先选择绑定区域");
            }

        }
    }

    @Override
    protected AreaPresenter createPresenter() {
        return new AreaPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_ADDRESS && resultCode == RESULT_OK && data != null) {
            String address = data.getStringExtra("address");
            // Only the last comma-separated part is kept: "X,Y,Z" gives "Z".
            String[] split = address.split(",");
            String area = split[split.length - 1];
            // A separator goes before every area but the first, so picks "X,Y" then "P,Q" give
            // "Y;Q"; a repeated pick is appended again.
            if (mStringBuilder.length() > 0) {
                mStringBuilder.append(";");
            }
            mStringBuilder.append(area);
            mTvBindArea.setText(mStringBuilder);

        }
    }

    /**
     * Only bannerBind changes this screen; the other callbacks take no action here.
     */
    @Override
    public void isBannerAudit(BannerAuditStatusBean bannerAuditBean) {


    }

    @Override
    public void bannerBind() {
        // Submission accepted: tell the user it awaits review and leave.
        showToast("请等待审核");
        onBackPressed();
    }

    @Override
    public void getBannerBindList(BannerListBean bannerListBean) {

    }

    @Override
    public void bannerBindModify(BannerAuditStatusBean bannerAuditStatusBean) {

    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    public void bannerBindModifyBatch(BannerAuditStatusBean bannerAuditStatusBean) {

    }
}
