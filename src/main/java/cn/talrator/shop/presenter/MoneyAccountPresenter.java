/*
 * Fetches the shop's withdrawal accounts and maps each one into a BankAccountModelNew for the
 * account list view. After a delete succeeds, the whole list is fetched again so the view matches
 * the server.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.presenter.SetPassWordPresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.account.MoneyAccountMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.BankAccountModelNew;
import cn.talrator.shop.model.TiXianInfo;

import java.util.ArrayList;
import java.util.List;

public class MoneyAccountPresenter extends SetPassWordPresenter<MoneyAccountMvpView> {

    private ShopApi mApi;
    /**
     * Public field holding the ShopPreferences singleton, set in the constructor.
     */
    public ShopPreferences mPreferences;

    public MoneyAccountPresenter() {
        mApi = mManager.obtainRetrofitService(ShopApi.class);
        mPreferences = ShopPreferences.getPreferences();
    }

    public void getBankAccountForNet() {
        mApi.getBankAccount(mPreferences.getAccount().shopId, 1, 0)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<TiXianInfo>() {
                    @Override
                    public void onHandleSuccess(TiXianInfo response) {
                        // Only content is null-checked, and a null content list sends no callback
                        // to the view.
                        List<TiXianInfo.EmbeddedBeanXX.ContentBean> contentBeans = response._embedded.content;
                        if (contentBeans != null) {
                            List<BankAccountModelNew> bankAccountModelNews = new ArrayList<BankAccountModelNew>();
                            for (int i = 0; i < contentBeans.size(); i++) {
                                BankAccountModelNew bankAccountModelNew = new BankAccountModelNew();
                                TiXianInfo.EmbeddedBeanXX.ContentBean bean = contentBeans.get(i);
                                BankAccountModelNew.AccTypeBean accTypeBean = new BankAccountModelNew.AccTypeBean();
                                accTypeBean.id = bean.accountType;
                                // accountType 0 names the entry "银行卡" and 1 names it "微信"; for
                                // example accountType 1 gives id 1 and name "微信". Any other value
                                // leaves name unset, while id still carries the type.
                                if (bean.accountType == 0) {
                                    accTypeBean.name = "银行卡";
                                }
                                if (bean.accountType == 1) {
                                    accTypeBean.name = "微信";
                                }
                                // name, account, id and params are copied across field by field
                                // into the view model.
                                bankAccountModelNew.acc_type = accTypeBean;
                                bankAccountModelNew.name = bean.name;
                                bankAccountModelNew.acc = bean.account;
                                bankAccountModelNew.id = bean.id;
                                bankAccountModelNew.params = bean.params;
                                bankAccountModelNews.add(bankAccountModelNew);
                            }
                            mMvpView.bankAccountList(bankAccountModelNews);
                        }
                    }
                });
    }


    public void deleteBankAccount(String id) {
        mApi.deleteBankAccount(id).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String responseBody) {
                // The list is refetched from the server rather than the deleted entry being
                // removed locally.
                getBankAccountForNet();
            }
        });
    }
}
