/*
 * Displays a deposit amount passed in by the caller and closes on the back arrow. The screen is
 * routed under "/ShopModule/activity/earnestMoney". init reads the "earnestMoney" extra and sets a
 * font from the app assets; when the extra is not empty, it shows the amount with a ¥ prefix.
 */
package cn.talrator.shop.activity.account;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.shop.R;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/ShopModule/activity/earnestMoney")
public class EarnestMoneyActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.tv_money)
    TextView  mTvMoney;
    String earnestMoney;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_earnest_money;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The value is shown as received, with no number formatting, so "100.00" appears as
        // "¥100.00".
        earnestMoney = getIntent().getStringExtra("earnestMoney");
        mTvMoney.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/DINM2.TTF"));
        // A missing or empty extra leaves the layout's default text in place.
        if (!TextUtils.isEmpty(earnestMoney)){
            mTvMoney.setText("¥"+earnestMoney);
        }
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @OnClick({R.id.title_back})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
        }
    }
}
