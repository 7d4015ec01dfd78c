/*
 * Shows the tracking view for one order. It reads a serialized OrderInfo from the "data" extra and
 * places an OrderInfoFragment3 built from it in the container. If the extra is absent, it shows an
 * error toast and closes. The title back button also closes the screen.
 */
package cn.talrator.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.order.R;
import cn.talrator.order.fragment.OrderInfoFragment3;
import cn.talrator.order.model.OrderInfo;

public class LogisticsInformationActivity extends BaseActivity implements View.OnClickListener{

    private OrderInfo mOrderInfo;

    @Override
    protected int setLayoutResID() {
        return R.layout.order_activity_logistics_information;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("data");
        initView();
    }

    private void  initView(){
        findViewById(R.id.title_back).setOnClickListener(this);
        ((TextView)findViewById(R.id.title_name)).setText("订单跟踪");
        if(mOrderInfo != null) {
            // commitAllowingStateLoss lets the replace go ahead even after the activity has saved
            // its state, at the cost of losing it if state is later restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, OrderInfoFragment3.newInstance(mOrderInfo)).commitAllowingStateLoss();
        } else{
            showToast("物流信息出错！");
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.title_back) {
            finish();

        }
    }
}
