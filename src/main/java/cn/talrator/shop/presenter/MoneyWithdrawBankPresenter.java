/*
 * Drives the bank withdrawal screen. It loads the shop's saved withdrawal accounts and turns them
 * into BankAccountModelNew items. From those it builds label strings and popup rows, picks the
 * account to preselect, submits a withdrawal and opens the result screen. Network calls go through
 * ShopApi and report back on mMvpView; deleting an account reloads the list with the same withdraw
 * type, so the view gets the new list through bankAccountList. getBankSelectListByModel uses
 * getInfoByBankAccount for each row's text, and getDefaultBankAccount uses isHasAccountPositon to
 * keep an earlier selection. The shop id comes from the inherited shopPreferencesPreferences.
 */
package cn.talrator.shop.presenter;

import android.content.Context;
import android.content.Intent;

import cn.talrator.base.utils.presenter.SetPassWordPresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.account.MoneyResultActivity;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.fragment.MoneyWithdrawBankMvpView;
import cn.talrator.shop.model.BankAccountModelNew;
import cn.talrator.shop.model.CashInfo;
import cn.talrator.shop.model.NewCountyTerrirotyRuleBean;
import cn.talrator.shop.model.TiXianInfo;
import cn.talrator.shop.view.PopupSelectBankAccountType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyWithdrawBankPresenter extends SetPassWordPresenter<MoneyWithdrawBankMvpView> {

    /**
     * Retrofit service built once per presenter instance from the inherited mManager; every
     * request in this class goes through it.
     */
    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);


    /**
     * Deletes the account with the given id, then on success calls getBankAccountForNet with the
     * same withdrawType so the view's list is reloaded; nothing here reloads the list when the
     * delete fails.
     */
    public void deleteBankAccount(String id, int withdrawType) {
        mApi.deleteBankAccount(id)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String s) {


                        getBankAccountForNet(withdrawType);
                    }
                });
    }

    /**
     * Sends the withdrawal as a JSON body: findPassword goes out as pay_password, account as
     * shopAccount, name as type and bankType as channel. The view hears only of success, through
     * submitSuccess.
     */
    public void withdrawAcc(String findPassword, String account, String accountType, String cashAmount, String name, int bankType) {
        Map<String, Object> map = new HashMap();
        map.put("accountType", accountType);
        map.put("cashAmount", cashAmount);
        map.put("pay_password", findPassword);
        map.put("shopAccount", account);
        // shopId becomes a string by concatenation with an empty string, while channel stays an
        // int in the map.
        map.put("shopId", shopPreferencesPreferences.getAccount().shopId + "");
        map.put("type", name);
        map.put("channel", bankType);
        mApi.withdrawAcc(new JsonBody(map)).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String s) {
                        mMvpView.submitSuccess();
                    }
                });
    }

    /**
     * Requests the shop's accounts for withdrawType with a fixed third argument of 0. Each
     * returned content entry is copied into a BankAccountModelNew, keeping the response order.
     */
    public void getBankAccountForNet(int withdrawType) {
        mApi.getBankAccount(shopPreferencesPreferences.getAccount().shopId, withdrawType, 0)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<TiXianInfo>() {
                    @Override
                    public void onHandleSuccess(TiXianInfo dataBean) {
                        List<TiXianInfo.EmbeddedBeanXX.ContentBean> response = dataBean._embedded.content;

                        // A null content list reaches the view as null, while an empty one reaches
                        // it as an empty list.
                        if (response != null) {
                            List<BankAccountModelNew> bankAccountList = new ArrayList<>();
                            for (int i = 0; i < response.size(); i++) {
                                BankAccountModelNew bankAccountModelNew = new BankAccountModelNew();
                                TiXianInfo.EmbeddedBeanXX.ContentBean accManagerBean = response.get(i);
                                BankAccountModelNew.AccTypeBean accTypeBean = new BankAccountModelNew.AccTypeBean();
                                accTypeBean.id = accManagerBean.accountType;
                                // Only account types 0 and 1 get a name label here; any other type
                                // keeps its id with a null name.
                                if (accManagerBean.accountType == 0) {
                                    accTypeBean.name = "银行卡";
                                }
                                if (accManagerBean.accountType == 1) {
                                    accTypeBean.name = "微信";
                                }
                                bankAccountModelNew.acc_type = accTypeBean;
                                bankAccountModelNew.bankType = accManagerBean.bankType;
                                bankAccountModelNew.onlineBanName = accManagerBean.onlineBanName;
                                bankAccountModelNew.name = accManagerBean.name;
                                bankAccountModelNew.companyName = accManagerBean.companyName;
                                bankAccountModelNew.acc = accManagerBean.account;
                                bankAccountModelNew.id = accManagerBean.id;
                                bankAccountModelNew.params = accManagerBean.params;
                                bankAccountList.add(bankAccountModelNew);
                            }
                            mMvpView.bankAccountList(bankAccountList);
                        } else {
                            mMvpView.bankAccountList(null);
                        }

                    }
                });

    }

    /**
     * Builds the line shown for an account. For type 0 the account number is cut to its last four
     * characters only when it is longer than six: "6222021234567890" gives "7890", while "123456"
     * stays whole. The number is followed by companyName when bankType is "1" and by name
     * otherwise. Types 1 and 2 return just the name, and any other type returns an empty string.
     */
    public String getInfoByBankAccount(BankAccountModelNew bankAccountModelNew) {
        switch (bankAccountModelNew.acc_type.id) {
            case 0:
                String accFour;
                String acc;
                acc = bankAccountModelNew.acc;
                if ("1".equals(bankAccountModelNew.bankType)) {
                    accFour = acc.length() > 6 ? acc.substring(acc.length() - 4, acc.length()) : acc;
                    return "尾号 " + accFour + "   " + bankAccountModelNew.companyName;
                }
                accFour = acc.length() > 6 ? acc.substring(acc.length() - 4, acc.length()) : acc;
                return "尾号 " + accFour + "   " + bankAccountModelNew.name;
            case 1:
                return bankAccountModelNew.name;
            case 2:
                return bankAccountModelNew.name;
            default:
                return "";
        }
    }

    /**
     * Builds the second label. For type 0 it is the online bank name followed in brackets by one
     * marker for bankType "1" and another for every other value. Types 1 and 2 get fixed type
     * labels, and other types an empty string.
     */
    public String getInfoByBankAccount2(BankAccountModelNew bankAccountModelNew) {
        switch (bankAccountModelNew.acc_type.id) {
            case 0:
                String bankName = bankAccountModelNew.onlineBanName;
                String bankTypeName = "1".equals(bankAccountModelNew.bankType) ? "对公" : "对私";
                return bankName + "(" + bankTypeName + ")";
            case 1:
                return "微信";
            case 2:
                return "支付宝";
            default:
                return "";
        }
    }

    /**
     * Starts MoneyResultActivity from the caller's context, with the arguments as extras under
     * isTopUp, account_name, account_info, money_number and into_type.
     */
    public void startMoneyResult(Context context, boolean isTopUp, String name, String info, String
            num, String type) {
        Intent intent = new Intent(context, MoneyResultActivity.class);
        intent.putExtra("isTopUp", isTopUp);
        intent.putExtra("account_name", name);
        intent.putExtra("account_info", info);
        intent.putExtra("money_number", num);
        intent.putExtra("into_type", type);
        context.startActivity(intent);
    }

    /**
     * Turns the accounts into popup rows one for one, in order. Each row's info text comes from
     * getInfoByBankAccount; name is copied only for type 0 and is left unset for other types.
     */
    public List<PopupSelectBankAccountType.BankAccountSelectModel> getBankSelectListByModel(List<BankAccountModelNew> bankAccountList) {
        List<PopupSelectBankAccountType.BankAccountSelectModel> list = new ArrayList<>();
        for (int i = 0; i < bankAccountList.size(); i++) {
            PopupSelectBankAccountType.BankAccountSelectModel selectModel = new PopupSelectBankAccountType.BankAccountSelectModel();
            BankAccountModelNew accModel = bankAccountList.get(i);
            selectModel.type = accModel.acc_type.id;
            selectModel.info = getInfoByBankAccount(accModel);
            if (selectModel.type == 0) {
                selectModel.name = accModel.name;
            }
            list.add(selectModel);
        }

        return list;
    }

    /**
     * Picks the account to preselect: the one whose id matches the earlier chosen account, or the
     * first one when there was none or it is no longer in the list. For ids [a, b, c] an earlier
     * id b gives index 1, and an earlier id z gives index 0. The list must hold at least one
     * account.
     */
    public BankAccountModelNew getDefaultBankAccount(List<BankAccountModelNew> bankAccountList, BankAccountModelNew bankAccountModelNew) {
        BankAccountModelNew accountModel;
        if (bankAccountModelNew == null) {
            accountModel = bankAccountList.get(0);
        } else {
            int position = isHasAccountPositon(bankAccountList, bankAccountModelNew.id);
            if (position == -1) {
                accountModel = bankAccountList.get(0);
            } else {
                accountModel = bankAccountList.get(position);
            }
        }
        return accountModel;
    }

    /**
     * Linear search that returns the index of the first account whose id equals id, or -1 if none
     * does; id must not be null because equals is called on it.
     */
    private int isHasAccountPositon(List<BankAccountModelNew> bankAccountList, String id) {
        for (int i = 0; i < bankAccountList.size(); i++) {
            if (id.equals(bankAccountList.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    //获取店铺其他费率
    public void getShopOtherFee(String shopId) {
        // Forwards the fee rules to the view. On failure only the inherited error handling runs,
        // and the view gets no callback.
        mApi.getShopOtherFee(shopId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<NewCountyTerrirotyRuleBean>() {
                    @Override
                    public void onHandleSuccess(NewCountyTerrirotyRuleBean response) {
                        mMvpView.getShopOtherFeeSuccess(response);

                    }

                    @Override
                    public void onHandleError(String message, boolean isNetError) {
                        super.onHandleError(message, isNetError);
                    }
                });
    }
    public void getCashInfo() {
        // Loads cash info with the fixed argument "101" and passes the result to setCashInfo.
        mApi.getCashInfo("101")
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<CashInfo>() {
                    @Override
                    public void onHandleSuccess(CashInfo response) {
                        mMvpView.setCashInfo(response);
                    }
                });

    }

}
