/*
 * Creates, deletes and updates the user's invoice audit record, and validates its fields before
 * submission. It extends InvoicePresenter, so it shares the OrderApi instance mApi and inherits
 * getInvoiceInfo for loading the current record. Each write shows its own toast and then calls the
 * same submitSuccess callback.
 */
package cn.talsavia.qiyegou.order.presenter;

import android.text.TextUtils;

import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.model.InvoiceAudit;
import cn.talsavia.qiyegou.order.activity.InvoiceAuditMvpView;

public class InvoiceAuditPresenter extends InvoicePresenter<InvoiceAuditMvpView> {

    public void insertInvoiceAudit(String taxpayerCode, String bank, String bankAccount, String corporationName, String taxpayerPhone, String registerSite) {
        // The shared params map is cleared so only this request's keys are sent; userId comes from
        // the stored preferences and platformId is fixed at "102".
        clearMap();
        params.put("platformId", "102");
        params.put("taxpayerCode", taxpayerCode);
        params.put("registerSite", registerSite);
        params.put("taxpayerPhone", taxpayerPhone);
        params.put("bank", bank);
        params.put("bankAccount", bankAccount);
        params.put("corporationName", corporationName);
        params.put("userId", mPreferences.getUserId());
        // Only success is handled; errors go to BaseDefaultObserver's default handling and
        // submitSuccess is not called.
        mApi.insertInvoiceAudit(new JsonBody(params))
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Ignore>() {
                    @Override
                    public void onHandleSuccess (Ignore ignore) {
                        mMvpView.showToast("操作成功！");
                        mMvpView.submitSuccess();
                    }

                });


    }

    /**
     * Deletes by id alone, with no params map; success reuses submitSuccess, so the view cannot
     * tell a delete from a save.
     */
    public void deleteInvoiceAudit(String id){
        mApi.deleteInvoiceAudit(id)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Ignore>() {
                    @Override
                    public void onHandleSuccess (Ignore ignore) {
                        mMvpView.showToast("删除成功！");
                        mMvpView.submitSuccess();
                    }
                });
    }


    public void updateInvoiceAudit (InvoiceAudit invoiceAudit) {
      // Unlike insertInvoiceAudit, which builds a map field by field, update sends the whole
      // InvoiceAudit object as the JSON body.
      mApi.updateInvoiceAudit(new JsonBody(invoiceAudit))
              .compose(applySchedulers(true))
              .subscribe(new BaseDefaultObserver<Ignore>() {
                  @Override
                  public void onHandleSuccess (Ignore ignore) {
                      mMvpView.showToast("修改成功！");
                      mMvpView.submitSuccess();
                  }
              });
    }

    /**
     * Checks fields in a fixed order and stops at the first null or empty one, showing a single
     * toast. For example, if corporationName is "" and bank is null, only the company-name toast
     * appears and the result is false. The parameter order differs from insertInvoiceAudit's, so
     * callers must map arguments carefully.
     */
    public boolean isDataValid (String corporationName, String taxpayerCode, String registerSite, String registerPhone, String bank, String bankAccount) {
        if (TextUtils.isEmpty(corporationName)) {
            mMvpView.showToast("公司名称不能为空!");
            return false;
        }
        if (TextUtils.isEmpty(taxpayerCode)) {
            mMvpView.showToast("纳税人识别码不能为空!");
            return false;
        }
        if (TextUtils.isEmpty(registerSite)) {
            mMvpView.showToast("注册地址不能为空!");
            return false;
        }
        if (TextUtils.isEmpty(registerPhone)) {
            mMvpView.showToast("注册电话不能为空!");
            return false;
        }
        if (TextUtils.isEmpty(bank)) {
            mMvpView.showToast("开户银行不能为空!");
            return false;
        }
        if (TextUtils.isEmpty(bankAccount)) {
            mMvpView.showToast("银行账号不能为空!");
            return false;
        }
        return true;
    }
}
