/*
 * Shows a screen titled with the service-manager heading whose back image closes it; the layout
 * holds the rest.
 */
package cn.talsavia.qiyegou.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQygActivity1;
import cn.talsavia.qiyegou.user.R;

public class ServiceManagerActivity extends BaseQygActivity1 {

    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_name)
    TextView mTitleName;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_service_manager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Title is set in code, not taken from the layout.
        mTitleName.setText("我的服务经理");

        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
