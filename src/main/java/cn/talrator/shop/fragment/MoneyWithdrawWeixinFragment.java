/*
 * Fragment for withdrawing a merchant balance to a saved WeChat or bank withdrawal account. init
 * reads the arguments and the last chosen account cached in preferences, then asks the presenter
 * for the cash rules. setCashInfo stores limits and fees and then requests the account list, so
 * these values are set before bankAccountList fills the header, builds the chooser popup and
 * installs the amount watcher. Submitting opens a fee confirmation dialog and then a pay-password
 * dialog. passWord sends the password to the presenter, and checkPaypwd either deletes the
 * selected account or submits the withdrawal, depending on the isDel flag set by whichever button
 * started the flow.
 */
package cn.talrator.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.AccountSecurityDialog;
import cn.talrator.base.utils.MoneyConvertUtils;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.activity.account.AddMoneyAccountActivity;
import cn.talrator.shop.activity.account.MoneyWithdrawListActivity;
import cn.talrator.shop.activity.account.WebViewActivity;
import cn.talrator.shop.model.BankAccountModelNew;
import cn.talrator.shop.model.CashInfo;
import cn.talrator.shop.model.NewCountyTerrirotyRuleBean;
import cn.talrator.shop.model.WxUserInfo;
import cn.talrator.shop.presenter.MoneyWithdraWeixinPresenter;
import cn.talrator.shop.utils.Operation;
import cn.talrator.shop.view.DialogShowMoenyPoint;
import cn.talrator.shop.view.OnDialogSureClickListener;
import cn.talrator.shop.view.PopupSelectBankAccountType;
import cn.talrator.shop.view.PopupSelectBankTiXianAccountType;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.app.ViewUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MoneyWithdrawWeixinFragment extends MVPBaseFragment<MoneyWithdrawWeixinMvpView, MoneyWithdraWeixinPresenter>
        implements MoneyWithdrawWeixinMvpView, View.OnClickListener, AccountSecurityDialog.PasswordOK {
    /**
     * Menu for the withdrawal records and rules screens, built lazily on first use by
     * initListPopupIfNeed.
     */
    QMUIListPopup mListPopup;
    @BindView(R2.id.account_title_img)
    ImageView accountTitleImg;
    @BindView(R2.id.merchant_money_editext_delet)
    ImageView mMerchantMoneyEditextDelet;
    @BindView(R2.id.button_ok_account)
    TextView mButtonOkAccount;
    @BindView(R2.id.im_account_type1)
    TextView mImAccountType1;
    @BindView(R2.id.im_account_type)
    TextView mImAccountType;
    @BindView(R2.id.merchant_money_withdraw_right_img)
    ImageView mMerchantMoneyWithdrawRightImg;
    @BindView(R2.id.merchant_money_withdraw_img)
    ImageView mMerchantMoneyWithdrawImg;
    @BindView(R2.id.edit_money_number)
    EditText mEditMoneyNumber;
    @BindView(R2.id.money_withdraw_top_lin)
    LinearLayout mMoneyWithdrawTopLin;
    @BindView(R2.id.text_balance)
    TextView mTextBalance;
    @BindView(R2.id.text_balance_all)
    TextView mTextBalanceAll;
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.tv_earnest_money_hint)
    TextView mTvEarnestMoneyHint;
    @BindView(R2.id.title)
    RelativeLayout title;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.merchant_activity_money_text_right)
    TextView merchantActivityMoneyTextRight;
    @BindView(R2.id.view_transparent)
    View mViewTransparent;
    private Account mAccount;
    private BankAccountModelNew bankAccount;
    /**
     * Comes from the "withdrawType" argument; 1 gives the scan-code cashier title and shows the
     * plain balance, while any other value may subtract a cash deposit first.
     */
    private int withdrawType;
    /**
     * tonePoundage, mTlowerFee and mTupperFee come from setCashInfo and are handed unchanged to
     * the fee confirmation dialog.
     */
    private Double tonePoundage;
    private double mTlowerFee;
    private double mTupperFee;

    /**
     * balance is the total from the arguments, cut to two decimals. withdrawBalance is the part
     * that may be withdrawn, which can be lower once a cash deposit is deducted.
     */
    private String balance = "0";
    private String withdrawBalance = "0";
    /**
     * Limit texts shown by setData: weixin_limit for WeChat accounts (acc_type.id 1) and
     * code_limit for all other account types.
     */
    private String code_limit;
    private String weixin_limit;
    /**
     * min is the minimum withdrawal amount. It gates the submit button and is shown as the input
     * hint.
     */
    private String min;
    private String ss_charge;
    private String check_min;

    /**
     * Current account list from the presenter. The selected entry is kept separately in
     * bankAccount.
     */
    private List<BankAccountModelNew> bankAccounts = new ArrayList<>();
    /**
     * Account chooser. It stays null until a non-empty account list arrives, and the account-row
     * click opens it only when bankAccounts is non-empty.
     */
    private PopupSelectBankTiXianAccountType popup;
    private WindowManager.LayoutParams params;
    private String url;
    AccountSecurityDialog dialog;
    /**
     * True while the password dialog was opened by the delete icon, false when it was opened by a
     * withdrawal. checkPaypwd reads it to choose the action.
     */
    private boolean isDel;
    /**
     * Withdrawal mode chosen in the fee dialog, sent with the withdrawal request and to the result
     * screen.
     */
    String into_type = "1";
    private String last_money;
    DialogShowMoenyPoint dialogShowMoenyPoint;
    /**
     * Preferences key under which the selected account is stored as JSON, so the choice can be
     * restored next time.
     */
    private static final String KEY = "Withdraw_weixin";

    /**
     * Only the balance string and withdrawType go into the arguments, under "money" and
     * "withdrawType"; initData reads them back from there.
     */
    public static MoneyWithdrawWeixinFragment newInstance(String balance, CashInfo mCashInfo, int withdrawType) {
        Bundle bundle = new Bundle();
        bundle.putString("money", balance);
        bundle.putInt("withdrawType", withdrawType);
        MoneyWithdrawWeixinFragment fragment = new MoneyWithdrawWeixinFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int setView() {
        return R.layout.shop_activity_money_withdraw;
    }

    /**
     * Order matters: initData fills the balance fields before the listeners can read them, and the
     * cash-rule request starts the chain that loads accounts.
     */
    @Override
    protected void init() {
        initData();
        setListener();
        getCashRuleForNet();

    }

    private void getCashRuleForNet() {
        mPresenter.getCashInfo();
    }


    /**
     * Builds the "single X万, daily Y万" limit texts from the WeChat and bank maxima, and stores the
     * minimum amount, audit threshold, rules URL and fees. It then loads the accounts so setData
     * has these values ready when it runs.
     */
    @Override
    public void setCashInfo(CashInfo mlinit) {
        String ss_min_limit = MoneyConvertUtils.yuanToWan(mlinit.weixinSingleMax);
        weixin_limit = "单笔" + ss_min_limit + "万,单日" + MoneyConvertUtils.yuanToWan(mlinit.weixinDayMax) + "万";
        String code_ss_min_limit = MoneyConvertUtils.yuanToWan(mlinit.bankSingleMax);
        code_limit = "单笔" + code_ss_min_limit + "万,单日" + MoneyConvertUtils.yuanToWan(mlinit.bankDayMax) + "万";
        min = mlinit.min + "";
        check_min = mlinit.auditStartAmount + "";
        url = mlinit.rule;
        tonePoundage = mlinit.tonePoundage;
        mTlowerFee = mlinit.tlowerFee;
        mTupperFee = mlinit.tupperFee;
        ss_charge = mlinit.realTimeAccount + "";
        getBankAccount();
    }

    /**
     * Runs only for the shop types that initData sends to getShopOtherFee. It subtracts the cash
     * deposit, formatted with price_format, from the balance. For example, balance 500.00 with
     * deposit 200 leaves a withdrawable amount of 300 cut to two decimals, while deposit 600
     * leaves "0.00". When the bean is null, the whole balance is withdrawable and the hint is
     * hidden.
     */
    @Override
    public void getShopOtherFeeSuccess(NewCountyTerrirotyRuleBean mBean) {
        if (mBean != null && !TextUtils.isEmpty(String.format(getResources().getString(R.string.price_format), Double.valueOf(mBean.getCashDeposit())))) {
            double cashDeposit = Double.parseDouble(String.format(getResources().getString(R.string.price_format), Double.valueOf(mBean.getCashDeposit())));
            if (cashDeposit >= StringUtils.toDouble(balance)) {
                withdrawBalance = "0.00";
            } else {
                withdrawBalance = formatRate(Operation.doubleToStr(Operation.sub(StringUtils.toDouble(balance), cashDeposit), 3));
            }
            mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance1_tow, balance,
                    withdrawBalance));
            // Shop type codes 1106, 1002 and 1105 each get their own deposit hint text. The hint
            // becomes visible whatever the code.
            if ("1106".equals(mAccount.shopTypeCode)) {
                mTvEarnestMoneyHint.setText(getResources().getString(R.string.county_territory_feel_1, String.format(getResources().getString(R.string.price_format), Double.valueOf(mBean.getCashDeposit()))));
            } else if ("1002".equals(mAccount.shopTypeCode)) {
                mTvEarnestMoneyHint.setText(getResources().getString(R.string.county_territory_feel_2, String.format(getResources().getString(R.string.price_format), Double.valueOf(mBean.getCashDeposit()))));
            } else if ("1105".equals(mAccount.shopTypeCode)) {
                mTvEarnestMoneyHint.setText(getResources().getString(R.string.county_territory_feel_3, String.format(getResources().getString(R.string.price_format), Double.valueOf(mBean.getCashDeposit()))));
            }
            mTvEarnestMoneyHint.setVisibility(View.VISIBLE);
        } else {
            withdrawBalance = balance;
            mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance1, balance));
            if (mTvEarnestMoneyHint.getVisibility() == View.VISIBLE) {
                mTvEarnestMoneyHint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected MoneyWithdraWeixinPresenter createPresenter() {
        return new MoneyWithdraWeixinPresenter();
    }

    private void setListener() {
        mTitleBack.setOnClickListener(this);
        mButtonOkAccount.setOnClickListener(this);
        mImAccountType.setOnClickListener(this);
        mMoneyWithdrawTopLin.setOnClickListener(this);
        mTextBalanceAll.setOnClickListener(this);
        mMerchantMoneyEditextDelet.setOnClickListener(this);
        accountTitleImg.setOnClickListener(this);
        mMerchantMoneyWithdrawRightImg.setOnClickListener(this);

    }

    /**
     * Reads the cached account, the title, and the balance from the arguments (missing or empty
     * gives "0"). Codes 1106 and 1002 fetch the deposit only when sourceType is 10, while 1105
     * fetches it for any source type. The result arrives asynchronously in getShopOtherFeeSuccess.
     */
    private void initData() {
        bankAccount = GsonUtil.fromJson(ShopPreferences.getPreferences().getString(KEY), BankAccountModelNew.class);
        withdrawType = getArguments().getInt("withdrawType", 0);
        if (withdrawType == 1) {
            mTitleName.setText("扫码收银提现");
        } else {
            mTitleName.setText("平台结算提现");
        }
        balance = getArguments().getString("money");
        if (!StringUtils.isEmpty(balance)) {
            if (balance.contains(".")) {
                balance = formatRate(balance);
            }
        } else {
            balance = "0";
        }
        if (withdrawType == 1) {
            withdrawBalance = balance;
            mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance, withdrawBalance));
        } else {
            mAccount = ShopPreferences.getPreferences().getAccount();
            if (mAccount != null && mAccount.sourceType == 10 && ("1106".equals(mAccount.shopTypeCode) || "1002".equals(mAccount.shopTypeCode))) {
                mPresenter.getShopOtherFee(ShopPreferences.getPreferences().getAccount().shopId);
            } else if (mAccount != null && "1105".equals(mAccount.shopTypeCode)) {
                mPresenter.getShopOtherFee(ShopPreferences.getPreferences().getAccount().shopId);
            } else {
                withdrawBalance = balance;
                mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance1, balance));
                if (mTvEarnestMoneyHint.getVisibility() == View.VISIBLE) {
                    mTvEarnestMoneyHint.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Cuts, without rounding, a decimal string to two places and pads a single decimal digit with
     * a zero. For example, "12.345" becomes "12.34" and "12.5" becomes "12.50".
     */
    public String formatRate(String rateValue) {

        int index = rateValue.indexOf(".");
        if (index != -1) {
            // Removes the integer part and the point, leaving only the digits after the point.
            String decimals = rateValue.replace(rateValue.substring(0, index + 1), "");
            if (decimals.length() < 2) {
                decimals = decimals + "0";
            }
            return rateValue.substring(0, index) + "." + decimals.substring(0, 2);
        } else {
            if (rateValue.equals("1")) {
                return "100";
            }
            return rateValue;
        }

    }

    /**
     * Builds the chooser from the current list, using the displayed account text to mark the
     * current choice. Picking an entry caches it under KEY and refreshes the header. Because this
     * runs from bankAccountList, the amount watcher below is attached only after a non-empty list
     * has loaded.
     */
    private void initPopup() {
        // 创建账户选择数据
        List<PopupSelectBankAccountType.BankAccountSelectModel> bankAccountSelectModels =
                mPresenter.getBankSelectListByModel(bankAccounts);
        // 获取弹窗布局的视图
        final View popupView = View.inflate(getAct(), R.layout.shop_popuwindow_tixian, null);
        popup = new PopupSelectBankTiXianAccountType(getAct(), popupView, bankAccountSelectModels,
                ViewUtils.getText(mImAccountType));
        popup.setOnPopupItemClickListener(new PopupSelectBankTiXianAccountType.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(int position) {
                ShopPreferences.getPreferences().setString(KEY, GsonUtil.toJson(bankAccounts.get(position)));
                setData(bankAccounts.get(position));
            }
        });
        // Hides the dim overlay that the account-row click showed, and sets the window alpha back
        // to 1.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewTransparent.setVisibility(View.GONE);
                params = getAct().getWindow().getAttributes();
                params.alpha = 1f;
                getAct().getWindow().setAttributes(params);
            }
        });
        //添加提现账户
        popupView.findViewById(R.id.money_withdraw_add_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                Intent accountIntent = new Intent(getAct(), AddMoneyAccountActivity.class);
                accountIntent.putExtra("withdrawType", withdrawType);
                accountIntent.putExtra("add_type", 2);
                startActivityForResult(accountIntent, 1);
            }
        });
        mEditMoneyNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // Calling setText inside this method triggers it again with the corrected text. The
            // leading-zero branch returns early because the nested call has already finished the
            // update. Note that ss_money_decimal2 is parsed before any of these corrections.
            @Override
            public void afterTextChanged(Editable s) {
                final double ss_money_decimal2 = StringUtils.toDouble(s.toString().trim());
                // Input that starts with a point gets a leading zero, so ".5" becomes "0.5" with
                // the cursor after "0.".
                if ((mEditMoneyNumber.getText().toString().trim() != null) && (!mEditMoneyNumber.getText().toString().trim().equals("")) && (mEditMoneyNumber.getText().toString().trim().substring(0, 1).equals("."))) {
                    mEditMoneyNumber.setText("0" + mEditMoneyNumber.getText().toString().trim());
                    mEditMoneyNumber.setSelection(2);
                }
                // Blocks leading zeros, so "05" is cut back to "0". Text such as "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEditMoneyNumber.setText(s.subSequence(0, 1));
                        mEditMoneyNumber.setSelection(1);
                        return;
                    }
                }
                // Allows at most two decimals: "1.234" is cut to "1.23" and the cursor moves to
                // the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        mEditMoneyNumber.setText(s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3));
                        mEditMoneyNumber.setSelection(s.toString().subSequence(0, s.toString().indexOf(".") + 3).length());
                    }
                }
                if (s.length() == 0) {
                    mMerchantMoneyEditextDelet.setVisibility(View.GONE);
                } else {
                    mMerchantMoneyEditextDelet.setVisibility(View.VISIBLE);
                }
                // The button is enabled only when the amount is at least min. It is disabled
                // again, and the balance line turns red, if the amount is above withdrawBalance.
                if ((!TextUtils.isEmpty(s.toString()))
                        && (StringUtils.toDouble(ViewUtils.getText(mEditMoneyNumber)) >=
                        StringUtils.toDouble(MoneyConvertUtils.display2Decimal(min)))) {
                    mButtonOkAccount.setBackground(getResources().getDrawable(R.drawable.lib_btn_point));
                    mButtonOkAccount.setTextColor(getResources().getColor(R.color.white));
                    mButtonOkAccount.setClickable(true);
                    mTextBalance.setTextColor(getResources().getColor(R.color.gray_hallow));
                    //提现余额
                    if (withdrawType == 1) {
                        mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance,
                                withdrawBalance));
                    } else {
                        mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance1_tow, balance,
                                withdrawBalance));
                    }
                    //输入金额超过可提现余额
                    if (ss_money_decimal2 > StringUtils.toDouble(withdrawBalance)) {
                        mTextBalance.setText("输入金额超过账户余额");
                        mTextBalance.setTextColor(getResources().getColor(R.color.red));
                        mButtonOkAccount.setBackground(getResources().getDrawable(R.drawable.shop_btn_point_gray));
                        mButtonOkAccount.setTextColor(getResources().getColor(R.color.text_light));
                        mButtonOkAccount.setClickable(false);
                    }
                } else {
                    mButtonOkAccount.setBackground(getResources().getDrawable(R.drawable.shop_btn_point_gray));
                    mButtonOkAccount.setTextColor(getResources().getColor(R.color.text_light));
                    mButtonOkAccount.setClickable(false);
                    mTextBalance.setTextColor(getResources().getColor(R.color.gray_hallow));
                    //提现余额
                    if (withdrawType == 1) {
                        mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance,
                                withdrawBalance));
                    } else {
                        mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance1_tow, balance,
                                withdrawBalance));
                    }
                }
            }
        });
    }

    /**
     * Each view ID is checked with its own if, so exactly one branch runs per click.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.merchant_money_withdraw_right_img) {
            //删除账号
            isDel = true;
            showPasswordDialog();
        }
        // Fills the input with the full withdrawable amount, which then passes through the text
        // watcher checks.
        if (i == R.id.text_balance_all) {
            mEditMoneyNumber.setText(withdrawBalance);
            mEditMoneyNumber.setSelection(mEditMoneyNumber.length());
        }
        // A withdrawal needs a selected account and an amount of at least min. The fee dialog's
        // confirm callback stores the chosen mode and amount and then asks for the pay password,
        // with isDel cleared beforehand.
        if (i == R.id.button_ok_account) {
            //提现
            QMUIKeyboardHelper.hideKeyboard(mEditMoneyNumber);
            if (bankAccount == null || bankAccounts.size() == 0) {
                showToast(R.string.hint_add_account_management);
            } else if (StringUtils.toDouble(ViewUtils.getText(mEditMoneyNumber)) < StringUtils.toDouble(min)) {
                ToastUtils.makeTextShort("提现金额不能小于" + MoneyConvertUtils.display2Decimal(min) + "元");
            } else {
                isDel = false;
                dialogShowMoenyPoint = new DialogShowMoenyPoint(getAct(), ViewUtils.getText(mEditMoneyNumber), tonePoundage, mTlowerFee, mTupperFee, ss_charge, check_min, new OnDialogSureClickListener() {
                    @Override
                    public void onDialogSureClick(String into, String mString) {
                        dialogShowMoenyPoint.dismiss();
                        into_type = into;
                        last_money = mString;
                        showPasswordDialog();
                    }
                });
                dialogShowMoenyPoint.show();

            }
        }
        if (i == R.id.money_withdraw_top_lin) {
            // Tapping the account row opens the add screen when no accounts exist, and the account
            // chooser otherwise.
            if (bankAccounts.size() == 0) {
                Intent accountIntent = new Intent(getAct(), AddMoneyAccountActivity.class);
                accountIntent.putExtra("withdrawType", withdrawType);
                accountIntent.putExtra("add_type", 2);
                startActivityForResult(accountIntent, 1);
                mImAccountType1.setVisibility(View.GONE);
            } else {
                popup.showAsDropDown(mMoneyWithdrawTopLin);
                mViewTransparent.setVisibility(View.VISIBLE);
            }
        }
        if (i == R.id.merchant_money_editext_delet) {
            mEditMoneyNumber.setText("");
        }
        if (i == R.id.account_title_img) {
            showPup();
        }
        if (i == R.id.title_back) {
            getAct().finish();
        }

    }


    /**
     * Shows the security dialog with type "3". Its result comes back through passWord on this
     * fragment.
     */
    private void showPasswordDialog() {
        AccountSecurityDialog.newInstace("3", this).show(getFragmentManager(), "SetupPayPass");
    }

    /**
     * Request code 1 is the add-account screen. A successful add reloads the account list from the
     * server.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getBankAccount();
        }
    }

    /**
     * A null account or an empty list shows the "add an account" prompt and hides the account
     * details, limits and delete icon. Otherwise it records the account as selected and shows its
     * icon and limit text by acc_type.id, with 1 meaning WeChat and any other id meaning a bank
     * card.
     */
    private void setData(BankAccountModelNew bankAccount) {
        if (bankAccount == null || bankAccounts.size() == 0) {
            mImAccountType.setText("请添加提现账号");
            mImAccountType1.setVisibility(View.GONE);
            mMerchantMoneyWithdrawRightImg.setVisibility(View.GONE);
            merchantActivityMoneyTextRight.setVisibility(View.GONE);
        } else {
            mImAccountType1.setVisibility(View.VISIBLE);
            mMerchantMoneyWithdrawRightImg.setVisibility(View.VISIBLE);
            merchantActivityMoneyTextRight.setVisibility(View.VISIBLE);
            this.bankAccount = bankAccount;
            mImAccountType.setText(mPresenter.getInfoByBankAccount(bankAccount));
            mImAccountType1.setText(mPresenter.getInfoByBankAccount2(bankAccount));
            mEditMoneyNumber.setHint("不能少于" + MoneyConvertUtils.display2Decimal(min) + "元");
            if (bankAccount.acc_type.id == 1) {
                mMerchantMoneyWithdrawImg.setBackground(getResources().getDrawable(R.drawable.weixin_icon));
                merchantActivityMoneyTextRight.setText(weixin_limit);
            } else {
                mMerchantMoneyWithdrawImg.setBackground(getResources().getDrawable(R.drawable.withdraw_img_yinhangka));
                merchantActivityMoneyTextRight.setText(code_limit);
            }
        }
    }

    /**
     * Account loading goes through the presenter, and the result arrives in bankAccountList.
     */
    private void getBankAccount() {
        closeProgress();
        mPresenter.getBankAccountForNet(withdrawType);
    }

    /**
     * Picks the display name by acc_type.id: 0 uses the account holder name, 1 WeChat and 2
     * Alipay, and any other id gives an empty name. The name, account number, typed amount and
     * mode are passed to the presenter to open the result screen.
     */
    private void showHintDialog() {
        String name, number;
        switch (bankAccount.acc_type.id) {
            case 0:
                number = bankAccount.acc;
                name = bankAccount.name;
                number = bankAccount.name + "   " + number.substring(number.length() - 6, number.length());
                break;
            case 1:
                name = getString(R.string.wechat_account);
                number = bankAccount.name;
                break;
            case 2:
                name = getString(R.string.alipay);
                number = bankAccount.name;
                break;
            default:
                name = "";
                break;
        }

        mPresenter.startMoneyResult(getAct(), false, name, bankAccount.acc
                , mEditMoneyNumber.getText().toString().trim(), into_type);
    }


    /**
     * After a successful withdrawal, opens the result screen and posts true under the tag
     * "finsh_money_With" to EventBus subscribers.
     */
    @Override
    public void submitSuccess() {
        showHintDialog();
        EventBus.getDefault().post(true, "finsh_money_With");
    }

    /**
     * An empty or null list clears the selection, shows the add-account icon and does not rebuild
     * the chooser. A non-empty list lets the presenter pick the default, passing it the previous
     * selection from the cache or the chooser. That default is cached under KEY before the header
     * and chooser are rebuilt.
     */
    @Override
    public void bankAccountList(List<BankAccountModelNew> banks) {
        if (banks == null || banks.size() == 0) {
            mMerchantMoneyWithdrawImg.setBackground(getResources().getDrawable(R.drawable.add_tianjiaweixin));
            bankAccount = null;
            bankAccounts.clear();
            setData(null);
            return;
        }
        bankAccounts.clear();
        bankAccounts.addAll(banks);
        bankAccount = mPresenter.getDefaultBankAccount(bankAccounts, bankAccount);
        ShopPreferences.getPreferences().setString(KEY, GsonUtil.toJson(bankAccount));
        setData(bankAccount);
        initPopup();
    }

    /**
     * Keeps the dialog so checkPaypwd can report a failure in it or close it once the server
     * replies.
     */
    @Override
    public void passWord(String pwd, String pwdOk, AccountSecurityDialog dialog) {
        this.dialog = dialog;
        mPresenter.shopPaypwdCheck("" + ShopPreferences.getPreferences().getAccount().shopId, pwd);
    }

    /**
     * A wrong password keeps the dialog open through payFail. A correct one closes it and then
     * deletes or withdraws with the selected account, depending on isDel.
     */
    @Override
    public void checkPaypwd(boolean result, String pwd) {
        if (!result) {
            dialog.payFail();
            return;
        }
        dialog.dismiss();
        if (isDel) {
            //删除账号
            mPresenter.deleteBankAccount(bankAccount.id, withdrawType);
        } else {
            mPresenter.withdrawAcc(pwd, "" + bankAccount.id, "" + bankAccount.acc_type.id, ViewUtils.getText(mEditMoneyNumber), into_type, withdrawType);
        }
    }

    private void showPup() {
        initListPopupIfNeed();
        mListPopup.setAnimStyle(QMUIListPopup.ANIM_GROW_FROM_CENTER);
        mListPopup.show(accountTitleImg);
    }

    /**
     * Built only once. Item 0 opens the withdrawal records and item 1 opens the rules page at the
     * URL from setCashInfo.
     */
    private void initListPopupIfNeed() {

        if (mListPopup == null) {
            String[] listItems = new String[]{
                    "提现记录", "提现规则"
            };
            List<String> data = new ArrayList<>();
            Collections.addAll(data, listItems);

            ArrayAdapter adapter = new ArrayAdapter<>(getAct(), R.layout.merchant_simple_list_item, data);
            mListPopup = new QMUIListPopup(getAct(), QMUIListPopup.DIRECTION_BOTTOM, adapter);
            mListPopup.setPositionOffsetYWhenBottom(QMUIDisplayHelper.dp2px(getAct(), -10));
            mListPopup.create(QMUIDisplayHelper.dp2px(getAct(), 120), QMUIDisplayHelper.dp2px(getAct(), 200), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        startActivity(new Intent(getContext(), MoneyWithdrawListActivity.class));
                    } else if (position == 1) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("title", "提现规则");
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                    mListPopup.dismiss();
                }
            });
        }
    }

    /**
     * Enables EventBus for this fragment in the base class, matching the event posted in
     * submitSuccess.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }


    /**
     * These view callbacks do nothing on this screen.
     */
    @Override
    public void getPayPwdStatus(boolean isSetPayPwd) {

    }

    @Override
    public void getUserWeiXinInforSuccess(WxUserInfo userInfo) {

    }

    @Override
    public void setPaypwd(String code) {

    }


}
