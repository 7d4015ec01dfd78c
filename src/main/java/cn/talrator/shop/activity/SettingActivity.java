/*
 * Shop settings screen, opened by ARouter path. init injects the "from" extra and reads "mobile".
 * initView then picks the invite-code rows to show from the stored Account, wires clicks and asks
 * the presenter for the range list. If "from" is non-empty, only back and logout respond to taps.
 * Presenter results come back through SettingMvpView and update the invite-code field, store the
 * about-us address, or, after logout, clear login state and go to the guidance page.
 */
package cn.talrator.shop.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ActivityManager;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.update.VersionCentre;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.app.AppManager;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.model.SystemDict;
import cn.talrator.shop.presenter.SettingPresenter;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.app.VersionUtil;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/ShopModule/activity/setting")
public class SettingActivity extends BaseMVPActivity<SettingMvpView, SettingPresenter> implements View.OnClickListener, SettingMvpView {
	/**
	 * Filled by ARouter.inject in init. Any non-empty value leaves the navigation rows in initView
	 * without click listeners.
	 */
	@Autowired(name = "from")
	public String from;
	@BindView(R.id.title_back) ImageView mTitleBack;
	@BindView(R.id.title_name) TextView mTitleName;
	@BindView(R.id.text_zhanghao) TextView mTvAccount;
	@BindView(R.id.iv_title_right) ImageView iv_title_right;
	@BindView(R.id.ll_relevance_root) LinearLayout mLlRelevanceRoot;
	@BindView(R.id.ll_code_root) LinearLayout mLlCodeRoot;
	@BindView(R.id.text_invite_code) TextView mTvInviteCode;
	@BindView(R.id.edit_shop_invte_code_number) EditText mEtShopInviteCode;
	@BindView(R.id.im_version) LinearLayout mLlVersion;
	@BindView(R.id.version_code) TextView mTvVersionCode;
	@BindView(R.id.im_contact_us) LinearLayout mLlContactUs;
	@BindView(R.id.im_about_us) LinearLayout mLlAboutUs;
	@BindView(R.id.change_password) LinearLayout mLlChangePassword;
	@BindView(R.id._im_logout) LinearLayout mLlLogout;
	@BindView(R.id.textView_account_security) TextView textViewAccountSecurity;
	@BindView(R.id.ll_account_security) LinearLayout llAccountSecurity;
	@BindView(R.id.ll_shop_invte_code_root) LinearLayout llShopInvteCodeRoot;
	@BindView(R.id.ll_debug_root) LinearLayout mLllDebugRoot;
	@BindView(R.id.sw_is_debug) Switch mSwisDebug;
	@BindView(R.id.sw_is_debug_small_program) Switch mSw_isDebugSmallProgram;



	/**
	 * Holds the about-us page address delivered by setSystemDict.
	 */
	private String url;
	/**
	 * Read when the activity object is constructed, before init runs. onActivityResult later
	 * refreshes this same field.
	 */
	Account account = ShopPreferences.getPreferences().getAccount();
	/**
	 * Account text for the account row, taken from the "mobile" intent extra in init.
	 */
	String mobile;

	@Override
	protected int setLayoutResID() {
		return R.layout.shop_activity_setting;
	}
	@Override
	protected int statusBarColor() {
		return R.color.white;
	}



	@Override
	protected void init(Bundle savedInstanceState) {

		iv_title_right.setVisibility(View.INVISIBLE);

		// Injection must run before initView, because initView reads from to decide which rows get
		// listeners.
		ARouter.getInstance().inject(this);
		mobile = getIntent().getStringExtra("mobile");
		initView();
	}

	/**
	 * Sends a local, in-process broadcast with action "FINISH". exitSuccess calls it so screens
	 * registered for that action can close.
	 */
	private void finishBroadcast() {
		Intent intent = new Intent();
		intent.setAction("FINISH");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	private void initView() {
		mTitleName.setText(R.string.settings);
		mTvAccount.setText(mobile);
		// The code row is shown only when both inviteCode and uid are non-empty; otherwise the
		// code row is hidden and the linking row stays. Example: inviteCode "A1" with an empty uid
		// hides the code row. The next check still puts "A1" into the editable invite field.
		if (null != account && !TextUtils.isEmpty(account.inviteCode) && !TextUtils.isEmpty(account.uid)) {
			mLlRelevanceRoot.setVisibility(View.GONE);
			// The text is re-read from preferences here, not taken from the account field checked
			// above.
			mTvInviteCode.setText(ShopPreferences.getPreferences().getAccount().inviteCode);
		} else {
			mLlCodeRoot.setVisibility(View.GONE);
		}

		// This check needs only inviteCode, so the editable invite field can show while the code
		// row is hidden.
		if (null != account && !TextUtils.isEmpty(account.inviteCode)) {
			mEtShopInviteCode.setText(account.inviteCode);
		} else {
			llShopInvteCodeRoot.setVisibility(View.GONE);
		}
		mTvVersionCode.setText("版本号：" + VersionUtil.getVersionName(this));
		// These six rows get listeners only when from is empty; back and logout below are wired in
		// every case.
		if (StringUtils.isEmpty(from)){
			mLlAboutUs.setOnClickListener(this);
			mLlVersion.setOnClickListener(this);
			mLlContactUs.setOnClickListener(this);
			mLlChangePassword.setOnClickListener(this);
			mLlRelevanceRoot.setOnClickListener(this);
			llAccountSecurity.setOnClickListener(this);

		}
		mTitleBack.setOnClickListener(this);
		mLlLogout.setOnClickListener(this);
		//身份码输入
		mEtShopInviteCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// 发送/完成键或回车键按下时提交
				if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
						|| (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
					// Empty text sends no bind request. Returning false leaves the editor's own
					// handling of the action in place.
					String bindCode = v.getText().toString();
					if (!TextUtils.isEmpty(bindCode)) {
						mPresenter.toBindCode(bindCode);
					}
				}
				return false;
			}
		});

		mPresenter.getRangeList();

		// Each time the screen opens, the debug row is hidden and both debug flags are stored as
		// false, so the switches never take effect from here.
		mLllDebugRoot.setVisibility(View.GONE);
		ShopPreferences.getPreferences().setSmallProgramIsDebug(false);
		ShopPreferences.getPreferences().setIsDebug(false);
	}

	@Override
	public void onClick(View v) {
		// Taps on rows left without listeners never reach this method.
		int id = v.getId();
		if (id == R.id.title_back) {  // 返回
			this.finish();
		} else if (id == R.id._im_logout) {  // 一键退出
			showLogoutDialog();
		} else if (id == R.id.im_about_us) { // 关于我们
			this.startActivity(new Intent(getBaseContext(), AboutActivity.class));
		} else if (id == R.id.im_version) {  // 检查更新
			getVersion();
		} else if (id == R.id.im_contact_us) {  // 联系我们
			this.startActivity(new Intent(this, ContactUsActivity.class));
		} else if (id == R.id.change_password) {  // 修改登录密码
			this.startActivity(new Intent(this, ChangePasswordActivity.class));
		} else if (id == R.id.ll_relevance_root) {  // 账号关联
			// Request code 1 starts the account-linking screen. onActivityResult checks only the
			// result code, not this request code.
			RouterCommonUtils.getARouter("/CurrencyModule/activity/relevanceAccount").navigation(this, 1);
		} else if (id == R.id.ll_account_security) { // 账号安全
			RouterCommonUtils.startNoParameterActivity("/ShopModule/activity/AccountSecurityActivity");
		}
	}

	/**
	 * 检查版本更新
	 */
	private void getVersion() {
		// An update found produces no toast here; only the no-update and failure outcomes show a
		// message.
		VersionCentre versionCentre = new VersionCentre(this);
		versionCentre.getVersionInfo();
		versionCentre.setOnVersionListener(new VersionCentre.OnVersionListener() {
			@Override
			public void onSuccess(boolean hasUpdate) {
				if (!hasUpdate) {
					showToast(R.string.is_the_latest_version);
				}
			}

			@Override
			public void onFailure() {
				showToast(R.string.net_fail1);
			}
		});
	}

	/**
	 * 退出登录
	 */
	private void showLogoutDialog() {
		// Item index 0 logs out through the presenter, which later calls exitSuccess. Index 1
		// closes every activity via AppManager.killAll. Any other index does nothing.
		new AlertDialog.Builder(this) .setItems(R.array.quit,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						switch (i) {
							case 0://注销
								mPresenter.logout();
								break;

							case 1://退出系统
								AppManager.getAppManager().killAll();
								break;
							default:
								break;
						}
					}
				}).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 re-reads the account and shows either the code row or the linking row.
		if (resultCode == 2) {
			// Unlike initView, this check ignores uid. An account with an invite code but no uid
			// now shows the code row.
			account = ShopPreferences.getPreferences().getAccount();
			if (null != account && !TextUtils.isEmpty(account.inviteCode)) {
				mLlCodeRoot.setVisibility(View.VISIBLE);
				mLlRelevanceRoot.setVisibility(View.GONE);
				mTvInviteCode.setText(account.inviteCode);
			} else {
				mLlCodeRoot.setVisibility(View.GONE);
				mLlRelevanceRoot.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected SettingPresenter createPresenter() {
		return new SettingPresenter();
	}

	@Override
	public void bindSuccess(String brandName) {
		// On a successful bind the field stops taking focus and shows the brand name as its hint.
		// The text is cleared so the hint is visible.
		mEtShopInviteCode.setFocusable(false);
		mEtShopInviteCode.setFocusableInTouchMode(false);
		mEtShopInviteCode.setHint(brandName);
		mEtShopInviteCode.setText("");
	}

	@Override
	public void bindError() {
		// A failed bind makes the field editable again and restores the prompt hint with empty
		// text.
		mEtShopInviteCode.setFocusable(true);
		mEtShopInviteCode.setFocusableInTouchMode(true);
		mEtShopInviteCode.setHint("请填写合作暗号");
		mEtShopInviteCode.setText("");
	}

	@Override
	public void setSystemDict(SystemDict systemDict) {
		// Throws NullPointerException if systemDict or its static_page is null.
		url = systemDict.static_page.about_us;
	}

	@Override
	public void exitSuccess() {
		// Login state, account, roles and the "isSwitch" flag are cleared before any screen
		// closes. Screens opening later then see a logged-out state.
		Preferences.getPreferences().setIsLogin(false);
		ShopPreferences.getPreferences().setAccount(null);
		Preferences.getPreferences().setRoles("");
		ShopPreferences.getPreferences().setBoolean("isSwitch", false);
		ActivityManager.clearActivitys();
		//发送广播关闭其余页面
		finishBroadcast();
		// Opens the guidance page and finishes this activity, which is left after the activity
		// stack is cleared and the broadcast sent.
		RouterCommonUtils.startActivityCallBackFinish("/OtherModule/activity/GuidancePageActivity", this);
	}

	/**
	 * Created with the no-argument Handler constructor, so it attaches to the looper of the thread
	 * building the activity. handleMessage only defers to the default behaviour.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
}
