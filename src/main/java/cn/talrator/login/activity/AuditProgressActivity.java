/*
 * Shows a merchant application's audit steps in a list, reloading them from the presenter on every
 * resume and on pull-to-refresh; the steps come back through auditStep and go to the adapter. The
 * first step's add time is kept so that tapping the progress text can open CheckRegistActivity
 * with it. The hardware back key is swallowed, so the screen is left through the title back
 * button, which routes to the settings path with the account name.
 */
package cn.talrator.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ActivityManager;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.login.R;
import cn.talrator.login.R2;
import cn.talrator.login.adapter.MerchantRegistProgressAdapter;
import cn.talrator.login.model.RegistProgressLogModule;
import cn.talrator.login.presenter.AuditProgressPresenter;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 申请返回页面
 */
@Route(path = "/LoginModule/activity/auditProgres")
public class AuditProgressActivity extends BaseMVPActivity<AuditProgressMvpView, AuditProgressPresenter> implements AuditProgressMvpView, View.OnClickListener {
    @BindView(R2.id.merchant_regist_progress_text)
    TextView mMerchantRegistProgressText;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.merchant_regist_progress_list)
    ListView mMerchantRegistProgressList;
    @BindView(R2.id.login_audit_progress_refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private MerchantRegistProgressAdapter merchantRegistProgressAdapter;
    /**
     * Add time of the first step from the last non-empty list. It stays empty until a list
     * arrives, and it is what the progress text hands to CheckRegistActivity.
     */
    private  String addtime="";
    public static final int REGISTSTEPFAIL = 0;
    @Override
    protected int setLayoutResID() {
        return R.layout.login_activity_approval_process_new;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // The spinner closes as soon as the request is issued, not when auditStep delivers the
        // data.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getAuditStep();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected AuditProgressPresenter createPresenter() {
        return new AuditProgressPresenter();
    }

    private void initView() {
        ActivityManager.addActivity_(this);
        mTitleName.setText("审核进度");
        mTitleBack.setOnClickListener(this);
        mMerchantRegistProgressText.setOnClickListener(this);


        // The adapter decides when onPass fires; the activity only answers it by asking the
        // presenter to log in by token.
        merchantRegistProgressAdapter = new MerchantRegistProgressAdapter(this, new MerchantRegistProgressAdapter.OnPassListener() {
            @Override
            public void onPass() {
                mPresenter.loginByToken();
            }
        });
        mMerchantRegistProgressList.setAdapter(merchantRegistProgressAdapter);
    }

    private void initData() {
        mPresenter.getAuditStep();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back) {//ShopModule/activity/setting
            // The extras tell the target which screen it came from and pass the account name from
            // ShopPreferences.
            RouterCommonUtils.getARouter("/ShopModule/activity/setting").withString("from", "AuditProgressNewActivity")
                    .withString("mobile", ShopPreferences.getPreferences().getAccountName()).navigation();
        } else if (i == R.id.merchant_regist_progress_text) {
            Intent intent = new Intent(this, CheckRegistActivity.class);
            intent.putExtra("addtime", addtime);
            startActivity(intent);

        }
    }

    /**
     * Loading here rather than in init means the steps are fetched again each time the screen
     * comes back to the front, for example after returning from CheckRegistActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key-down keeps the system from finishing this activity; all other
        // keys get the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void auditStep(List<RegistProgressLogModule> list) {
        // A null or empty list is ignored, so the previous steps and addtime stay on screen.
        if(list != null && list.size()>0){
            addtime = list.get(0).getAdd_time();
            merchantRegistProgressAdapter.setList(list);
            merchantRegistProgressAdapter.notifyDataSetChanged();
        }
    }
}
