/*
 * Lets the user pick a province, city and district through an AddressListFragment placed in the
 * content frame, and collects each level's name from event-bus messages tagged level1 to level3.
 * The names are joined with commas. The level3 message returns the joined text as the address
 * extra with RESULT_OK and closes the screen.
 */
package cn.talrator.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.login.R;
import cn.talrator.login.R2;
import cn.talrator.login.fragment.AddressListFragment;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.simple.eventbus.Subscriber;

@Route(path = "/LoginModule/activity/CityCheck")
public class CheckAddressActivity extends BaseActivity {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;

    /**
     * Accumulates the picked names across the three subscriber calls; nothing clears it, so every
     * name received since init ends up in the result.
     */
    private StringBuilder mBuilder;
    @BindView(R2.id.fl_content)
    FrameLayout mFlContent;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_check_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBuilder = new StringBuilder();
        AddressListFragment addressListFragment = AddressListFragment.newInstance("0", 0);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, addressListFragment).commit();
    }

    @OnClick({ R2.id.iv_back })
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected int statusBarColor() {
        return R.color.page_bg_color;
    }

    @Subscriber(tag = "level1")
    public void getAddress1(String address) {
            mBuilder.append(address);//省
            mBuilder.append(",");
    }
    @Subscriber(tag = "level2")
    public void getAddress2(String address) {
            mBuilder.append(address);//市
            mBuilder.append(",");
    }
    /**
     * For example, level1 "A", level2 "B" and level3 "C" give "A,B,C"; no comma follows the last
     * name.
     */
    @Subscriber(tag = "level3")
    public void getAddress3(String address) {
            mBuilder.append(address);//区
            Intent intent = new Intent();
            intent.putExtra("address", mBuilder.toString());
            setResult(RESULT_OK, intent);
            finish();

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
