/*
 * Lists the shop's bank accounts, lets the user add one, and deletes one only after a pay-password
 * check. init sets up the list and asks the presenter for the accounts, which come back in
 * bankAccountList. A delete tap stores the account id and opens AccountSecurityDialog. The entered
 * password comes back in passWord, which asks the presenter to check it; checkPaypwd then either
 * dismisses the dialog and deletes the stored id, or tells the dialog the check failed. Returning
 * from the add screen with RESULT_OK reloads the list.
 */
package cn.talrator.shop.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.AccountSecurityDialog;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.myInterface.OnDeleteClickListener;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.adapter.BankAccountAdapter;
import cn.talrator.shop.model.BankAccountModelNew;
import cn.talrator.shop.presenter.MoneyAccountPresenter;

import com.elvishew.xlog.XLog;

import java.util.List;

public class MoneyAccountActivity extends BaseMVPActivity<MoneyAccountMvpView, MoneyAccountPresenter> implements MoneyAccountMvpView, View.OnClickListener, AccountSecurityDialog.PasswordOK {
    @BindView(R.id.title_back)
    ImageView           mTitleBack;
    @BindView(R.id.title_name)
    TextView            mTitleName;
    @BindView(R.id.rv_account)
    RecyclerView        mRvAccount;
    @BindView(R.id.im_add_account)
    RelativeLayout      mImAddAccount;//添加账号
    private BankAccountAdapter adapter;
    /**
     * Set in passWord so that checkPaypwd can close or flag the same dialog that sent the
     * password.
     */
    AccountSecurityDialog dialog;
    /**
     * Holds the id of the account whose delete was tapped until the password check succeeds; a
     * later tap overwrites it.
     */
    private String        deletId;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_money_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        getBankAccount();
    }

    @Override
    protected MoneyAccountPresenter createPresenter() {
        return new MoneyAccountPresenter();
    }

    private void initView() {
        mTitleName.setText(R.string.cash_account_management);
        adapter = new BankAccountAdapter(this);
        mRvAccount.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvAccount.setHasFixedSize(true);
        mRvAccount.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvAccount.setAdapter(adapter);
        mImAddAccount.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);

        adapter.setOnDeleteClickListener(new OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                deletId = adapter.getItem(position).id;
                showPasswordDialog();
            }
        });
    }

    private void showPasswordDialog(){
        // The "3" argument is passed to the dialog as is, and this activity receives the entered
        // password through its PasswordOK callback.
        AccountSecurityDialog.newInstace("3",this)
                .show(getSupportFragmentManager(),"SetupPayPass");
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.im_add_account) {
            // Request code 1 is matched in onActivityResult to reload the list.
            startActivityForResult(new Intent(this, AddMoneyAccountActivity.class), 1);
        }
    }

    private void getBankAccount() {
        mPresenter.getBankAccountForNet();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the add screen, leaves the list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getBankAccount();
        }
    }

    @Override
    public void bankAccountList(List<BankAccountModelNew> response) {
        // The rows shown are replaced by the response; an empty response leaves no rows and shows a
        // hint.
        adapter.clearAll();
        if (response.size() == 0) {
            showToast(R.string.hint_add_account_management);
        } else {
            adapter.insertData(response);
        }
    }

    @Override
    public void passWord(String passWord,String oldPassWord,AccountSecurityDialog dialog) {
        this.dialog = dialog;
        // The shop id comes from the stored account in ShopPreferences and is turned into a string
        // by concatenation with "".
        mPresenter.shopPaypwdCheck("" + ShopPreferences.getPreferences().getAccount().shopId, passWord);
    }

    @Override
    public void checkPaypwd(boolean response, String reason) {
        if(response){
            XLog.d("密码正确");
            dialog.dismiss();
            // Deletion uses the id stored when the delete was tapped, not a list position.
            mPresenter.deleteBankAccount(deletId);
        }else{
            // The dialog is not dismissed here; it is told of the failure through payFail.
            dialog.payFail();
        }
    }

    @Override
    public void getPayPwdStatus(boolean payPwd) {

    }

    @Override
    public void setPaypwd(String paypwd) {

    }
}
