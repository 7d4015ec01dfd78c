/*
 * Creates a clerk account for the current shop. On start it asks the presenter for the shop's
 * business settings, and the permission list and the title-bar buttons are set up only when those
 * arrive through getBuiessDataSuccess. A tap on the operator button reads the three text fields
 * and checks them with isParamsValid. addClerk then collects the ids of the checked permission
 * rows and sends them with the form values to the presenter. The presenter answers through
 * addClerkSuccess, which shows a dialog whose confirm button closes the screen, and the Rx
 * subscription from the last submit is kept so onDestroy can cancel it.
 */
package cn.talrator.shop.activity.clerk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.presenter.AddClerkPresenter;
import cn.talrator.shop.view.DialogAddClerk;
import cn.talrator.shop.view.OnPositiveClickListener;
import cn.talrator.utils.app.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

public class AddClerkActivity extends BaseMVPActivity<AddClerkMvpView, AddClerkPresenter> implements AddClerkMvpView {

    @BindView(R2.id.title_back)
    ImageView titleBack;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_operator)
    TextView titleOperator;
    @BindView(R2.id.title)
    RelativeLayout title;
    @BindView(R2.id.ed_login_name)
    EditText edLoginName;
    @BindView(R2.id.ed_login_tel)
    EditText edLoginTel;
    @BindView(R2.id.ed_login_pwd)
    EditText edLoginPwd;
    @BindView(R2.id.add_clerk_title)
    LinearLayout addClerkTitle;
    @BindView(R2.id.merchant_clerk_qx)
    LinearLayout merchantClerkQx;
    @BindView(R2.id.list)
    RecyclerView recyclerView;
    /**
     * Holds the subscription of the most recent submit. Each call to addClerk replaces it, and
     * onDestroy disposes whichever one is current.
     */
    Disposable disposable;
    /**
     * Permission rows built in getBuiessDataSuccess. The same list is handed to the adapter, and
     * addClerk reads the rows back from the adapter.
     */
    private List<ClerkInfo> clerkInfos;
    /**
     * Null until getBuiessDataSuccess runs. addClerk relies on it, and that holds because the
     * submit button gets its listener only in that same callback.
     */
    private MultiTypeAdapter adapter;

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.merchant_add_clerk;
    }

    @Override
    protected AddClerkPresenter createPresenter() {
        return new AddClerkPresenter();
    }

    private void init() {
        // Until the presenter answers, the title-bar buttons have no listeners, so tapping them
        // does nothing.
        mPresenter.getStoreBusinessData();
    }


    /**
     * Returns true only when every field passes. It shows a toast for the first
     * failing check, in order: name, then empty phone, then phone format, then a password shorter
     * than 6 characters.
     */
    public boolean isParamsValid(String clerk_name, String clerk_account, String clerk_password) {

        if (TextUtils.isEmpty(clerk_name)) {
            showToast("店员姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(clerk_account)) {
            showToast(R.string.account_empty);
            return false;
        }
        if (!StringUtils.isPhone(clerk_account)) {
            showToast("请输入有效的手机号");
            return false;
        }
        // isEmpty also covers null, so the length check never runs on a null string. For example,
        // "12345" fails and "123456" passes.
        if (TextUtils.isEmpty(clerk_password) || clerk_password.length() < 6) {
            showToast(R.string.password_empty);
            return false;
        }
        return true;
    }

    private void addClerk(String clerk_name, String clerk_account, String clerk_password) {
        // Collects the checked permission ids, each followed by a comma. For checked ids 3 and 7
        // the result is "3,7,", and the trailing comma is sent as is.
        StringBuffer clerk_auth = new StringBuffer();
        // The unchecked cast holds because ClerkInfo is the only class registered on the adapter
        // and the only type in the list set on it.
        Observable.fromIterable((List<ClerkInfo>) adapter.getItems())
                .filter(new Predicate<ClerkInfo>() {
                    @Override
                    public boolean test(ClerkInfo position) throws Exception {
                        // Only rows whose status is true reach onNext.
                        return position.status;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClerkInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;

                    }

                    @Override
                    public void onNext(ClerkInfo clerkInfo) {
                        clerk_auth.append(clerkInfo.id + ",");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Runs on the main thread because of observeOn, so the toast and the presenter
                    // call happen there. It fires only after every row has been filtered, so the
                    // id string is complete by then.
                    @Override
                    public void onComplete() {
                        // With no row checked the string is empty, so a toast is shown and no
                        // request is sent.
                        if (TextUtils.isEmpty(clerk_auth.toString())) {
                            showToast("请添加权限");
                            return;
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("jurisdiction", clerk_auth.toString());
                        params.put("name", clerk_name);
                        params.put("password", clerk_password);
                        params.put("phone", clerk_account);
                        params.put("platformId", "101");
                        // Every value is put as a string; shopId from the stored account is
                        // converted by appending an empty string.
                        params.put("shopInfoId", ShopPreferences.getPreferences().getAccount().shopId + "");
                        mPresenter.addClerk(params);
                    }
                });

    }

    @Override
    public void addClerkSuccess() {
        // Outside touches do not cancel the dialog. Its confirm handler ignores both string values
        // and closes this screen.
        DialogAddClerk dialogAddClerk = new DialogAddClerk(this);
        dialogAddClerk.setCanceledOnTouchOutside(false);
        dialogAddClerk.show();
        dialogAddClerk.setOnPositiveClickListener(new OnPositiveClickListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog, String value1, String value2) {
                finish();
            }
        });
    }

    @Override
    public void getBuiessDataSuccess(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> shopProfessionSettings) {
        // A fresh adapter is built on each call, replacing any earlier one along with its rows.
        adapter = new MultiTypeAdapter();
        adapter.register(ClerkInfo.class, new ClerkAddInfoViewBinder());
        recyclerView.addItemDecoration(new PostItemDecoration(1, this));
        recyclerView.setAdapter(adapter);
        // Submit path: the values are read at tap time, and addClerk runs only if isParamsValid
        // returns true.
        titleOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String clerk_name = edLoginName.getText().toString();
                String clerk_account = edLoginTel.getText().toString();
                String clerk_password = edLoginPwd.getText().toString();
                if (isParamsValid(clerk_name, clerk_account, clerk_password)) {
                    addClerk(clerk_name, clerk_account, clerk_password);
                }

            }
        });
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Rows are added in a fixed order, and every row starts unchecked. The three conditional
        // entries come first: orders for setting type 1, goods for type 2 and the
        // CLERK_PERMISSION_ID entry for type 4. Four rows that are always present follow. For
        // example, with only type 1 present and collected, the list has five rows: orders, store,
        // money, money logs and password.
        clerkInfos = new ArrayList<>();
        if (getUserUiSet(shopProfessionSettings, 1)) {
            ClerkInfo choosePermiss1 = new ClerkInfo(UserClerkPermiss.ORDERS_PERMISSION_ID.getId(), UserClerkPermiss.ORDERS_PERMISSION_ID.getName(), "开启后可管理订单", false);
            clerkInfos.add(choosePermiss1);
        }
        if (getUserUiSet(shopProfessionSettings, 2)) {
            ClerkInfo choosePermiss2 = new ClerkInfo(UserClerkPermiss.GOODS_PERMISSION_ID.getId(), UserClerkPermiss.GOODS_PERMISSION_ID.getName(), "开启后可管理商品", false);
            clerkInfos.add(choosePermiss2);
        }
        if (getUserUiSet(shopProfessionSettings, 4)) {
            ClerkInfo choosePermiss3 = new ClerkInfo(UserClerkPermiss.CLERK_PERMISSION_ID.getId(), UserClerkPermiss.CLERK_PERMISSION_ID.getName(), "开启后可管理营销活动", false);
            clerkInfos.add(choosePermiss3);
        }
        ClerkInfo choosePermiss4 = new ClerkInfo(UserClerkPermiss.STORE_PERMISSION_ID.getId(), UserClerkPermiss.STORE_PERMISSION_ID.getName(), "开启后可管理店铺(不包括提现)", false);
        ClerkInfo choosePermiss5 = new ClerkInfo(UserClerkPermiss.MONEY_PERMISSION_ID.getId(), UserClerkPermiss.MONEY_PERMISSION_ID.getName(), "开启后可提现", false);
        ClerkInfo choosePermiss6 = new ClerkInfo(UserClerkPermiss.MONEYLOGS_PERMISSION_ID.getId(), UserClerkPermiss.MONEYLOGS_PERMISSION_ID.getName(), "开启后可查看流水", false);
        ClerkInfo choosePermiss7 = new ClerkInfo(UserClerkPermiss.PASSWORD_PERMISSION_ID.getId(), UserClerkPermiss.PASSWORD_PERMISSION_ID.getName(), "开启后可管理支付密码", false);
        clerkInfos.add(choosePermiss4);
        clerkInfos.add(choosePermiss5);
        clerkInfos.add(choosePermiss6);
        clerkInfos.add(choosePermiss7);
        adapter.setItems(clerkInfos);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true when any setting has the given type and isIsCollect is true, and the first
     * match ends the search. A null or empty list gives false, so in that case only the four fixed
     * rows are shown.
     */
    private boolean getUserUiSet(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> shopProfessionSettings, int id) {
        if (shopProfessionSettings != null) {
            for (int i = 0, size = shopProfessionSettings.size(); i < size; i++) {
                if (shopProfessionSettings.get(i).getType() == id && shopProfessionSettings.get(i).isIsCollect()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips a null field, which is the case when no submit was made, and a subscription that
        // is already disposed.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
