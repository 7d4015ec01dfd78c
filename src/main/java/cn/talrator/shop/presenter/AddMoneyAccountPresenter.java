/*
 * Drives the add-withdrawal-account screen: it switches the account type view, validates form
 * fields, and submits bank or WeChat accounts. The validators show a toast for the first failing
 * field and return false, so the caller should submit only after a true result. Each submit method
 * builds a raw HashMap, stamps it with the shop id from ShopPreferences, sends it to
 * addTiXianAccount as a JsonBody, and calls addAccountSuccess on success. WeChat accounts are
 * added either directly or through getUSer, which first fetches the WeChat profile from the server
 * and then chains into addWeChatAccount.
 */
package cn.talrator.shop.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.R;
import cn.talrator.shop.activity.account.AddMoneyAccountMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.WxUserInfo;
import cn.talrator.shop.model.WxUserInfoModel;
import cn.talrator.utils.app.StringUtils;

import com.elvishew.xlog.XLog;

import java.util.HashMap;
import java.util.Map;

public class AddMoneyAccountPresenter extends BasePresenter<AddMoneyAccountMvpView> {

    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);

    /**
     * description:设置默认账号类型与相应账号布局
     */
    public void setAccountTextToView(TextView typeTextView, int position, String cardType, View bankline, View wechatline) {
        // Positions 0, 1 and 2 pick the Alipay, bank card and WeChat labels. The chosen label is
        // also saved in mPreferences under the key cardType, so the selection persists. Any other
        // position leaves both the views and the preferences untouched.
        switch (position) {
            case 0:
                typeTextView.setText(mMvpView.getContext().getString(R.string.alipay));
                // Position 0 hides both the bank row and the WeChat row.
                bankline.setVisibility(View.GONE);
                wechatline.setVisibility(View.GONE);
                mPreferences.setString(cardType, mMvpView.getContext().getString(R.string.alipay));
                break;
            case 1:
                typeTextView.setText(mMvpView.getContext().getString(R.string.bank_card));
                // A bank card shows only the bank row and hides the WeChat row; WeChat below does
                // the reverse.
                bankline.setVisibility(View.VISIBLE);
                wechatline.setVisibility(View.GONE);
                mPreferences.setString(cardType, mMvpView.getContext().getString(R.string.bank_card));
                break;
            case 2:
                typeTextView.setText(mMvpView.getContext().getString(R.string.wechat));
                bankline.setVisibility(View.GONE);
                wechatline.setVisibility(View.VISIBLE);
                mPreferences.setString(cardType, mMvpView.getContext().getString(R.string.wechat));
                break;
            default:
                break;
        }
    }

    /**
     * description:提现帐号银行卡非空验证
     */
    public boolean isEmptyData(String userName, String userCount, String accountBankName, String kaihuName, String diqu, String onlineBankNo) {
        // Checks run in order and stop at the first failure, so only one toast appears. A
        // one-character name such as "A" fails here.
        if (TextUtils.isEmpty(userName) || userName.length() < 2) {
            mMvpView.showToast(R.string.Fill_in_real_name);
            return false;
        }
        // The card number must be 16 to 27 characters inclusive: 19 digits pass, 15 fail.
        if (userCount.length() < 16 || userCount.length() > 27) {
            mMvpView.showToast(R.string.fail_bank_card);
            return false;
        }

        if (TextUtils.isEmpty(accountBankName)) {
            mMvpView.showToast(R.string.Please_enter_the_name_of_the_bank);
            return false;
        }
        // When onlineBankNo is "1" the branch name and region checks are skipped.
        if ("1".equals(onlineBankNo)) {
            return true;
        }

        if (TextUtils.isEmpty(kaihuName)) {
            mMvpView.showToast("请输入分行名称");
            return false;
        }

        if (StringUtils.isEmpty(diqu)) {
            mMvpView.showToast("请选择开户地");
            return false;
        }
        return true;
    }


    public boolean isEmptyData1(String userCompanyName, String name, String idNum, String accountBankName, String userCount, String phone, String onlineBankNo) {

        // "1" selects the company branch, which needs a company name, a bank and a 9 to 28
        // character account. Any other value needs the holder's name, ID number, bank, account
        // length and reserved phone.
        if ("1".equals(onlineBankNo)) {

            if (TextUtils.isEmpty(userCompanyName)) {
                mMvpView.showToast("请输入企业名称");
                return false;
            }

            if (TextUtils.isEmpty(accountBankName)) {
                mMvpView.showToast("请选择开户银行");
                return false;
            }

            // The bounds are inclusive: 9 characters pass, 8 or 29 fail.
            if (userCount.length() < 9 || userCount.length() > 28) {
                mMvpView.showToast(R.string.fail_bank_card);
                return false;
            }
        } else {
            if (TextUtils.isEmpty(name)) {
                mMvpView.showToast("请输入持卡人姓名");
                return false;
            }
            if (TextUtils.isEmpty(idNum)) {
                mMvpView.showToast("请输入法人身份证号");
                return false;
            }
            if (TextUtils.isEmpty(accountBankName)) {
                mMvpView.showToast("请选择开户银行");
                return false;
            }

            if (userCount.length() < 9 || userCount.length() > 28) {
                mMvpView.showToast(R.string.fail_bank_card);
                return false;
            }


            if (TextUtils.isEmpty(phone)) {
                mMvpView.showToast("请输入银行预留手机号");
                return false;
            }
        }

        return true;
    }


    /**
     * description:添加银行卡提现账号
     */
    public void addBankAccount(String kaihuHang, String name, String userCount, String idNum, String kaihuName, String diqu, String bankType, String onlineBankNo, String CNAPS, String accountBankName, String onlineBankName, String id, String SMSCode) {
        // "type" is always "0" here, and CNAPS is sent as bigBankNo, while addBankAccount1 sends
        // CNAPS as bankId.
        Map params = new HashMap();
        params.put("bankType", bankType);
        params.put("bigBankNo", CNAPS);
        params.put("bigBankName", accountBankName);
        params.put("onlineBankNo", onlineBankNo);//联行号
        params.put("onlineBanName", onlineBankName);
        params.put("account", userCount + "");
        params.put("accountType", kaihuHang);
        params.put("type", "0");
        params.put("name", name);
        // The shop id comes from the stored account, so an account must already be saved in
        // ShopPreferences.
        params.put("shopInfoId", ShopPreferences.getPreferences().getAccount().shopId + "");
        params.put("bankCity", diqu);//地区码
        params.put("code", SMSCode);
        params.put("bankId", id);
        mApi.addTiXianAccount(new JsonBody(params)).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String baseRespone) {
                        mMvpView.addAccountSuccess();
                    }
                });

    }


    /**
     * 银行卡 maps to 0, 微信 to 1 and 支付宝 to 2. Any other label also returns 0, the same as a bank
     * card. The label must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public int getTypeByString(String label) {
        int result = 0;
        switch (label) {
            case "银行卡"://0
                result = 0;
                break;
            case "微信"://1
                result = 1;
                break;
            case "支付宝"://2
                result = 2;
                break;
        }
        return result;
    }

    // 获取微信账户信息
    public void callWeChat(String SMSCode, String kaihuName) {
        // Asks the JShare WeChat platform for the user's profile; the results arrive
        // asynchronously in the listener below.
        JShareInterface.getUserInfo(Wechat.Name, new AuthListener() {
            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                // 8: 获取用户信息
                if (action == Platform.ACTION_USER_INFO
                        && data instanceof UserInfo) {
                    // The profile is read only when the action is ACTION_USER_INFO and the data
                    // really is a UserInfo.
                    UserInfo userInfo = (UserInfo) data;
                    String openid = userInfo.getOpenid();
                    String userName = userInfo.getName();
                    String userIcon = userInfo.getImageUrl();
                    int gender = userInfo.getGender();

                    // The profile fields are only logged; nothing is submitted and the view is not
                    // called.
                    XLog.d("openid:" + openid + ",name:" + userName + ",gender:"
                            + gender + ",imageUrl:" + userIcon);
                }
            }

            @Override
            public void onError(Platform platform, int action, int errorCode,
                                Throwable error) {
                String desc = null;
                if (action == Platform.ACTION_USER_INFO) {
                    desc = "获取个人信息失败";
                }
                // For an action other than ACTION_USER_INFO, desc stays null and is still passed to
                // showToast.
                mMvpView.showToast(desc);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // Mirrors onError: only the user-info action gets the 取消获取个人信息 text, and the toast
                // is shown either way.
                String desc = null;
                if (action == Platform.ACTION_USER_INFO) {
                    desc = "取消获取个人信息";
                }
                mMvpView.showToast(desc);
            }
        });

    }


    public boolean isEmptyData2(String accountBankName, String diqu1) {

        // The region is checked before the bank name, so a form missing both shows only the region
        // toast.
        if (StringUtils.isEmpty(diqu1)) {
            mMvpView.showToast("请选择开户地");
            return false;
        }
        if (StringUtils.isEmpty(accountBankName)) {
            mMvpView.showToast(R.string.Please_enter_the_name_of_the_bank);
            return false;

        }
        return true;
    }


    public void addBankAccount1(int companyAuthentication, String kaihuHang, String code, String SMSCode, String userCompanyName, String name, String idNum, String onlineBankName, String onlineBankNo, String CNAPS, String userCount, String phone) {
        Map params = new HashMap();
        // The type sent is the int companyAuthentication itself, not a fixed string as in
        // addBankAccount.
        params.put("type", companyAuthentication);
        params.put("bankType", code);
        params.put("shopInfoId", ShopPreferences.getPreferences().getAccount().shopId + "");
        params.put("accountType", kaihuHang);
        params.put("onlineBanName", onlineBankName);
        params.put("onlineBankNo", onlineBankNo);//联行号
        params.put("bankId", CNAPS);
        params.put("account", userCount);
        params.put("code", SMSCode);
        // Bank type "2" sends the personal holder fields name, legalIds and legalPhone; any other
        // code sends only companyName.
        if ("2".equals(code)) {

            params.put("name", name);
            params.put("legalIds", idNum);
            params.put("legalPhone", phone);
        } else {
            params.put("companyName", userCompanyName);
        }

        mApi.addTiXianAccount(new JsonBody(params)).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String baseRespone) {
                        mMvpView.addAccountSuccess();
                    }
                });

    }


    public void addWeChatAccount(String openid, String nickName, String kaihuHang, String headImgUrl, String SMSCode) {
        // The WeChat openid is sent as the account and the nickname as the name; "type" is fixed
        // to "0".
        Map params = new HashMap();
        params.put("account", openid);
        params.put("name", nickName);
        params.put("shopInfoId", ShopPreferences.getPreferences().getAccount().shopId + "");
        params.put("accountType", kaihuHang);
        params.put("wechatImage", headImgUrl);
        params.put("type", "0");
        params.put("code", SMSCode);
        mApi.addTiXianAccount(new JsonBody(params))
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String baseRespone) {
                        mMvpView.addAccountSuccess();
                    }
                });

    }

    public void getUSer(String userCount, String SMSCode) {
        // Looks up WeChat user info for the given account with the fixed argument "4". It then
        // submits that openid, nickname and avatar through addWeChatAccount with account type "1".
        // If the response or its WxUserInfo is null, nothing is submitted and no callback fires.
        mApi.getUserWeiXinInfor(userCount, "4").compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<WxUserInfoModel>() {
                    @Override
                    public void onHandleSuccess(WxUserInfoModel responseBean) {
                        if (responseBean != null && responseBean.getWxUserInfo() != null) {
                            WxUserInfo wxUserInfo = responseBean.getWxUserInfo();
                            String openid = wxUserInfo.getOpenId();
                            String nickName = wxUserInfo.getNickname();
                            addWeChatAccount(openid, nickName, "1", wxUserInfo.getHeadImgUrl(), SMSCode);
                        }
                    }
                });
    }
}
