/*
 * Shows the shop's banner-bound areas and lets the merchant switch each one or all of them. init
 * reads the account, sets up a vertical divided list and asks the presenter for the audit status;
 * isBannerAudit then picks the path. No application closes the screen, status 3 shows the commit
 * bar and loads the binds, status 2 opens BindAreaActivity in modify mode, and any other status
 * hides the bar and shows the server's message. Single switch changes arrive over the event bus
 * under the tag "checked_changed", while the open-all and close-all buttons go to the presenter as
 * a batch.
 */
package cn.talrator.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.adapter.AreaListAdapter;
import cn.talrator.shop.model.BannerAuditStatusBean;
import cn.talrator.shop.model.BannerListBean;
import cn.talrator.shop.model.ShopBannerBinds;
import cn.talrator.shop.presenter.AreaPresenter;

import org.simple.eventbus.Subscriber;

/**
 * @Desc 小区展示界面
 */
public class DisplayAreaActivity extends BaseMVPActivity<AreaMvpView, AreaPresenter> implements AreaMvpView {

    @BindView(R2.id.btn_close)
    Button mBtnClose;
    @BindView(R2.id.btn_open)
    Button mBtnOpen;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.ll_commit)
    LinearLayout mLlCommit;
    /**
     * Read once in init; its shopId is passed to every presenter call that works on this shop's
     * binds.
     */
    private Account                              mAccount;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_display_area;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mAccount = ShopPreferences.getPreferences().getAccount();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Nothing else is loaded here; the list is only requested once the audit status comes back
        // in isBannerAudit.
        mPresenter.isBannerAudit();
    }

    @Override
    protected AreaPresenter createPresenter() {
        return new AreaPresenter();
    }

    @OnClick({R2.id.btn_close, R2.id.btn_open, R2.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_close) {
            mPresenter.closeAll(mAccount.shopId);
        } else if (view.getId() == R.id.btn_open) {
            mPresenter.openAll(mAccount.shopId);
        } else if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }

    }

    @Override
    protected boolean useEventBus() {
        // Returning true has the base activity use the event bus, which onSwitchCheckedChanged
        // needs in order to receive switch changes.
        return true;
    }

    @Override
    public void isBannerAudit(BannerAuditStatusBean bean) {
        // A false result means no bind application exists, so there is nothing to show and the
        // screen closes.
        if (!bean.isResult()) {
            showToast("未申请banner绑定业务");
            finish();
        } else {
            if (bean.getAuditStatus() == 3) {
                mLlCommit.setVisibility(View.VISIBLE);
                // The same "0" and "1000" arguments are used again after a batch change, so both
                // loads request the same range.
                mPresenter.getBannerBindList("0", "1000", mAccount.shopId);
            } else if(bean.getAuditStatus() == 2) {
                showToast("申请被拒绝，请重新绑定");
                Intent intent = new Intent(getContext(), BindAreaActivity.class);
                // The rejected audit's id goes along with the modify flag; this screen then
                // finishes so Back does not return to it.
                intent.putExtra("modify", true);
                intent.putExtra("auditId", bean.getAuditId());
                startActivity(intent);
                finish();
            } else {
                mLlCommit.setVisibility(View.GONE);
                showToast(bean.getMessage());
            }
        }
    }

    @Override
    public void getBannerBindList(BannerListBean bannerListBean) {
        // Missing or empty data returns early without touching the adapter, so any list already
        // shown stays in place.
        if (bannerListBean.get_embedded() == null || bannerListBean.get_embedded().getShopBannerBinds() ==
                null || bannerListBean.get_embedded().getShopBannerBinds().size() == 0) {
            return;
        }
        // A new adapter is built on each load and replaces the old one instead of updating it.
        AreaListAdapter adapter = new AreaListAdapter(this);
        adapter.insertData(bannerListBean.get_embedded().getShopBannerBinds());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void bannerBind() {

    }

    @Override
    public void bannerBindModify(BannerAuditStatusBean bannerAuditStatusBean) {
        showToast("修改成功");
    }

    @Override
    public void bannerBindModifyBatch(BannerAuditStatusBean bannerAuditStatusBean) {
        // After a batch open or close, the whole list is fetched again so every switch matches the
        // server.
        mPresenter.getBannerBindList("0", "1000", mAccount.shopId);
    }

    @Subscriber(tag = "checked_changed")
    public void onSwitchCheckedChanged(ShopBannerBinds shopBannerBinds) {
        // Each toggle is sent straight to the presenter with the item's bind status and id; on
        // success only a toast is shown and the list is not reloaded.
        mPresenter.bannerBindModify(shopBannerBinds.getBindStatus(), shopBannerBinds.getId());
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }
}
