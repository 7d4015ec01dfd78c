/*
 * Account security screen: change the login password, set, change or reset the pay password, and,
 * for one shop type, delete the account. On start it asks the presenter whether a pay password
 * exists; getPayPwdStatus stores the answer in tpye ("1" none, "2" present), which decides whether
 * the set row opens the password dialog or the SMS check. The password dialog reports each entry
 * through passWord, the presenter answers through checkPaypwd and setPaypwd, and the SMS dialog
 * answers through validateSuccess; the fields dialog, oldPasswd and code carry state between these
 * callbacks. Deleting the account chains deleteAccountSuccess, logout and exitSuccess.
 */
package cn.talrator.shop.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.AccountSecurityDialog;
import cn.talrator.base.utils.ActivityManager;
import cn.talrator.base.utils.SetUpOKDialog;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.UserPermissionBean;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.presenter.ShopSetPassWordPresenter;
import cn.talrator.shop.view.DialogZhiFu;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 账户安全
 */
@Route(path = "/ShopModule/activity/AccountSecurityActivity")
public class AccountSecurityActivity extends BaseMVPActivity<AccountSecurityMvpView, ShopSetPassWordPresenter> implements
        AccountSecurityMvpView, AccountSecurityDialog.PasswordOK, DialogZhiFu.validateSMS {
    @BindView(R2.id.title_back)
    ImageView titleBack;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.ll_login_pass)
    LinearLayout llLoginPass;
    @BindView(R2.id.ll_setup_pay_pass)
    LinearLayout llSetupPayPass;
    @BindView(R2.id.ll_delete_account)
    LinearLayout llDeleteAccount;
    @BindView(R2.id.ll_forget_pay_pass)
    LinearLayout llForgetPayPass;
    @BindView(R2.id.textView_login_pass)
    TextView textViewLoginPass;
    @BindView(R2.id.textView_setup_pay_pass)
    TextView textViewSetupPayPass;
    @BindView(R2.id.textView_forget_pay_pass)
    TextView textViewForgetPayPass;
    /**
     * Null until getPayPwdStatus answers; then "1" when no pay password exists and "2" when one
     * does.
     */
    private String tpye;
    boolean isSetupPayPass = true;
    /**
     * The dialog from the latest passWord call; setPaypwd and checkPaypwd act on it, so they must
     * not arrive before one.
     */
    AccountSecurityDialog dialog;
    DialogZhiFu dialogZhiFu;

    @Override
    protected ShopSetPassWordPresenter createPresenter() {
        return new ShopSetPassWordPresenter();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_account_security;
    }

    String shopId;

    @Override
    protected void init(Bundle savedInstanceState) {
        shopId = ShopPreferences.getPreferences().getAccount().shopId + "";
        // The delete row is shown only when the shop type code is "1106".
        if (!ShopPreferences.getPreferences().getAccount().shopTypeCode.equals("1106")) {
            llDeleteAccount.setVisibility(View.GONE);
        }
        initView();
        addListener();
        initData();
    }

    private void initView() {
        titleName.setText("账户安全");
    }

    private void addListener() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llLoginPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountSecurityActivity.this, ChangePasswordActivity.class));
            }
        });
        llSetupPayPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSetupPayPass = true;
                if (isSetupPayPass) {//设置支付密码
                    // Status not yet known: request it again and drop this tap; the user has to
                    // tap once more after the answer arrives.
                    if (tpye == null) {
                        initData();
                        return;
                    }
                    // Without a pay password the user is first checked by SMS; with one, the
                    // dialog opens with type "2", asking for the old password.
                    if (tpye.equals("1")) {
                        forgetPayPass();
                    } else {
                        AccountSecurityDialog d2 = AccountSecurityDialog.newInstace(tpye, AccountSecurityActivity.this);
                        d2.show(getSupportFragmentManager(), "SetupPayPass");
                    }
                } else {
                    forgetPayPass();
                }
            }
        });
        // This row sets the flag to false, so it always ends in the SMS check of forgetPayPass.
        llForgetPayPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSetupPayPass = false;
                if (isSetupPayPass) {//设置支付密码
                    if (tpye.equals("1")) {
                        forgetPayPass();
                    } else {
                        AccountSecurityDialog d2 = AccountSecurityDialog.newInstace(tpye, AccountSecurityActivity.this);
                        d2.show(getSupportFragmentManager(), "SetupPayPass");
                    }
                } else {
                    forgetPayPass();
                }
            }
        });
        llDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; only the positive button calls deleteAccount.
                new AlertDialog.Builder((AccountSecurityActivity.this))
                        .setMessage("注销后，您将无法使用惠邻里APP，如后期需要使用，请联系业务经理。")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                mPresenter.deleteAccount(shopId);
                            }
                        }).setNegativeButton("取消", null).create().show();
            }
        });
    }

    private void initData() {
        //判断是否拥有支付密码
        mPresenter.shopPaypwdStatus();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Once permission is granted, repeats the choice recorded in isSetupPayPass: SMS check or
     * password dialog.
     */
    @Override
    public void getUserPermiss(boolean hasPermiss, UserPermissionBean permissionBean) {
        if (hasPermiss) {
            if (isSetupPayPass) {
                if (tpye.equals("1")) {
                    forgetPayPass();
                } else {
                    AccountSecurityDialog d2 = AccountSecurityDialog.newInstace(tpye, AccountSecurityActivity.this);
                    d2.show(getSupportFragmentManager(), "SetupPayPass");
                }
            } else {
                forgetPayPass();
            }
        } else {
            showToast("您还没有支付密码权限");
        }
    }

    @Override
    public void deleteAccountSuccess() {
        // A deleted account is then logged out, which ends in exitSuccess.
        mPresenter.logout();
    }

    @Override
    public void exitSuccess() {
        // Login flag, account, roles and the switch flag are reset before leaving, so the guidance
        // page starts signed out.
        Preferences.getPreferences().setIsLogin(false);
        ShopPreferences.getPreferences().setAccount(null);
        Preferences.getPreferences().setRoles("");
        ShopPreferences.getPreferences().setBoolean("isSwitch", false);//退出登录

        // Open pages are closed and a FINISH broadcast is sent before routing to the guidance
        // page, which also finishes this activity.
        ActivityManager.clearActivitys();//关闭应用程序列表中所有的页面
        finishBroadcast();
        RouterCommonUtils.startActivityCallBackFinish("/OtherModule/activity/GuidancePageActivity", this);
    }

    private void finishBroadcast() {
        Intent intent_re = new Intent();
        intent_re.setAction("FINISH");
        LocalBroadcastManager.getInstance(AccountSecurityActivity.this).sendBroadcast(intent_re);
    }

    @Override
    public void getPayPwdStatus(boolean hasPayPwd) {
        // For example, hasPayPwd true shows the forget row, relabels the set row as change and
        // stores "2"; false hides the forget row and stores "1".
        if (hasPayPwd) {//有支付密码
            llForgetPayPass.setVisibility(View.VISIBLE);
            textViewSetupPayPass.setText("修改支付密码");
            tpye = "2";
        } else {
            llForgetPayPass.setVisibility(View.GONE);
            tpye = "1";
        }
    }

    @Override
    public void setPaypwd(String data) {
        // Setting succeeded: close the dialog, show the result dialog and refresh the status.
        dialog.dismiss();
        paypwdModifyOK();//成功后弹出回调
    }

    String oldPasswd = "";

    @Override
    public void checkPaypwd(boolean data, String oldPwd) {
        // A correct old password switches the same dialog to type "1" for the new one and keeps
        // the old password for setPayPwd.
        if (data) {//原密码判断正确
            dialog.validateSuccess();
            dialog.setType("1");
            oldPasswd = oldPwd;
        } else {//原密码判断失败
            dialog.validateFail();
        }
    }

    /**
     * Dispatches on the dialog's type. Example with an existing password: tapping the set row with
     * tpye "2" opens a type "2" dialog; entering "1234" calls shopPaypwdCheck; checkPaypwd(true,
     * "1234") switches the dialog to "1"; entering "1234" again only shows the hint, while "5678"
     * calls setPayPwd("5678", code, "1234"), and setPaypwd closes the dialog.
     */
    @Override
    public void passWord(String password, String type, AccountSecurityDialog dialog) {
        AccountSecurityActivity.this.dialog = dialog;
        if ("1".equals(type)) {//输入新支付密码，新密码不能与原密码相同
            if (password.equals(oldPasswd)) {
                dialog.hint();
            } else {
                // code holds the last SMS result, or null if none; oldPasswd is "" unless an old
                // password was checked earlier.
                mPresenter.setPayPwd(password, code, oldPasswd);//设置新支付密码
            }
        } else if ("2".equals(type)) {//输入原支付密码
            mPresenter.shopPaypwdCheck(shopId, password);//验证原支付密码
        }
    }

    public static final String SECURITY_MESSAGE = "security_message";//弹窗文字
    String security_message;

    private void paypwdModifyOK() {//支付密码修改弹窗
        security_message = ShopPreferences.getPreferences().getString(SECURITY_MESSAGE);
        // Shown with the tpye from before the refresh, so a first setting still passes "1".
        SetUpOKDialog.newInstace(security_message, tpye).show(getSupportFragmentManager(), "");
        // Re-query so that after a first setting tpye becomes "2" and the forget row appears.
        initData();
    }

    String code;

    private void forgetPayPass() {//忘记支付密码
        security_message = ShopPreferences.getPreferences().getString(SECURITY_MESSAGE);
        dialogZhiFu = new DialogZhiFu(this, security_message);
        // The SMS dialog reports success through validateSuccess on this activity.
        dialogZhiFu.setValidatesms(this);
        dialogZhiFu.show();
    }

    @Override
    public void validateSuccess(String codeBack) {
        // Keeps the SMS result for setPayPwd and opens the dialog straight at type "1", skipping
        // the old-password step.
        code = codeBack;
        AccountSecurityDialog d2 = AccountSecurityDialog.newInstace("1", AccountSecurityActivity.this);//1表示设置支付密码
        d2.show(getSupportFragmentManager(), "SetupPayPass");
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

}
