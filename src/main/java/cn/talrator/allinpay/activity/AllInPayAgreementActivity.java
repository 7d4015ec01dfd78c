/*
 * Shows a payment agreement in a WebView built at runtime and, when needed, signs it through the
 * presenter. The Agreement_Type extra picks the starting point. Types 101 and 103 load the fixed
 * pay-agreement page and show an agree button. Type 102 asks the presenter for an agreement URL,
 * which getYSTAgreementSuccess then loads. Tapping agree calls sginPayXieyigreement, and a true
 * result in singXiyiSuccess switches the type to 102: it then either fetches that URL or, for a
 * 103 start, opens the payment-code screen and closes. The WebView is torn down by hand in
 * onDestroy.
 */
package cn.talrator.allinpay.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.allinpay.R;
import cn.talrator.allinpay.R2;
import cn.talrator.allinpay.bean.PayJavaScriptinterface;
import cn.talrator.allinpay.bean.YSTAgreementBean;
import cn.talrator.allinpay.presenter.AllInPayAgreementPresenter;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.base.utils.WebViewUtlis.WebViewUtils;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.app.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/allinpay/activity/allinpay_pay_agreement")
public class AllInPayAgreementActivity extends BaseMVPActivity<AllInPayAgreementMvpView, AllInPayAgreementPresenter> implements AllInPayAgreementMvpView {

    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_operator)
    TextView mTitleOperator;
    @BindView(R2.id.ll_web_root)
    LinearLayout mLlWebRoot;
    @BindView(R2.id.tv_erorr)
    TextView mTvErorr;
    @BindView(R2.id.tv_error_msg)
    TextView mTvErrorMsg;
    @BindView(R2.id.btn_agree_pay_agreement)
    Button mBtnAgreePayAgreement;
    /**
     * Created in initWebView rather than bound by ButterKnife, so onDestroy has to detach and
     * destroy it itself; null after destroy.
     */
    private WebView mMWeb;
    /**
     * 支付协议，需先签约
     */
    private final int talratorAgreement = 101;
    /**
     * 支付协议，签约后直接进入收款码页
     */
    private final int talratorAgreement_quick = 103;
    /**
     * 云商通协议，已经签约通过直接填yunshangtongAgreement,未签约先填shequrenAgreement调签约，签约成功时调这个
     */
    private final int yunshangtongAgreement = 102;
    /**
     * Starts as the intent extra and is overwritten with 102 once signing succeeds.
     */
    private int mAgreementType;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_new_pay_agreement;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra gives 0, which matches none of the three types, so initData loads
        // nothing and the page stays empty.
        mAgreementType = getIntent().getIntExtra("Agreement_Type", 0);
        // Must run before initData, which loads a URL into mMWeb.
        initWebView();
        mTitleName.setText("支付协议");
        initData();
    }


    private void initData() {
        if (mAgreementType == talratorAgreement || mAgreementType == talratorAgreement_quick) {
            mTvErrorMsg.setVisibility(View.GONE);

            // The page address is the shared base URL plus a fixed path.
            mMWeb.loadUrl(SqrRepositoryManager.BASEURL + "shp/shop-agreements/pay-agreement");
            mBtnAgreePayAgreement.setVisibility(View.VISIBLE);
        } else if (mAgreementType == yunshangtongAgreement) {
            mTvErrorMsg.setVisibility(View.GONE);
            Account account = ShopPreferences.getPreferences().getAccount();
            // Without an account or shop id no request is made; only a toast is shown.
            if (null != account && !TextUtils.isEmpty(account.shopId)) {
                mPresenter.YSTAgreement(account.shopId);
            } else {
                ToastUtils.makeTextShort("登录数据失效");
            }
        }
    }

    private void initWebView() {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        mMWeb = new WebView(this);
        mMWeb.setLayoutParams(params);
        mLlWebRoot.addView(mMWeb);
        // The field is replaced by the value initWebview returns, so every later call goes to that
        // returned instance.
        mMWeb = WebViewUtils.newInstance().initWebview(mMWeb, mTvErorr, this, "", null);
        // Exposes a PayJavaScriptinterface bound to this activity to page scripts under the name
        // PayJavaScriptinterface.sig.
        mMWeb.addJavascriptInterface(new PayJavaScriptinterface(this), PayJavaScriptinterface.sig);
    }

    @Override
    protected void onDestroy() {
        // Stops and blanks the page before destruction; pauseTimers acts on every WebView in the
        // process, not only this one.
        if (mMWeb != null) {
            mMWeb.stopLoading();
            mMWeb.clearHistory();
            mMWeb.clearCache(true);
            mMWeb.loadUrl("about:blank");
            mMWeb.pauseTimers();
        }
        // The WebView is taken out of its parent before destroy is called on it.
        mLlWebRoot.removeAllViews();
        if (mMWeb != null) {
            mMWeb.destroy();
        }
        mMWeb = null;
        super.onDestroy();
    }

    @Override
    protected AllInPayAgreementPresenter createPresenter() {
        return new AllInPayAgreementPresenter();
    }


    @OnClick({R2.id.title_back, R2.id.btn_agree_pay_agreement})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.btn_agree_pay_agreement) {
            Account account = ShopPreferences.getPreferences().getAccount();
            // With no account or shop id the tap does nothing and shows no message.
            if (null != account && !TextUtils.isEmpty(account.shopId)) {
                //签约协议
                mPresenter.sginPayXieyigreement(account.shopId);
            }
        }
    }

    @Override
    public void singXiyiSuccess(boolean status) {
        // A false status changes nothing, so the agree button stays visible for another try.
        if (status) {
            mBtnAgreePayAgreement.setVisibility(View.GONE);
            // Saved before the overwrite because the branch below depends on the type the screen
            // was opened with. Opened with 103, previousType is 103, so it goes to the pay code
            // screen; opened with 101, it fetches the 102 agreement URL instead.
            int previousType = mAgreementType;
            mAgreementType = yunshangtongAgreement;
            mTvErrorMsg.setVisibility(View.GONE);
            Account account = ShopPreferences.getPreferences().getAccount();
            if (null != account && !TextUtils.isEmpty(account.shopId)) {
                if (previousType != talratorAgreement_quick) {
                    mPresenter.YSTAgreement(account.shopId);
                } else {
                    ARouter.getInstance().build("/allinpay/activity/allinpay_pay_code").navigation();
                    finish();
                }

            } else {
                ToastUtils.makeTextShort("登录数据失效");
            }
        }
    }

    @Override
    public void getYSTAgreementSuccess(YSTAgreementBean agreementBean) {
        // getDate carries the agreement URL; a null bean or an empty value gives a failure toast
        // and leaves the page as it is.
        if (null == agreementBean || TextUtils.isEmpty(agreementBean.getDate())) {
            showToast("获取协议失败");
        } else {
            mMWeb.loadUrl(agreementBean.getDate());
        }

    }
}
