/*
 * Runs the withdrawal screen, which moves a shop balance to a saved bank, WeChat or Alipay
 * account. init first works out the withdrawable balance in initData, subtracting a deposit
 * fetched through the presenter for some shop types, then asks for cash info; setCashInfo stores
 * the limits and fees and only then loads the account list, whose reply fills the account row and
 * builds the chooser popup. Withdrawing and deleting an account share one password dialog: the
 * isDel flag set before it opens decides, in checkPaypwd, whether withdrawAcc or deleteBankAccount
 * runs. The presenter answers through the view methods here.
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
import cn.talrator.shop.activity.account.AddMoneyAccountActivity;
import cn.talrator.shop.activity.account.MoneyWithdrawListActivity;
import cn.talrator.shop.activity.account.WebViewActivity;
import cn.talrator.shop.model.BankAccountModelNew;
import cn.talrator.shop.model.CashInfo;
import cn.talrator.shop.model.NewCountyTerrirotyRuleBean;
import cn.talrator.shop.presenter.MoneyWithdrawBankPresenter;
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

/**
 * 提现
 */
public class MoneyWithdrawBankFragment extends MVPBaseFragment<MoneyWithdrawBankMvpView, MoneyWithdrawBankPresenter> implements
        MoneyWithdrawBankMvpView, View.OnClickListener, AccountSecurityDialog.PasswordOK {

    @BindView(R.id.merchant_activity_money_text_right)
    TextView merchantActivityMoneyTextRight;
    @BindView(R.id.text_balance)
    TextView mTextBalance;
    @BindView(R.id.merchant_money_withdraw_img)
    ImageView mMerchantMoneyWithdrawImg;
    @BindView(R.id.money_withdraw_top_lin)
    LinearLayout mMoneyWithdrawTopLin;
    @BindView(R.id.button_ok_account)
    TextView mButtonOkAccount;
    @BindView(R.id.edit_money_number)
    EditText mEditMoneyNumber;
    @BindView(R.id.tv_earnest_money_hint)
    TextView mTvEarnestMoneyHint;
    @BindView(R.id.im_account_type1)
    TextView mImAccountType1;
    //标题栏
    @BindView(R.id.title_back)
    ImageView mTitleBack;//图标返回
    @BindView(R.id.title_name)
    TextView mTitleName;//文本title
    @BindView(R.id.merchant_money_withdraw_right_img)
    ImageView mMerchantMoneyWithdrawRightImg;
    @BindView(R.id.merchant_money_editext_delet)
    ImageView mMerchantMoneyEditextDelet;
    @BindView(R.id.account_title_img)
    ImageView accountTitleImg;
    @BindView(R.id.text_balance_all)
    TextView mTextBalanceAll;

    /**
     * Sent with the withdrawal; starts as "1" and is replaced by the value the fee dialog passes
     * back on confirmation.
     */
    String into_type = "1";

    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.view_transparent)
    View mViewTransparent;
    private Account mAccount;
    //popwindow
    private PopupSelectBankTiXianAccountType popup;
    private WindowManager.LayoutParams params;
    /**
     * Balance as text, cut to two decimals in initData; "0" when the argument is missing or empty.
     */
    private String balance = "0";
    /**
     * Amount the user may withdraw: the whole balance, or the balance minus the deposit once
     * getShopOtherFeeSuccess has run. It stays "0" while the deposit request is pending.
     */
    private String withdrawBalance = "0";

    private BankAccountModelNew bankAccount;
    private List<BankAccountModelNew> bankAccounts = new ArrayList<>();
    /**
     * Set just before the password dialog opens; true means a confirmed password deletes the
     * selected account instead of withdrawing.
     */
    private boolean isDel;
    AccountSecurityDialog dialog;
    QMUIListPopup mListPopup;
    private String weixin_limit;//限额描述
    private String code_limit;
    private String min;
    private String check_min;
    private String last_money;

    private int withdrawType;
    /**
     * Preference key under which the chosen account is kept as JSON, read back in initData and
     * passed to the presenter as the preferred default.
     */
    private static final String KEY = "Withdraw_default";
    private String url;
    private Double tonePoundage;
    DialogShowMoenyPoint dialogShowMoenyPoint;
    /**
     * Builds the menu popup on first use only. Item 0 opens the withdrawal list and item 1 opens
     * the rules page with the url from setCashInfo, which is still null if cash info has not
     * arrived.
     */
    private void initListPopupIfNeed() {
        if (mListPopup == null) {
            String[] listItems = new String[]{
                    "提现记录",
                    "提现规则"
            };
            List<String> data = new ArrayList<>();
            Collections.addAll(data, listItems);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    getAct(),
                    R.layout.merchant_simple_list_item,
                    data);
            mListPopup = new QMUIListPopup(getAct(), QMUIListPopup.DIRECTION_BOTTOM, adapter);
            mListPopup.setPositionOffsetYWhenBottom(QMUIDisplayHelper.dp2px(getAct(), -10));
            mListPopup.create(QMUIDisplayHelper.dp2px(getAct(), 120), QMUIDisplayHelper.dp2px(getAct(), 200), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent;
                    if (i == 0) {
                        intent = new Intent(getContext(), MoneyWithdrawListActivity.class);
                        startActivity(intent);
                    } else if (i == 1) {
                        intent = new Intent(getContext(), WebViewActivity.class);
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
     * Only money and withdrawType go into the arguments; the CashInfo parameter is not stored, and
     * cash info is fetched again in init.
     */
    public static MoneyWithdrawBankFragment newInstance(String money,CashInfo info,int withdrawType) {
        Bundle args = new Bundle();
        args.putString("money", money);
        args.putInt("withdrawType", withdrawType);
        MoneyWithdrawBankFragment fragment = new MoneyWithdrawBankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setView() {
        return R.layout.shop_activity_money_withdraw;
    }

    @Override
    protected void init() {
        // initData must run before setListener and the cash info request, because it sets
        // withdrawType, which both the title and the account request depend on.
        initData();
        setListener();
        mPresenter.getCashInfo();
    }


    @Override
    public void setCashInfo(CashInfo cashInfo) {
        // Builds the per-transaction and per-day limit texts in units of ten thousand, shown by
        // setData for WeChat and for other account types.
        weixin_limit = "单笔" + MoneyConvertUtils.yuanToWan(cashInfo.weixinSingleMax) + "万,单日" + MoneyConvertUtils.yuanToWan(cashInfo.weixinDayMax) + "万";
        code_limit = "单笔" + MoneyConvertUtils.yuanToWan(cashInfo.bankSingleMax) + "万,单日" + MoneyConvertUtils.yuanToWan(cashInfo.bankDayMax) + "万";
        min = cashInfo.min + "";
        check_min = cashInfo.auditStartAmount + "";
        url = cashInfo.rule;
        tonePoundage = cashInfo.tonePoundage;
        mTlowerFee = cashInfo.tlowerFee;
        mTupperFee = cashInfo.tupperFee;
        ss_charge = cashInfo.realTimeAccount + "";
        // The account list is requested only after limits, min and fees are stored, so setData can
        // already use them for the limit text and the amount hint.
        getBankAccount();
    }

    /**
     * Cuts a decimal string to exactly two places without rounding. Example: "1000.123456" gives
     * prefix "1000." and remainder "123456", so the result is "1000.12"; "5.1" pads its remainder
     * to "10" and gives "5.10". A string without a dot is returned as is, except that "1" becomes
     * "100".
     */
    public String formatRate(String rateValue) {
        if (rateValue.indexOf(".") != -1) {
            int numValue = rateValue.indexOf(".");
            String newValue = rateValue.replace(rateValue.substring(0, numValue + 1), "");
            if (newValue.length() < 2) {
                newValue += "0";
            }
            return rateValue.substring(0, numValue) + "." + newValue.substring(0, 2);
        } else if (rateValue.equals("1")) {
            return "100";
        } else {
            return rateValue;
        }
    }


    private double mTlowerFee;
    private double mTupperFee;

    @Override
    public void getShopOtherFeeSuccess(NewCountyTerrirotyRuleBean bean) {
        // A non-null bean is required before the deposit is formatted with price_format and parsed
        // back, so the deposit compared below has the same precision as the one shown to the user.
        if (bean != null && !TextUtils.isEmpty(String.format(getResources().getString(R.string.price_format), Double.valueOf(bean.getCashDeposit())))) {
            double cashDeposit = Double.parseDouble(String.format(getResources().getString(R.string.price_format), Double.valueOf(bean.getCashDeposit())));
            // When the deposit covers the whole balance nothing can be withdrawn. Otherwise the
            // difference is formatted with three decimals and then cut to two by formatRate, for
            // example 100.50 minus 30.00 leaves 70.50.
            if (cashDeposit >= StringUtils.toDouble(balance)) {
                withdrawBalance = "0.00";
            } else {
                withdrawBalance = formatRate(Operation.doubleToStr(Operation.sub(StringUtils.toDouble(balance), cashDeposit), 3));
            }
            mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance1_tow, balance, withdrawBalance));
            // mAccount is set in initData on the branch that requested the deposit, so it is
            // present here. The hint text depends on the shop type code, and the hint is made
            // visible even when none of the three codes matches.
            if ("1106".equals(mAccount.shopTypeCode)) {
                mTvEarnestMoneyHint.setText(getResources().getString(R.string.county_territory_feel_1, String.format(getResources().getString(R.string.price_format), Double.valueOf(bean.getCashDeposit()))));
            } else if ("1002".equals(mAccount.shopTypeCode)) {
                mTvEarnestMoneyHint.setText(getResources().getString(R.string.county_territory_feel_2, String.format(getResources().getString(R.string.price_format), Double.valueOf(bean.getCashDeposit()))));
            } else if ("1105".equals(mAccount.shopTypeCode)) {
                mTvEarnestMoneyHint.setText(getResources().getString(R.string.county_territory_feel_3, String.format(getResources().getString(R.string.price_format), Double.valueOf(bean.getCashDeposit()))));
            }
            mTvEarnestMoneyHint.setVisibility(View.VISIBLE);
        } else {
            //国代与社符区域合伙人保证金获取失败后按无保证金处理
            withdrawBalance = balance;
            // With no bean the whole balance counts as withdrawable, and the single-value balance
            // text replaces the two-value one.
            mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance1, balance));
            if (mTvEarnestMoneyHint.getVisibility() == View.VISIBLE) {
                mTvEarnestMoneyHint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected MoneyWithdrawBankPresenter createPresenter() {
        return new MoneyWithdrawBankPresenter();
    }


    /**
     * mImAccountType is bound further down but is still injected before this runs; the view
     * binding does not depend on where the field is declared.
     */
    private void setListener() {
        mTitleBack.setOnClickListener(this);
        mButtonOkAccount.setOnClickListener(this);
        mImAccountType.setOnClickListener(this);//txt
        mMoneyWithdrawTopLin.setOnClickListener(this);
        mTextBalanceAll.setOnClickListener(this);//全部
        mMerchantMoneyEditextDelet.setOnClickListener(this);//删除
        accountTitleImg.setOnClickListener(this);//更多
        mMerchantMoneyWithdrawRightImg.setOnClickListener(this);//删除银行卡
    }


    @BindView(R.id.im_account_type)
    TextView mImAccountType;
    /**
     * Real-time arrival charge from cash info, kept as text and handed to the fee dialog.
     */
    private String ss_charge;

    private void initData() {
        // Restores the last chosen account, which may be null. It only becomes the shown account
        // after bankAccountList passes it to the presenter as the preferred default.
        bankAccount = GsonUtil.fromJson(ShopPreferences.getPreferences().getString(KEY), BankAccountModelNew.class);
        // Type 1 is the scan-code cashier withdrawal, with no deposit and the full balance
        // withdrawable; any other value, including the default 0, is the platform settlement
        // withdrawal.
        withdrawType =  getArguments().getInt("withdrawType",0);
        if (withdrawType == 1) {
            mTitleName.setText("扫码收银提现");
        } else {
            mTitleName.setText("平台结算提现");
        }
        balance = getArguments().getString("money");
        if (!StringUtils.isEmpty(balance)) {
            if (balance.contains("."))
                balance = formatRate(balance);// 1000.123456
        } else {
            balance = "0";
        }
        //更改钱包余额显示（乡镇合伙人：区县合伙人：社符主管：在余额下面多显示一行提现限制。 ）
        if (withdrawType == 1) {
            withdrawBalance = balance;
            mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance, withdrawBalance));
        } else {
            mAccount = ShopPreferences.getPreferences().getAccount();
            // Deposits apply only to shop types 1106 and 1002 with source type 10, and to type
            // 1105 with any source. Those cases leave the balance text to getShopOtherFeeSuccess
            // once the request returns.
            if (mAccount != null && mAccount.sourceType == 10 && ("1106".equals(mAccount.shopTypeCode) || "1002".equals(mAccount.shopTypeCode))) {
                mPresenter.getShopOtherFee(ShopPreferences.getPreferences().getAccount().shopId);
            } else if (mAccount != null && "1105".equals(mAccount.shopTypeCode)) {
                mPresenter.getShopOtherFee(ShopPreferences.getPreferences().getAccount().shopId);
            } else {
                withdrawBalance = balance;
                mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance1, balance));
                // 国代与社符区域合伙人保证金纳入余额
                if (mTvEarnestMoneyHint.getVisibility() == View.VISIBLE) {
                    mTvEarnestMoneyHint.setVisibility(View.GONE);
                }
            }
        }

    }

    private void initPopup() {
        // Runs only from bankAccountList with a non-empty list, so the popup and the amount
        // watcher below exist only after accounts have loaded. Chooser rows map to bankAccounts by
        // position.
        final List<PopupSelectBankAccountType.BankAccountSelectModel> datas = mPresenter.getBankSelectListByModel(bankAccounts);
        View contentView = View.inflate(getAct(), R.layout.shop_popuwindow_tixian, null);
        popup = new PopupSelectBankTiXianAccountType(getAct(), contentView, datas, ViewUtils.getText(mImAccountType));
        popup.setOnPopupItemClickListener(new PopupSelectBankTiXianAccountType.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(int position) {
                // The picked account is saved first, so it becomes the preferred default the next
                // time the list loads.
                ShopPreferences.getPreferences().setString(KEY, GsonUtil.toJson(bankAccounts.get(position)));
                setData(bankAccounts.get(position));
            }
        });

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewTransparent.setVisibility(View.GONE);
                // Resets the window alpha to fully opaque and hides the overlay that was shown
                // when the chooser opened.
                params = getAct().getWindow().getAttributes();
                params.alpha = 1f;
                getAct().getWindow().setAttributes(params);
            }
        });

        ImageView addAccount = contentView.findViewById(R.id.money_withdraw_add_account);
        addAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                Intent intent = new Intent(getContext(), AddMoneyAccountActivity.class);
                intent.putExtra("withdrawType", withdrawType);
                intent.putExtra("add_type", 1);
                // Uses request code 1, the same as the account row, so onActivityResult reloads
                // the list after either launch.
                startActivityForResult(intent, 1);
            }
        });

        mEditMoneyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Parsed before the corrections below, so if the text is rewritten this call may
                // decide on the uncorrected text. Each setText fires the watcher again with the
                // corrected text.
                double money = StringUtils.toDouble(s.toString().trim());
                // A leading dot gets a zero in front, so ".5" becomes "0.5" with the cursor after
                // the zero.
                if (mEditMoneyNumber.getText().toString().trim() != null && !mEditMoneyNumber.getText().toString().trim().equals("") && mEditMoneyNumber.getText().toString().trim().substring(0, 1).equals(".")) {
                    mEditMoneyNumber.setText("0" + mEditMoneyNumber.getText().toString().trim());
                    mEditMoneyNumber.setSelection(2);
                }
                // A leading zero must be followed by a dot; "05" is cut back to "0" and the call
                // stops there, leaving the rest to the repeated call.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    mEditMoneyNumber.setText(s.subSequence(0, 1));
                    mEditMoneyNumber.setSelection(1);
                    return;
                }
                if (s.toString().contains(".")) {
                    // More than two digits after the dot are cut off: "12.345" becomes "12.34" and
                    // the cursor goes to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        mEditMoneyNumber.setText(s.toString().subSequence(0, s.toString().indexOf(".") + 1 + 2));
                        mEditMoneyNumber.setSelection(s.toString().subSequence(0, s.toString().indexOf(".") + 1 + 2).length());
                    }
                }
                if (s.length() == 0) {
                    mMerchantMoneyEditextDelet.setVisibility(View.GONE);//删除按钮
                } else {
                    mMerchantMoneyEditextDelet.setVisibility(View.VISIBLE);//删除按钮
                }
                if (!TextUtils.isEmpty(s.toString()) && StringUtils.toDouble(ViewUtils.getText(mEditMoneyNumber)) >= StringUtils.toDouble(MoneyConvertUtils.display2Decimal(min))) {
                    mButtonOkAccount.setBackground(getResources().getDrawable(R.drawable.lib_btn_point));
                    mButtonOkAccount.setTextColor(getResources().getColor(R.color.white));
                    mButtonOkAccount.setClickable(true);
                    mTextBalance.setTextColor(getResources().getColor(R.color.gray_hallow));
                    if (withdrawType == 1) {
                        mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance, withdrawBalance));
                    } else {
                        mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance1_tow, balance, withdrawBalance));
                    }
                    // The excess check comes after the enable step and overrides it. It compares
                    // with withdrawBalance, not with balance, so the deposit cannot be withdrawn.
                    if (money > StringUtils.toDouble(withdrawBalance)) {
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
                    if (withdrawType == 1) {
                        mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance, withdrawBalance));
                    } else {
                        mTextBalance.setText(getResources().getString(R.string.can_withdraw_balance1_tow, balance, withdrawBalance));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.merchant_money_withdraw_right_img) {
            isDel = true;
            showPasswordDialog();
        } else if (id == R.id.text_balance_all) {
            // Fills in the whole withdrawable amount, which passes through the watcher like typed
            // input.
            mEditMoneyNumber.setText(withdrawBalance);
            mEditMoneyNumber.setSelection(mEditMoneyNumber.length());
        } else if (id == R.id.button_ok_account) {
            QMUIKeyboardHelper.hideKeyboard(mEditMoneyNumber);
            // Both checks are needed: the restored preference can leave bankAccount set while the
            // loaded list is empty.
            if (bankAccount == null || bankAccounts.size() == 0) {
                showToast(R.string.hint_add_account_management);
            } else if (StringUtils.toDouble(ViewUtils.getText(mEditMoneyNumber)) < StringUtils.toDouble(min)) {
                ToastUtils.makeTextShort("提现金额不能小于" + MoneyConvertUtils.display2Decimal(min) + "元");
            } else {
                isDel = false;
                // The fee dialog gets the typed amount along with the rate, fee bounds, real-time
                // charge and audit threshold. Only its confirm callback goes on to the password
                // step.
                dialogShowMoenyPoint = new DialogShowMoenyPoint(getAct(),ViewUtils.getText(mEditMoneyNumber),tonePoundage,mTlowerFee, mTupperFee,ss_charge,check_min, new OnDialogSureClickListener() {
                    @Override
                    public void onDialogSureClick(String into_types,String last_moneys) {
                        dialogShowMoenyPoint.dismiss();
                        into_type = into_types;
                        last_money = last_moneys;
                        showPasswordDialog();
                    }
                });
                dialogShowMoenyPoint.show();
            }
        } else if (id == R.id.money_withdraw_top_lin) {
            // Tapping the account row opens the add screen when there is no account, and the
            // account chooser otherwise.
            if (bankAccounts.size() == 0) {
                Intent intent = new Intent(getContext(), AddMoneyAccountActivity.class);
                intent.putExtra("withdrawType", withdrawType);
                intent.putExtra("add_type", 1);
                startActivityForResult(intent, 1);
                mImAccountType1.setVisibility(View.GONE);
            } else {
                // The list is not empty here, so bankAccountList has already run initPopup and
                // popup exists.
                popup.showAsDropDown(mMoneyWithdrawTopLin);
                mViewTransparent.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.merchant_money_editext_delet) {
            mEditMoneyNumber.setText("");
        } else if (id == R.id.account_title_img) {
            showPup();
        } else if (id == R.id.title_back) {
            getAct().finish();
        }
    }

    private void showPasswordDialog() {
        // The dialog reports the typed password back through passWord on this fragment, which
        // implements PasswordOK.
        AccountSecurityDialog.newInstace("3", this).show(getFragmentManager(), "SetupPayPass");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add-account screen triggers a reload; a cancelled one
        // leaves the list as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getBankAccount();
        }
    }

    private void setData(BankAccountModelNew bankAccountModelNew) {
        // Both a model and a non-empty list are required, so a restored preference alone never
        // shows an account.
        if (bankAccountModelNew != null && bankAccounts.size() != 0) {
            mImAccountType1.setVisibility(View.VISIBLE);
            mMerchantMoneyWithdrawRightImg.setVisibility(View.VISIBLE);//删除银行卡
            merchantActivityMoneyTextRight.setVisibility(View.VISIBLE);

            bankAccount = bankAccountModelNew;
            mImAccountType.setText(mPresenter.getInfoByBankAccount(bankAccountModelNew));
            mImAccountType1.setText(mPresenter.getInfoByBankAccount2(bankAccountModelNew));
            mEditMoneyNumber.setHint("不能少于" + MoneyConvertUtils.display2Decimal(min) + "元");
            // Account type 1 gets the WeChat icon and limit; every other type shows the bank icon
            // and the bank limit text.
            if (bankAccountModelNew.acc_type.id == 1) {
                mMerchantMoneyWithdrawImg.setBackground(getResources().getDrawable(R.drawable.weixin_icon));
                merchantActivityMoneyTextRight.setText(weixin_limit);
            } else {
                mMerchantMoneyWithdrawImg.setBackground(getResources().getDrawable(R.drawable.withdraw_img_yinhangka));
                merchantActivityMoneyTextRight.setText(code_limit);
            }
        } else {
            mImAccountType.setText("请添加提现账号");
            mImAccountType1.setVisibility(View.GONE);
            mMerchantMoneyWithdrawRightImg.setVisibility(View.GONE);//删除银行卡
            merchantActivityMoneyTextRight.setVisibility(View.GONE);
        }
    }

    private void getBankAccount() {
        mPresenter.getBankAccountForNet(withdrawType);
    }

    /**
     * 提现成功弹出框提示
     */
    private void showHintDialog() {
        String withdrawTypeStr = "";
        String bankCordNum = "";
        String bankName = "";
        // Type 0 is a bank card, 1 WeChat and 2 Alipay. For a bank card acc must have at least six
        // characters for its last six to be taken, or substring throws. Case 2 falls through to
        // default, which only breaks.
        switch (bankAccount.acc_type.id) {
            case 0:
                String bankNum = bankAccount.acc;
                withdrawTypeStr = bankAccount.name;
                bankCordNum = bankAccount.name + "   " + bankNum.substring(bankNum.length() - 6, bankNum.length());
                break;
            case 1:
                withdrawTypeStr = getString(R.string.wechat_account);
                bankCordNum = bankAccount.name;
                break;
            case 2:
                withdrawTypeStr = getString(R.string.alipay);
                bankCordNum = bankAccount.name;
            default:
                break;
        }

        // The result screen gets the account type label, the account number, the trimmed amount
        // text and the arrival type chosen in the fee dialog.
        mPresenter.startMoneyResult(getAct(), false, withdrawTypeStr, bankAccount.acc, mEditMoneyNumber.getText().toString().trim(),into_type);
    }

    @Override
    public void submitSuccess() {
        showHintDialog();
        // Posts true under the tag "finsh_money_With" for any EventBus subscriber to that tag.
        EventBus.getDefault().post(true, "finsh_money_With");
    }

    @Override
    public void bankAccountList(List<BankAccountModelNew> bankAccount) {
        if (bankAccount == null || bankAccount.size() == 0) {
            mMerchantMoneyWithdrawImg.setBackground(getResources().getDrawable(R.drawable.withdraw_img_tianjia));
            this.bankAccount = null;
            // Clearing the list and the current account before setData(null) makes the row show
            // the add prompt and keeps the withdraw button on its no-account toast.
            bankAccounts.clear();
            setData(null);
        } else {
            bankAccounts.clear();
            bankAccounts.addAll(bankAccount);
            // The presenter picks the default from the new list, given the current or restored
            // account, and the pick is saved at once so it persists.
            this.bankAccount = mPresenter.getDefaultBankAccount(bankAccounts, this.bankAccount);
            ShopPreferences.getPreferences().setString(KEY, GsonUtil.toJson(this.bankAccount));
            setData(this.bankAccount);
            initPopup();//平台结算有数据的情况下再生成弹窗数据
        }
    }

    @Override
    public void passWord(String password, String point, AccountSecurityDialog dialog) {
        // Kept so checkPaypwd can close the dialog or report a failed password once the presenter
        // answers.
        this.dialog = dialog;
        mPresenter.shopPaypwdCheck(ShopPreferences.getPreferences().getAccount().shopId + "", password);
    }

    /**
     * Required by the view interface; the status is not used here.
     */
    @Override
    public void getPayPwdStatus(boolean isPaypwd) {
    }

    //验证密码返回
    @Override
    public void checkPaypwd(boolean boo, String password) {
        // isDel still holds the value set by whichever action opened the password dialog, so this
        // one path serves both delete and withdraw.
        if (boo) {
            dialog.dismiss();
            if (isDel) {
                mPresenter.deleteBankAccount(bankAccount.id, withdrawType);
            } else {
                // The amount is read from the field again here, so text edited after the fee
                // dialog was confirmed is what gets sent.
                mPresenter.withdrawAcc(password, bankAccount.id + "", bankAccount.acc_type.id + "", ViewUtils.getText(mEditMoneyNumber), into_type,withdrawType);
            }
        } else {
            // A wrong password leaves the dialog open and lets it show its failure state.
            dialog.payFail();
        }
    }

    private void showPup() {
        // Builds the menu on first use; later calls reuse it and only set the animation and show
        // it under the more icon.
        initListPopupIfNeed();
        mListPopup.setAnimStyle(QMUIListPopup.ANIM_GROW_FROM_CENTER);
        mListPopup.show(accountTitleImg);
    }

    /**
     * Required by the view interface and left empty.
     */
    @Override
    public void setPaypwd(String password) {
    }
}
