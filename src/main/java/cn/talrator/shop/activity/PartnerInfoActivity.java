/*
 * Hosts one of three partner or shop detail fragments in a single container and shows the intent's
 * "title" extra in the header. The fragment is chosen from the launching intent's "page_type"
 * extra. init reads the extras, builds the fragment and swaps it in at once. A later
 * "bindFactorySucceed" event on the event bus replaces whatever is shown with a factory-shop
 * fragment built from the event's data, so both paths overwrite the same container.
 */
package cn.talrator.shop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.bean.BindShopInfo;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.fragment.FactoryShopInfoFragment;
import cn.talrator.shop.fragment.PartnerShopInfoFragment;
import cn.talrator.shop.fragment.PartnerUserListFragment;
import cn.talrator.utils.app.QMUIStatusBarHelper;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.simple.eventbus.Subscriber;

@Route(path = "/ShopModule/activity/PartnerInfoActivity")
public class PartnerInfoActivity extends BaseActivity {

    @BindView(R2.id.title_name)
    TextView mTitleName;

    /**
     * Fragment currently placed in fragment_layout; reassigned both by init and by the event
     * subscriber.
     */
    private Fragment mViewFragment;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_partnerinfor;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        String title = getIntent().getStringExtra("title");
        mViewFragment = null;


        // page_type defaults to 1 when absent, so an intent without it opens the partner-shop
        // view. A value of 3 opens the factory view, and any other value opens the partner user
        // list.
        if (getIntent().getIntExtra("page_type", 1) == 1) {
            String partnerShopCode = getIntent().getStringExtra("partnerShopCode");
            int type = getIntent().getIntExtra("type", 0);
            mTitleName.setText(title);

            mViewFragment = PartnerShopInfoFragment.getInstance(partnerShopCode, type);
        } else if (getIntent().getIntExtra("page_type", 1) == 3)//工厂店
        {
            mTitleName.setText(title);
            // The "data" extra must be a serialized BindShopInfo; the cast throws
            // ClassCastException for any other Serializable.
            BindShopInfo info = (BindShopInfo) getIntent().getSerializableExtra("data");

            mViewFragment = FactoryShopInfoFragment.getInstance(info);
        } else {
            String partnerMobile = getIntent().getStringExtra("partnerMobile");
            String partnerCode = getIntent().getStringExtra("partnerCode");
            int type = getIntent().getIntExtra("type", 0);
            mTitleName.setText(title);
            mViewFragment = PartnerUserListFragment.getInstance(partnerCode, type);
        }
        if (null != mViewFragment) {
            // commitNow runs the replace immediately rather than queueing it, so the fragment is
            // attached before init returns; replace also removes any fragment already in the
            // container.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_layout, mViewFragment);
            transaction.commitNow();
        }

    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @OnClick(R2.id.title_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Receives only events posted with this tag and a BindShopInfo. It swaps the content the same
     * way init does for page_type 3, but sets a fixed title.
     */
    @Subscriber(tag = "bindFactorySucceed")
    public void bindFactorySucceed(BindShopInfo info) {
        mTitleName.setText("区域工厂店");
        mViewFragment = FactoryShopInfoFragment.getInstance(info);
        if (null != mViewFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_layout, mViewFragment);
            transaction.commitNow();
        }

    }
}
