/*
 * Collects business-license and operator details and submits them to the presenter. submint checks
 * the required fields one at a time, builds a key-value map with the shop id, disables submit and
 * calls addPayData. addPayDataSuccess then acts on the returned step. A pending-review step closes
 * the screen. A signing step opens the agreement screen with type 101 and closes this screen once
 * that one arrives. A null bean re-enables submit and shows the message.
 */
package cn.talrator.allinpay.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.allinpay.R;
import cn.talrator.allinpay.R2;
import cn.talrator.allinpay.presenter.AllInPayInfoEditPresenter;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.PayReviewedBean;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.app.ToastUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/allinpay/activity/allinpay_infor_edit")
public class AllInPayInfoEditActivity extends BaseMVPActivity<AllInPayInfoEditMvpView, AllInPayInfoEditPresenter> implements AllInPayInfoEditMvpView {

    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.edit_credit_code)
    EditText mEditCreditCode;
    @BindView(R2.id.edit_shop_name)
    EditText mEditShopName;
    @BindView(R2.id.edit_store_username)
    EditText mEditStoreUsername;
    @BindView(R2.id.edit_store_card_id)
    EditText mEditStoreCardId;
    @BindView(R2.id.edit_store_phone)
    EditText mEditStorePhone;
    @BindView(R2.id.im_reset)
    TextView mImReset;
    @BindView(R2.id.im_submit)
    TextView mImSubmit;

    @Override
    protected int setLayoutResID() {
        return R.layout.allinpay_activity_info_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleName.setText("营业执照信息录入");
    }

    // 填入测试数据
    private void initData() {
        mEditShopName.setText("示例信息科技有限公司");
        mEditCreditCode.setText("91000000MA0000000X");
        mEditStoreUsername.setText("张三");
        mEditStoreCardId.setText("110101199001011234");
        mEditStorePhone.setText("13800000000");
    }

    @Override
    protected AllInPayInfoEditPresenter createPresenter() {
        return new AllInPayInfoEditPresenter();
    }

    @OnClick({R2.id.title_back, R2.id.im_reset, R2.id.im_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.im_submit) {
            submint();
        }
    }

    private void submint() {
        // Values are not trimmed, so a field holding only spaces passes the isEmpty checks.
        String shopName = mEditShopName.getEditableText().toString();
        // Checks stop at the first empty field, in this order: shop name, operator name, ID
        // number, phone, then login.
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.makeTextShort("请输入与营业执照一致的店铺名称");
            return;
        }
        // Read without a check because the credit code is optional.
        String uniCrediteCode = mEditCreditCode.getEditableText().toString();
        String username = mEditStoreUsername.getEditableText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.makeTextShort("请输入经营者姓名");
            return;
        }
        String cardId = mEditStoreCardId.getEditableText().toString();
        if (TextUtils.isEmpty(cardId)) {
            ToastUtils.makeTextShort("请输入经营者身份证号");
            return;
        }
        String phone = mEditStorePhone.getEditableText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.makeTextShort("请输入经营者手机号");
            return;
        }
        Account account = ShopPreferences.getPreferences().getAccount();
        // A missing account or shop id aborts before the request, with submit still enabled.
        if (null == account || TextUtils.isEmpty(account.shopId)) {
            ToastUtils.makeTextShort("登录失效请重新登录");
            return;
        }
        Map<String, String> mVrification = new HashMap<>();
        mVrification.put("shopId", account.shopId);
        mVrification.put("legalName", username);
        mVrification.put("legalPhone", phone);
        mVrification.put("legalIds", cardId);
        mVrification.put("companyName", shopName);

        // 统一社会信用代码为选填
        if (!TextUtils.isEmpty(uniCrediteCode)) {
            // An empty code leaves the uniCredit key out of the map rather than sending an empty
            // value.
            mVrification.put("uniCredit", uniCrediteCode);
        }
        // Disabled so a second tap cannot submit twice; only a null bean in addPayDataSuccess
        // turns it back on.
        mImSubmit.setEnabled(false);
        mPresenter.addPayData(mVrification);
    }

    @Override
    public void addPayDataSuccess(PayReviewedBean bean, String msg) {
        if (null != bean) {
            // Steps 2 and 4 mean submitted and awaiting review. Steps 3 and 5 open the agreement
            // screen with type 101, which shows the agreement that must be signed first. Any other
            // step takes neither branch and leaves this screen open with submit disabled.
            if (bean.getStep() == 2 || bean.getStep() == 4) {
                //已经提交待审核
                ToastUtils.makeTextShort("已提交待审核");
                finish();
            } else if (bean.getStep() == 3 || bean.getStep() == 5) {
                //签约步骤
                ARouter.getInstance().build("/allinpay/activity/allinpay_pay_agreement")
                        .withInt("Agreement_Type", 101)
                        .navigation(this, new NavigationCallback() {
                            @Override
                            public void onFound(Postcard postcard) {

                            }

                            @Override
                            public void onLost(Postcard postcard) {

                            }

                            // This screen closes only once the agreement screen has arrived; if
                            // routing is lost or interrupted, it stays open.
                            @Override
                            public void onArrival(Postcard postcard) {
                                finish();
                            }

                            @Override
                            public void onInterrupt(Postcard postcard) {

                            }
                        });
            }
        } else {
            // A null bean is the failure case: submit is re-enabled and the message is shown.
            mImSubmit.setEnabled(true);
            ToastUtils.makeTextShort(msg);
        }
    }
}
