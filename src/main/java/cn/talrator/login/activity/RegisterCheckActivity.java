/*
 * Lets the user pick which kind of merchant to register, such as a shop, group pickup, wholesale
 * or super shop, and starts the matching registration activity. The "from" intent extra selects
 * the mode. At 0, the presenter loads earlier audit data, which storeData keeps and passes to
 * whichever type screen opens. At 1, the default, pressing back returns to login and posts a close
 * event on the EventBus. The other presenter callbacks of the shared view interface are left empty
 * here.
 */
package cn.talrator.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.login.R;
import cn.talrator.login.R2;
import cn.talrator.login.model.CheckRegistModule;
import cn.talrator.login.model.RegistFirstModule;
import cn.talrator.login.presenter.RegisterNewFistPresenter;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.simple.eventbus.EventBus;

@Route(path = "/LoginModule/activity/RegisterCheck")
public class RegisterCheckActivity extends BaseMVPActivity<RegisterNewFistMvpView, RegisterNewFistPresenter> implements RegisterNewFistMvpView {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.ll_shop)
    LinearLayout mLlShop;
    @BindView(R2.id.ll_group)
    LinearLayout mLlGroup;
    @BindView(R2.id.ll_super_shop)
    LinearLayout mLlSuperShop;
    @BindView(R2.id.ll_join)
    LinearLayout mLlJoin;
    @BindView(R2.id.ll_wholesale)
    LinearLayout mLlGoods;
    /**
     * Defaults to 1 when the extra is absent, so the screen behaves like a fresh sign-up reached
     * from RegisterActivity.
     */
    private int from = 1;
    /**
     * Stays null unless the audit-data request returns a non-null module through storeData.
     */
    private CheckRegistModule registFirstModule;


    @Override
    protected int setLayoutResID() {
        return R.layout.activity_register_check;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only mode 0 asks the presenter for audit data. In mode 1 the type screens receive a null
        // module.
        from = getIntent().getIntExtra("from", 1);
        if (from == 0) {
            mPresenter.getAuditData();
        }
    }

    @OnClick({R2.id.iv_back,R2.id.ll_shop, R2.id.ll_group, R2.id.ll_wholesale,R2.id.ll_super_shop,R2.id.ll_join})
    public void onViewClick(View view) {
        // Each type branch forwards both the mode and the possibly null audit module under the
        // same extra keys.
        if (view.getId() == R.id.ll_shop) {
            Intent intent = new Intent(RegisterCheckActivity.this, RegisterShopActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("CheckRegistModule", registFirstModule);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_group) {
            Intent intent = new Intent(RegisterCheckActivity.this, RegisterPickupActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("CheckRegistModule", registFirstModule);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_wholesale) {
            Intent intent = new Intent(RegisterCheckActivity.this, RegisterWholesaleActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("CheckRegistModule", registFirstModule);
            startActivity(intent);
        }else if (view.getId() == R.id.ll_super_shop) {
            Intent intent = new Intent(RegisterCheckActivity.this, RegisterSuperShopActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("CheckRegistModule", registFirstModule);
            startActivity(intent);
        }else if (view.getId() == R.id.ll_join){
            // This option is not wired to any screen and only shows a coming-soon toast.
            showToast("敬请期待");
        }else if (view.getId() ==R.id.iv_back){
            onBackPressed();
        }
    }

    @Override
    protected int statusBarColor() {
        return R.color.page_bg_color;
    }

    @Override
    public void onBackPressed() {
        // In mode 1 the login screen is opened and a close request is posted before the normal
        // back handling finishes this activity.
        if (from == 1) {
            RouterCommonUtils.startNoParameterActivity("/LoginModule/activity/login");
            // Subscribers registered for the tag close_GuidancePageActivity receive this
            // empty-string event.
            EventBus.getDefault().post("", "close_GuidancePageActivity");
        }
        super.onBackPressed();
    }

    @Override
    public void shopCategoryData(RegistFirstModule registFirstModule) {

    }

    @Override
    public void loginSuccess() {

    }

    @Override
    public void uploadSuccess(String key) {

    }

    @Override
    public void submitSuccess() {

    }

    @Override
    public void storeData(CheckRegistModule registFirstModule) {
        // A null result is ignored, so an earlier module, if any, is kept.
        if (registFirstModule != null) {
            this.registFirstModule = registFirstModule;
        }
    }

    @Override
    public void shopNameAdopt() {

    }

    @Override
    protected RegisterNewFistPresenter createPresenter() {
        return new RegisterNewFistPresenter();
    }

}
