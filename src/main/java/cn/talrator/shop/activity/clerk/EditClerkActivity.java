/*
 * Lets a merchant edit an existing clerk's name, password and permissions. init reads the clerk
 * passed in the intent, fills the name, account and shop-name views, and asks the presenter for
 * the shop's business settings. When the presenter answers through getBuiessDataSuccess, the
 * permission list is built and the rows the clerk already holds are switched on. Only then are the
 * save and back listeners attached, so saving is not possible until the settings have loaded.
 * Saving sends a parameter map through the presenter's editClerk, and addClerkSuccess closes the
 * screen.
 */
package cn.talrator.shop.activity.clerk;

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
import cn.talrator.shop.model.ClerkOutNewInfo;
import cn.talrator.shop.presenter.AddClerkPresenter;
import cn.talrator.utils.app.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

public class EditClerkActivity extends BaseMVPActivity<AddClerkMvpView,AddClerkPresenter> implements AddClerkMvpView{
    /**
     * Key under which ShopPreferences holds the shop's name shown at the top of the form.
     */
    public static final String SHOP_NAME = "shop_name";

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_operator)
    TextView titleOperator;

    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.merchant_clerk_shop_name)
    TextView merchantClerkShopName;//商户名字
    @BindView(R.id.merchant_clerk_user_name)
    EditText merchantClerkUserName;//店员姓名
    @BindView(R.id.merchant_clerk_account)
    TextView merchantClerkAccount;//店员账户
    @BindView(R.id.merchant_clerk_password)
    EditText merchantClerkPassword;//店员密码

    @BindView(R.id.add_clerk_title)
    LinearLayout addClerkTitle;

    @BindView(R.id.merchant_clerk_qx)
    LinearLayout merchantClerkQx;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    private MultiTypeAdapter adapter;

    /**
     * Permission ids the clerk already holds, taken from the intent's clerk; null when no clerk
     * was passed, which leaves every row switched off.
     */
    private ArrayList<String> clerclerkInfoOutNewList;// 权限列表
    /**
     * Rows shown in the permission list; the list is replaced each time business settings arrive.
     */
    private List<ClerkInfo> clerkInfos;
    private ClerkOutNewInfo.EmbeddedBeanXX.ContentBean clerkInfoOutNew; // 店员信息实体类
    String clerk_account; // 店员账号
    String clerk_name; //店员姓名

    @Override
    public void addClerkSuccess() {
        ToastUtils.makeTextShort("保存成功");
        finish();
    }

    @Override
    public void getBuiessDataSuccess(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> data) {
        adapter = new MultiTypeAdapter();
        adapter.register(ClerkInfo.class, new ClerkAddInfoViewBinder());
        recyclerView.addItemDecoration(new PostItemDecoration(1 , this));
        recyclerView.setAdapter(adapter);
        titleOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveClickStatus();
            }
        });
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 判断模块是否开启
        clerkInfos = new ArrayList<>();
        // The orders, goods and marketing rows appear only when a setting of type 1, 2 or 4 is
        // collected. For example, if only type 2 is collected, the list holds the goods row
        // followed by the four fixed rows, five rows in all.
        if (getUserUiSet(data , 1)){
            ClerkInfo clerkInfo = new ClerkInfo(UserClerkPermiss.ORDERS_PERMISSION_ID.getId() ,UserClerkPermiss.ORDERS_PERMISSION_ID.getName() ,"开启后可管理订单", false );
            clerkInfos.add(clerkInfo);
        }
        if (getUserUiSet(data , 2)){
            ClerkInfo clerkInfo = new ClerkInfo(UserClerkPermiss.GOODS_PERMISSION_ID.getId() ,UserClerkPermiss.GOODS_PERMISSION_ID.getName() ,"开启后可管理商品", false );
            clerkInfos.add(clerkInfo);
        }
        if (getUserUiSet(data , 4)){
            ClerkInfo clerkInfo = new ClerkInfo(UserClerkPermiss.CLERK_PERMISSION_ID.getId() ,UserClerkPermiss.CLERK_PERMISSION_ID.getName() ,"开启后可管理营销活动", false );
            clerkInfos.add(clerkInfo);
        }
        // These four rows are always added, after any conditional rows.
        ClerkInfo clerkInfo1 = new ClerkInfo(UserClerkPermiss.STORE_PERMISSION_ID.getId() ,UserClerkPermiss.STORE_PERMISSION_ID.getName() ,"开启后可管理店铺(不包括提现)", false );
        ClerkInfo clerkInfo2 = new ClerkInfo(UserClerkPermiss.MONEY_PERMISSION_ID.getId() ,UserClerkPermiss.MONEY_PERMISSION_ID.getName() ,"开启后可提现", false );
        ClerkInfo clerkInfo3 = new ClerkInfo(UserClerkPermiss.MONEYLOGS_PERMISSION_ID.getId() ,UserClerkPermiss.MONEYLOGS_PERMISSION_ID.getName() ,"开启后可查看流水", false );
        ClerkInfo clerkInfo4 = new ClerkInfo(UserClerkPermiss.PASSWORD_PERMISSION_ID.getId() ,UserClerkPermiss.PASSWORD_PERMISSION_ID.getName() ,"开启后可管理支付密码", false );

        clerkInfos.add(clerkInfo1);
        clerkInfos.add(clerkInfo2);
        clerkInfos.add(clerkInfo3);
        clerkInfos.add(clerkInfo4);

        // Switches on each row whose id occurs in the clerk's existing list; ids that match no
        // shown row are ignored. For example, an existing list holding only the goods id turns on
        // just the goods row.
        if (null != clerclerkInfoOutNewList && clerclerkInfoOutNewList.size() > 0){
            for (int i=0 ;i < clerkInfos.size(); i++){
                String id = clerkInfos.get(i).id;
                for (int j=0; j<clerclerkInfoOutNewList.size(); j++){
                    if (clerclerkInfoOutNewList.get(j).equals(id)){
                        clerkInfos.get(i).status =true;
                    }
                }
            }
        }
        adapter.setItems(clerkInfos);
        adapter.notifyDataSetChanged();
    }

    /**
     * 是否有权限
     */
    private boolean getUserUiSet(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> data, int type) {
        if (data != null) {
            int length = data.size();
            for (int i = 0; i < length; i++) {
                if (data.get(i).getType() == type) {
                    if (data.get(i).isIsCollect()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected AddClerkPresenter createPresenter() {
        return new AddClerkPresenter();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.merchant_edit_clerk;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The clerk comes from the serializable extra "ClerkInfoOutNew"; when it is absent, the
        // name, account and shop-name views stay blank.
        clerkInfoOutNew = (ClerkOutNewInfo.EmbeddedBeanXX.ContentBean)getIntent().getSerializableExtra("ClerkInfoOutNew");
        clerclerkInfoOutNewList = clerkInfoOutNew != null ? (ArrayList<String>)clerkInfoOutNew.jurisdiction : null; // 已经添加的权限列表

        if (clerkInfoOutNew !=null)
        {
            clerk_name = clerkInfoOutNew.name;
            clerk_account = clerkInfoOutNew.phone;
            merchantClerkUserName.setText(clerk_name);
            merchantClerkAccount.setText(clerk_account);
            merchantClerkShopName.setText(ShopPreferences.getPreferences().getString(SHOP_NAME));
        }
        // The reply arrives in getBuiessDataSuccess, which builds the permission list.
        mPresenter.getStoreBusinessData(); // 获取商家信息
    }

    /**
     * 保存
     */
    private void saveClickStatus() {
        String password = merchantClerkPassword.getText().toString().trim();
        String username = merchantClerkUserName.getText().toString().trim();
        // Reads the rows held by the adapter, so the statuses used are those stored in its items
        // at the moment of the click.
        List<?> clerkInfos = adapter.getItems();
        // Joins the ids of the switched-on rows, each followed by a comma; ids a and b give "a,b,"
        // with the trailing comma kept.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < clerkInfos.size(); i++) {
            if (((ClerkInfo) clerkInfos.get(i)).status) {
                buffer.append(((ClerkInfo) clerkInfos.get(i)).id+",");
            }
        }
        // With no row switched on, the string is empty, so a toast is shown and no request is
        // sent.
        if (TextUtils.isEmpty(buffer.toString())){
            showToast("请添加权限");
            return;
        }
        Map map = new HashMap<>();
        map.put("id", clerkInfoOutNew.id);
        map.put("jurisdiction",buffer.toString());
        map.put("name" , username);
        // A blank password field resends the clerk's existing password unchanged.
        if (TextUtils.isEmpty(password)) {
            map.put("password",clerkInfoOutNew.password);
        } else {
            map.put("password",password);
        }
        // The phone is the account from the intent; this screen shows it in a TextView, so it
        // cannot be edited here.
        map.put("phone",clerk_account);
        map.put("platformId" , "101");
        map.put("shopInfoId", ShopPreferences.getPreferences().getAccount().shopId);
        mPresenter.editClerk(map);
    }
}
