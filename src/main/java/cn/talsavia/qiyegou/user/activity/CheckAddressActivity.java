/*
 * Hosts an address picker and returns the picked region to the activity that started it. init puts
 * an AddressListFragment into fl_content, and picked regions then arrive as EventBus events tagged
 * level1, level2 and level3. Each handler stores one region id and appends the region's name to a
 * shared builder. Only the level3 handler completes the flow: it sends the joined names and the
 * three ids back with RESULT_OK and finishes.
 */
package cn.talsavia.qiyegou.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.qiyegou.utils.smarttop.bean.Regions;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.R2;
import cn.talsavia.qiyegou.user.fragment.AddressListFragment;

import org.simple.eventbus.Subscriber;

public class CheckAddressActivity extends BaseActivity {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.fl_content)
    FrameLayout mFlContent;

    /**
     * Created only in init, so names build up across every level event this activity receives;
     * province, city and area names A, B, C end up as "A,B,C".
     */
    private StringBuilder mBuilder;
    private int mProvince;
    private int mCity;
    private int mArea;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_check_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mBuilder = new StringBuilder();

        // The first list is created with the arguments "0" and 0, and replace swaps out anything
        // already in fl_content.
        AddressListFragment fragment = AddressListFragment.newInstance("0", 0);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @OnClick(R2.id.iv_back)
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected int statusBarColor() {
        return R.color.gcd_header_bg;
    }

    @Subscriber(tag = "level1")
    public void getAddress1(Regions address) {
        mProvince = address.id;
        mBuilder.append(address.name).append(",");
    }

    @Subscriber(tag = "level2")
    public void getAddress2(Regions address) {
        mCity = address.id;
        mBuilder.append(address.name).append(",");
    }

    /**
     * Level1 and level2 events only record their values, so the caller gets no result until a
     * level3 event arrives here.
     */
    @Subscriber(tag = "level3")
    public void getAddress3(Regions address) {
        mArea = address.id;
        mBuilder.append(address.name);

        Intent intent = new Intent();
        intent.putExtra("address", mBuilder.toString());
        intent.putExtra("province", mProvince);
        intent.putExtra("city", mCity);
        intent.putExtra("area", mArea);
        // The caller reads the text under "address" and the three int ids under "province", "city"
        // and "area".
        setResult(RESULT_OK, intent);
        finish();
    }
}
