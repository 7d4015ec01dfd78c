/*
 * Manages the withdrawal screen's payout accounts and the withdrawal request itself. Accounts are
 * fetched per account type and converted from the server's content beans into BankAccountModelNew
 * for the view; deleting an account triggers a refetch. The display helpers turn one account into
 * the text lines used by the list and the selection popup, and getDefaultBankAccount picks which
 * account stays selected after the list changes. The shop id comes from the inherited
 * cached-account preferences.
 */
package cn.talrator.shop.presenter;

import android.content.Context;
import android.content.Intent;

import cn.talrator.base.utils.presenter.SetPassWordPresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.account.MoneyResultActivity;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.fragment.MoneyWithdrawWeixinMvpView;
import cn.talrator.shop.model.BankAccountModelNew;
import cn.talrator.shop.model.CashInfo;
import cn.talrator.shop.model.NewCountyTerrirotyRuleBean;
import cn.talrator.shop.model.TiXianInfo;
import cn.talrator.shop.view.PopupSelectBankAccountType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyWithdraWeixinPresenter extends SetPassWordPresenter<MoneyWithdrawWeixinMvpView> {
    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);

    /**
     * 删除银行账号
     */
    public void deleteBankAccount(String bankAccountId, final int bank_acc_type) {
        // After a successful delete, accounts of the same type are fetched again, so the view
        // receives the updated list through bankAccountList. A failed delete triggers no refresh.
        mApi.deleteBankAccount(bankAccountId).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String s) {
                getBankAccountForNet(bank_acc_type);
            }
        });
    }

    /**
     * 根据缓存中的shopId获取银行卡列表
     *
     * @param bank_acc_type
     */
    public void getBankAccountForNet(int bank_acc_type) {
        mApi.getBankAccount(shopPreferencesPreferences.getAccount().shopId, bank_acc_type, 1).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<TiXianInfo>() {
            @Override
            public void onHandleSuccess(TiXianInfo tiXianInfo) {
                List<TiXianInfo.EmbeddedBeanXX.ContentBean> datas = tiXianInfo._embedded.content;
                // A null content list sends null to the view rather than an empty list, so the
                // view can get either.
                if (datas != null) {
                    List<BankAccountModelNew> bankAccountModelNews = new ArrayList<>();

                    for (int i = 0; i < datas.size(); i++) {

                        BankAccountModelNew bamn = new BankAccountModelNew();

                        TiXianInfo.EmbeddedBeanXX.ContentBean contentBean = datas.get(i);

                        BankAccountModelNew.AccTypeBean accTypeBean = new BankAccountModelNew.AccTypeBean();
                        // The type id is copied as-is, but a display name is set only for 0 and 1.
                        // Any other type, such as 2, keeps a null name.
                        accTypeBean.id = contentBean.accountType;

                        if (contentBean.accountType == 0) {
                            accTypeBean.name = "银行卡";
                        }
                        if (contentBean.accountType == 1) {
                            accTypeBean.name = "微信";
                        }

                        bamn.acc_type = accTypeBean;

                        bamn.bankType = contentBean.bankType;
                        bamn.onlineBanName = contentBean.onlineBanName;
                        bamn.name = contentBean.name;
                        bamn.companyName = contentBean.companyName;
                        bamn.acc = contentBean.account;
                        bamn.id = contentBean.id;
                        bamn.params = contentBean.params;
                        bankAccountModelNews.add(bamn);
                    }
                    mMvpView.bankAccountList(bankAccountModelNews);
                } else {
                    mMvpView.bankAccountList(null);
                }
            }
        });
    }

    /**
     * 根据银行账号获取显示信息信息 xxx1234
     *
     * @param bamn
     * @return
     */
    public String getInfoByBankAccount(BankAccountModelNew bamn) {
//          0 银行卡 1 微信 2 支付宝

        String result = "";
        // Types 1 and 2 show the holder name. For type 0, an account longer than 6 characters is
        // cut to its last 4 and a shorter one is shown whole. For example, "1234567890" gives "尾号
        // 7890", followed by three spaces and the company name when bankType is "1", or the holder
        // name otherwise. Any other type returns "", and acc must be non-null for type 0.
        switch (bamn.acc_type.id) {
            case 1:
//                weixin
                result = bamn.name;
                break;
            case 2:
//                支付宝 支付宝姓名
                result = bamn.name;
                break;
            case 0:
//                银行卡 尾号xxx  bankType 1对公(公司名)，其他对私(姓名)
                String acc = bamn.acc;
                String tailNumber;
                if ("1".equals(bamn.bankType)) {
                    tailNumber = acc.length() > 6 ? acc.substring(acc.length() - 4, acc.length()) : acc;
                    result = "尾号 " + tailNumber + "   " + bamn.companyName;
                } else {
                    result = "尾号 " + (acc.length() > 6 ? acc.substring(acc.length() - 4, acc.length()) : acc) + "   " + bamn.name;
                }
                break;
        }

        return result;
    }

    /**
     * 在转换后的List中 选择展示的第二行文字的样式
     *
     * @param bamn
     * @return
     */
    public String getInfoByBankAccount2(BankAccountModelNew bamn) {
        String result = "";
        String bankTypeName = "";

        // For a bank card, the line is the bank name with the account kind in brackets. For
        // example, onlineBanName "X" with bankType "1" gives "X(对公)". An unmatched type gives "".
        switch (bamn.acc_type.id) {
            case 1:
                result = "微信";
                break;
            case 2:
                result = "支付宝";
                break;
            case 0:
                if ("1".equals(bamn.bankType)) {
                    bankTypeName = "对公";
                } else {
                    bankTypeName = "对私";
                }
                result = bamn.onlineBanName + "(" + bankTypeName + ")";
                break;

        }

        return result;
    }

    public void withdrawAcc(String message, String accId, String bank_acc_type_id, String moneys, String time, int flag) {
        // A fresh local map shadows the inherited params, so nothing left in the shared map is
        // sent. Here message goes out as pay_password, time as type and flag as channel; channel
        // is the only non-string value.
        Map<String, Object> params = new HashMap<>();
        params.put("accountType", bank_acc_type_id);
        params.put("cashAmount", moneys);
        params.put("pay_password", message);
        params.put("shopAccount", accId);
        params.put("shopId", shopPreferencesPreferences.getAccount().shopId + "");
        params.put("type", time);
        params.put("channel", flag);

        mApi.withdrawAcc(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String baseEntity) {
                // Only success is forwarded; a failure gives the view no callback from this
                // method.
                mMvpView.submitSuccess();
            }
        });
    }

    /**
     * 进入充值结果Activity
     * @param applicationContext
     * @param isTopUp
     */
    public void startMoneyResult(Context applicationContext, boolean isTopUp, String infoStr, String typeStr,  String money, String type) {
        // infoStr is stored as account_name and typeStr as account_info, and the type argument
        // goes under into_type.
        Intent intent = new Intent(applicationContext, MoneyResultActivity.class);
        intent.putExtra("isTopUp", isTopUp);
        intent.putExtra("account_name", infoStr);
        intent.putExtra("account_info", typeStr);
        intent.putExtra("money_number", money);
        intent.putExtra("into_type", type);
        applicationContext.startActivity(intent);
    }

    /**
     * 把BankAccountModelNew 转换成bean类 BankAccountSelectModel
     *
     * @param bankAccountModelNews
     * @return
     */
    public List<PopupSelectBankAccountType.BankAccountSelectModel> getBankSelectListByModel(List<BankAccountModelNew> bankAccountModelNews) {
        List<PopupSelectBankAccountType.BankAccountSelectModel> bankAccountSelectModels = new ArrayList<>();
        // The input order is kept, so positions match between the two lists. name is filled only
        // for type 0 and left unset for other types.
        for (int i = 0; i < bankAccountModelNews.size(); i++) {

            PopupSelectBankAccountType.BankAccountSelectModel tempModel = new PopupSelectBankAccountType.BankAccountSelectModel();
            BankAccountModelNew tempNew = bankAccountModelNews.get(i);
            tempModel.type = tempNew.acc_type.id;
            tempModel.info = getInfoByBankAccount(tempNew);
            if (tempModel.type == 0) {
                tempModel.name = tempNew.name;

            }

            bankAccountSelectModels.add(tempModel);
        }
        return bankAccountSelectModels;
    }

    /**
     * 获取选择的银行卡号信息 ，需要判断是否选择过银行账户
     *
     * @param bankAccountModels
     * @param selectModule
     * @return
     */
    public BankAccountModelNew getDefaultBankAccount(List<BankAccountModelNew> bankAccountModels, BankAccountModelNew selectModule) {
        // The list must be non-empty, because get(0) is read when there is no previous selection
        // or when its id is no longer in the list, such as after a delete. Otherwise the account
        // with the matching id is returned.
        BankAccountModelNew defaultModule = null;
        if (selectModule == null) {
            defaultModule = bankAccountModels.get(0);
        } else {
            int position = isHasAccountPositon(bankAccountModels, selectModule.id);
            if (position != -1) {
                defaultModule = bankAccountModels.get(position);
            } else {
                defaultModule = bankAccountModels.get(0);
            }
        }
        return defaultModule;
    }

    /**
     * 以选中的账号为主 ，判断是否有此账户（因删除会存在误差） 选择一个默认账户
     *
     * @param bankAccountModels
     * @param isHas
     * @return
     */
    private int isHasAccountPositon(List<BankAccountModelNew> bankAccountModels, String isHas) {
        // Returns the index of the first account whose id equals isHas, or -1 when none does.
        // isHas must be non-null; null ids in the list simply never match.
        for (int i = 0; i < bankAccountModels.size(); i++) {
            if (isHas.equals(bankAccountModels.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取现金信息
     */
    public void getCashInfo() {
        // The fixed argument "101" is sent, and the result is passed to the view on success.
        mApi.getCashInfo("101").compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<CashInfo>() {
            @Override
            public void onHandleSuccess(CashInfo cashInfo) {
                mMvpView.setCashInfo(cashInfo);
            }
        });
    }

    /**
     * 获取店铺其他费用
     */
    public void getShopOtherFee(String shopId) {
        mApi.getShopOtherFee(shopId).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<NewCountyTerrirotyRuleBean>() {
            @Override
            public void onHandleSuccess(NewCountyTerrirotyRuleBean newCountyTerrirotyRuleBean) {
                mMvpView.getShopOtherFeeSuccess(newCountyTerrirotyRuleBean);
            }

            @Override
            public void onHandleError(String msg, boolean showMsg) {
                // Failures are handled only by the base observer, so the view gets no callback for
                // a failed fee request.
                super.onHandleError(msg, showMsg);
            }
        });
    }

}
