/*
 * Shows the about screen. The title bar gets its text and a back button that finishes the
 * activity, and the version line formats BuildConfig.VERSION_NAME into qyg_version_format, so it
 * always follows the build's version name.
 */
package cn.talsavia.qiyegou.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talsavia.qiyegou.user.BuildConfig;
import cn.talsavia.qiyegou.user.R;

/**
 * About the mall: its name and the version in use. Opened from the settings.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_about_us;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText(R.string.qyg_about_us);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.qyg_version_format, BuildConfig.VERSION_NAME));
    }
}
