/*
 * Lets the user add a withdrawal account, either a bank card or a WeChat account, with the kind
 * set by the launching intent. For a bank card the user picks a city, a bank and a branch on
 * separate picker screens, whose results arrive in onActivityResult. The second radio group
 * chooses personal or corporate details and sets cash_type to match. Pressing the add button
 * validates bank input through the presenter and then asks for an SMS code in a dialog, and start
 * sends that code either to the presenter's bank-account call or on to WeChat authorisation.
 * WeChat's auth code arrives later as an event-bus message and is forwarded with the saved SMS
 * code, and the presenter reports success through addAccountSuccess.
 */
package cn.talrator.shop.activity.account;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.WechatManager;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.activity.selectCity.CitySelectActivity;
import cn.talrator.shop.model.BlankInfo;
import cn.talrator.shop.presenter.AddMoneyAccountPresenter;
import cn.talrator.shop.view.UserCentreNew;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.app.ViewUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.Subscriber;

/**
 * The activity is both the MVP view handed to the presenter and the click listener for every
 * control registered in setListener.
 */
public class AddMoneyAccountActivity extends BaseMVPActivity<AddMoneyAccountMvpView, AddMoneyAccountPresenter> implements AddMoneyAccountMvpView,View.OnClickListener{


    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title)
    RelativeLayout mTitle;
    @BindView(R2.id.im_account_type)
    TextView mImAccountType;
    @BindView(R2.id.money_account_blank)
    RadioButton mMoneyAccountBlank;
    @BindView(R2.id.money_account_wx)
    RadioButton mMoneyAccountWx;
    @BindView(R2.id.money_account_addgroup)
    RadioGroup mMoneyAccountAddgroup;
    @BindView(R2.id.edit_account_name)
    TextView mEditAccountName;
    @BindView(R2.id.edit_bank_type)
    TextView mEditBankType;
    @BindView(R2.id.edit_bank_type2)
    TextView mEditBankType2;
    @BindView(R2.id.edit_bank_id)
    EditText mEditBankId;
    @BindView(R2.id.layout_add_bank_account)
    LinearLayout mLayoutAddBankAccount;
    @BindView(R2.id.button_add_account)
    TextView mButtonAddAccount;
    @BindView(R2.id.merchant_account_add_city)
    TextView merchantAccountAddCity;
    @BindView(R2.id.merchant_account_add_city2)
    TextView merchantAccountAddCity2;
    @BindView(R2.id.merchant_account_add_city_lin)
    LinearLayout merchantAccountAddCityLin;
    @BindView(R2.id.ll_bank_type2)
    LinearLayout mLlBankType;
    // 对公
    @BindView(R2.id.money_account_duigong)
    RadioButton mRbMoneyAccountDuigong;
    @BindView(R2.id.ll_account_name)
    LinearLayout mLayoutAccountName;
    @BindView(R2.id.edit_company_name)
    EditText mEditCompanyName;
    @BindView(R2.id.ll_company_name)
    LinearLayout mLayoutCompanyName;
    @BindView(R2.id.edit_card_id)
    EditText mEditCardId;
    @BindView(R2.id.ll_card_id)
    LinearLayout mLayoutCardId;
    @BindView(R2.id.edit_phone_number)
    EditText mEditPhoneNumber;
    @BindView(R2.id.ll_phone_number)
    LinearLayout mLayoutPhoneNumber;
    @BindView(R2.id.layout_add_bank_account2)
    LinearLayout mLayoutAddBankAccount2;
    @BindView(R2.id.money_account_addgroup2)
    RadioGroup moneyAccountAddgroup2;

    /**
     * Passed unchanged to the presenter on every setAccountTextToView call, both at start-up and
     * whenever the first radio group changes.
     */
    private final String KEY = "bank_add_default_account"; // 默认添加的账号类型
    public static final String INTENT_KAY = "ACCOUNT";
    //支付总类型（对公还是对私），默认对私
    private String cash_type = "2";
    /**
     * Bank number from the bank picker; start sends it only while branch_no is empty, and picking
     * a new city resets it to empty.
     */
    private String bank_no; //银行编号
    private String bankName;
    private String city = "";
    /**
     * Id of the picked bank as a string, passed to addBankAccount1; it stays empty until a bank is
     * chosen and a new city resets it to empty.
     */
    private String id_2 = "";
    /**
     * Number of the branch picked on the branch screen; a new city or a new bank resets it to
     * empty, so a branch chosen for one bank is not sent with another.
     */
    private String branch_no;
    private String bankName2;
    private BlankInfo blankInfo;
    private BlankInfo blankInfo2;
    private IWXAPI mIwxapi;
    /**
     * Holds the SMS code between the dialog and the later WeChat event, because getWeiXinCode
     * receives only the auth code.
     */
    private String smsCode;
    //提现类型，为1时不提供对公选项
    private int withdrawType;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_add_money_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initData runs before setListener, so its setChecked call happens before the radio-group
        // listener is attached and does not trigger it.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTitleName.setText(R.string.add_new_account);
        // 银行卡引用图片代替按钮
        Drawable drawable = getResources().getDrawable(R.drawable.lib_check_select);
        // setCompoundDrawables draws with the bounds already set on the drawable, so without these
        // 60 by 60 pixel bounds the check image would have zero size.
        drawable.setBounds(0, 0, 60, 60);
        mMoneyAccountBlank.setCompoundDrawables(null, null, drawable, null);
        // 微信引用图片代替按钮
        Drawable drawable2 = getResources().getDrawable(R.drawable.lib_check_select);
        drawable2.setBounds(0, 0, 60, 60);
        mMoneyAccountWx.setCompoundDrawables(null, null, drawable2, null);
    }

    private void initData() {
        //提现类型，默认为1
        withdrawType = getIntent().getIntExtra("withdrawType",1);
        // A missing extra defaults to 1, which hides the corporate option, so callers must pass
        // another value to offer it.
        if (withdrawType == 1) { //只能选择对私
            mRbMoneyAccountDuigong.setVisibility(View.GONE);
        } else {
            mRbMoneyAccountDuigong.setVisibility(View.VISIBLE);
        }
        // 获取添加类型：1银行卡，2微信，其他关闭页面
        int add_type = getIntent().getIntExtra("add_type", 0);
        // add_type uses 1 for bank card and 2 for WeChat; these differ from the 0 and 1 codes that
        // getTypeByString returns and that start switches on.
        if (add_type == 1) {
            mImAccountType.setText("银行卡");
            mLayoutAddBankAccount.setVisibility(View.VISIBLE);
            mLayoutAddBankAccount2.setVisibility(View.GONE);
            mMoneyAccountBlank.setVisibility(View.VISIBLE); // 设置银行卡可选
            mMoneyAccountWx.setVisibility(View.GONE); // 设置微信不可选
        } else if (add_type == 2) {
            mImAccountType.setText(R.string.wechat);
            mLayoutAddBankAccount.setVisibility(View.GONE);
            mLayoutAddBankAccount2.setVisibility(View.VISIBLE);
            mMoneyAccountBlank.setVisibility(View.GONE); // 设置银行卡不可选
            mMoneyAccountWx.setVisibility(View.VISIBLE);// 设置微信可选
            mMoneyAccountWx.setChecked(true);
        } else {
            // Any other add_type, including a missing extra read as 0, closes the screen.
            finish();
        }
        // The presenter sets the account-type label and the visibility of both layouts from
        // add_type and KEY; onClick later reads that label back through getTypeByString.
        mPresenter.setAccountTextToView(mImAccountType, add_type, KEY, mLayoutAddBankAccount, mLayoutAddBankAccount2);

    }

    private void setListener() {
        mTitleBack.setOnClickListener(this);
        mImAccountType.setOnClickListener(this);
        mButtonAddAccount.setOnClickListener(this);
        merchantAccountAddCityLin.setOnClickListener(this);
        mEditBankType.setOnClickListener(this);
        mEditBankType2.setOnClickListener(this);

        // Attached after initData, so it fires only on the user's changes; each choice gives the
        // presenter 1 or 2, the same codes initData passes from add_type.
        mMoneyAccountAddgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkID) {
                if (checkID == R.id.money_account_blank) {
                    mPresenter.setAccountTextToView(mImAccountType, 1, KEY, mLayoutAddBankAccount, mLayoutAddBankAccount2);
                } else if (checkID == R.id.money_account_wx) { // 微信
                    mPresenter.setAccountTextToView(mImAccountType, 2, KEY, mLayoutAddBankAccount, mLayoutAddBankAccount2);
                }
            }
        });

        //选择对公对私的处理
        moneyAccountAddgroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkID) {
                // Personal (cash_type "2") shows the account name, ID card and phone rows;
                // corporate (cash_type "1") shows only the company name row.
                if (checkID == R.id.money_account_duisi) { //对私
                    cash_type = "2";
                    mLayoutAccountName.setVisibility(View.VISIBLE);
                    mLayoutCompanyName.setVisibility(View.GONE);
                    mLayoutCardId.setVisibility(View.VISIBLE);
                    mLayoutPhoneNumber.setVisibility(View.VISIBLE);
                } else if (checkID == R.id.money_account_duigong){ //对公
                    cash_type = "1";
                    mLayoutAccountName.setVisibility(View.GONE);
                    mLayoutCompanyName.setVisibility(View.VISIBLE);
                    mLayoutCardId.setVisibility(View.GONE);
                    mLayoutPhoneNumber.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.title_back) {
            finish();
            setResult(RESULT_CANCELED);
        } else if (i == R.id.button_add_account) {
            // Only bank-card input is validated here; any other type goes straight to the SMS
            // dialog.
            if(mPresenter.getTypeByString(ViewUtils.getText(mImAccountType)) == 0){ //判断类型是银行卡
                // Every bank-card field is passed, hidden ones included, together with cash_type;
                // the dialog opens only when the presenter returns true.
                if (mPresenter.isEmptyData1(ViewUtils.getText(mEditCompanyName),ViewUtils.getText(mEditAccountName), ViewUtils.getText(mEditCardId),ViewUtils.getText(mEditBankType),
                        ViewUtils.getText(mEditBankId), ViewUtils.getText(mEditPhoneNumber),cash_type)) {
                    showPasswordDialog();
                }
            }else {
                showPasswordDialog();
            }
        } else if (i == R.id.merchant_account_add_city_lin) {
            // Request codes are given here, but onActivityResult dispatches on the result code, so
            // the picker screens must return 1, 123 or 456 as their result code.
            startActivityForResult(new Intent(this, CitySelectActivity.class),1);
        } else if (i == R.id.edit_bank_type) {
            startActivityForResult(new Intent(AddMoneyAccountActivity.this, BlankSelectActivity.class), 123);
        } else if(i==R.id.edit_bank_type2){
            // The branch picker opens only when the presenter accepts the chosen bank text and
            // city; it receives the bank id from blankInfo and the city name currently displayed.
            if (mPresenter.isEmptyData2(ViewUtils.getText(mEditBankType),city)){
                Intent intent2=new Intent(AddMoneyAccountActivity.this,BlankChildSelectActivity.class);
                intent2.putExtra("bankId",""+blankInfo.getId()+"");
                intent2.putExtra("cityName",merchantAccountAddCity2.getText().toString());
                startActivityForResult(intent2,456);
            }
        }
    }


    /**
     * 弹出获取验证码输入密码的dialog
     */
    private void showPasswordDialog() {

        // The callback reads the account type again when the code arrives, so the label shown at
        // that moment decides what start does.
        UserCentreNew.showGetPassWordDialog(this, this, new UserCentreNew.OnResultPasswordListener() {

            @Override
            public void OnResult(String smsCode) {
                start(mPresenter.getTypeByString(ViewUtils.getText(mImAccountType)),smsCode);
            }
        });
    }

    /**
     * addType uses getTypeByString codes: 0 adds a bank card at once, 1 saves the SMS code and
     * starts WeChat login, 2 shows an unsupported message, and any other value does nothing.
     */
    private void start(int addType,String smsCode) {
        switch (addType) {
            case 0: // 银行卡
                // A branch number takes priority over the bank number: with a bank picked but no
                // branch yet, bank_no is sent, and once a branch is picked, branch_no replaces it.
                mPresenter.addBankAccount1(withdrawType,""+addType,cash_type,smsCode, ViewUtils.getText(mEditCompanyName),
                        ViewUtils.getText(mEditAccountName), ViewUtils.getText(mEditCardId),
                        ViewUtils.getText(mEditBankType), TextUtils.isEmpty(branch_no) ? bank_no : branch_no, id_2,
                        ViewUtils.getText(mEditBankId), ViewUtils.getText(mEditPhoneNumber));
                break;
            case 1: // 微信
                // Saved before the request because the auth result comes back later through
                // getWeiXinCode.
                this.smsCode = smsCode;
                startWeixin(addType,smsCode);
                break;
            case 2:
                showToast(R.string.does_not_support);
                break;
            default:
                break;
        }
    }

    private void startWeixin(int addType,String smsCode){
        // Without the WeChat app installed, no request is sent and only a toast is shown.
        if (!getWXAPI().isWXAppInstalled()) {
            showToast("当前设备未安装微信");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state value travels with the request and is returned with the auth response.
            req.state = "wechat_add_quganji";
            getWXAPI().sendReq(req);
        }
    }


    /**
     * Receives the auth code posted under this tag. It is only delivered because useEventBus
     * returns true, and it pairs the code with the SMS code saved in start.
     */
    @Subscriber(tag = "get_weixin_code_success")
    public void getWeiXinCode(String code) {
        mPresenter.getUSer(code,smsCode);
    }


    /**
     * 获取WXAPI
     */
    private IWXAPI getWXAPI() {

        // Created and registered on first use, then reused for both the install check and the
        // request.
        if (mIwxapi == null) {
            mIwxapi = WXAPIFactory.createWXAPI(AddMoneyAccountActivity.this, WechatManager.freshWechatAppId, true);
            mIwxapi.registerApp(WechatManager.freshWechatAppId);
        }
        return mIwxapi;
    }


    @Override
    protected AddMoneyAccountPresenter createPresenter() {
        return new AddMoneyAccountPresenter();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A city result clears the bank number, name, id and branch, because both bank pickers
        // depend on the chosen city.
        if(resultCode==1){
            city=data.getStringExtra("city");
            merchantAccountAddCity2.setText(city);
            bank_no="";
            bankName="";
            mEditBankType.setText("");
            id_2 = "";
            branch_no="";
            bankName2="";
            mEditBankType2.setText("");
        }
        // A bank result stores its number, name and id, and clears any branch chosen for the
        // previous bank.
        if (resultCode==123){
            blankInfo=(BlankInfo)data.getSerializableExtra("blank");
            mEditBankType.setText(blankInfo.getBankName());
            bank_no=blankInfo.bankNumber;
            bankName=blankInfo.bankName;
            id_2=blankInfo.getId()+"";
            branch_no="";
            bankName2="";
            mEditBankType2.setText("");
        }
        // A branch result fills only the branch fields: the text view shows the display name,
        // while its bankNumber becomes branch_no.
        if(resultCode==456){
            blankInfo2=(BlankInfo)data.getSerializableExtra("blank");
            mEditBankType2.setText(blankInfo2.getDisplayBankName());
            branch_no=blankInfo2.bankNumber;
            bankName2=blankInfo2.bankName;
        }

    }

    @Override
    public void addAccountSuccess() {
        // Called by the presenter through AddMoneyAccountMvpView; RESULT_OK tells the opening
        // screen that an account was added.
        setResult(RESULT_OK);
        ToastUtils.makeTextShort("添加成功");
        finish();
    }
}
