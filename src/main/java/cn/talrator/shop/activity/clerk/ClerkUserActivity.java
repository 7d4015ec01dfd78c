/*
 * Shows the logged-in account's clerk profile. It displays the shop name from the shop_name extra
 * and asks the presenter for the clerk name using the stored uid; the name comes back through
 * userClerkName. It also lays out the comma-separated roles from Preferences as a grid of chips
 * drawn by ClerkUserItemsAdapter. The grid's column count is the number of roles, capped at four.
 */
package cn.talrator.shop.activity.clerk;

import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.presenter.ClserkUserPresenter;

import java.util.Arrays;

public class ClerkUserActivity extends BaseMVPActivity<ClserkUserMvpView, ClserkUserPresenter> implements ClserkUserMvpView {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.merchant_clerk_user_name)
    TextView merchantClerkUserName;
    @BindView(R.id.merchant_clerk_user_name2)
    TextView merchantClerkUserName2;
    @BindView(R.id.clerk_recylerview)
    RecyclerView clerkRecylerview;
    @BindView(R.id.add_clerk_title)
    LinearLayout addClerkTitle;
    @VisibleForTesting
    TextView merchant_clerk_user_name;
    @VisibleForTesting
    TextView merchant_clerk_user_name2;
    String shop_name;
    @VisibleForTesting
    ClerkUserItemsAdapter adapter;

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.merchant_clerk_user;
    }

    int MAX = 4;

    @Override
    protected void init(Bundle saveInstanceState) {

        shop_name = getIntent().getStringExtra("shop_name");
        String uid2 = ShopPreferences.getPreferences().getAccount().uid;


        merchantClerkUserName2.setText(shop_name);
        mPresenter.getClerkName(uid2);
        adapter = new ClerkUserItemsAdapter();
        clerkRecylerview.setAdapter(adapter);

        // When no roles are stored, the adapter keeps its empty list and no layout manager or
        // decoration is set.
        if(!TextUtils.isEmpty(Preferences.getPreferences().getRoles())) {
            String[] roles = Preferences.getPreferences().getRoles().split(",");
            // The span count and the decoration use the same capped count, so the spacing matches
            // the columns. For example, roles a,b,c give 3 columns.
            clerkRecylerview.setLayoutManager(new GridLayoutManager(this, setSpanSize(roles.length)));

            clerkRecylerview.addItemDecoration(new GridSpacingItemDecoration(setSpanSize(roles.length), 10, true));

            // The list is set before the first layout pass, so the initial list needs no notify
            // call.
            adapter.setPosts(Arrays.asList(roles));
        }

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClerkUserActivity.this.finish();
            }
        });


    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void userClerkName(String name) {
        merchantClerkUserName.setText(name);


    }

    @Override
    public void getUserPermiss(boolean state) {


    }

    @Override
    public void userPermissInfo(ClerkUserInfo clerkUserInfo) {

    }

    @Override
    protected ClserkUserPresenter createPresenter() {
        return new ClserkUserPresenter();
    }

    /**
     * Caps the column count: 2 roles give 2 columns and 6 roles give 4. Splitting a non-empty
     * string yields at least one element, so the result here is never zero.
     */
    private int setSpanSize(int length) {
        return length > MAX ? 4 : length;
    }
}
