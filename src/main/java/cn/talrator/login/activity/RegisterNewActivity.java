/*
 * Shows a sign-up intro screen: a titled list of five required materials, each with a caption, a
 * description from string resources, a number and an image, plus a button that opens
 * RegisterNewFistActivity. Leaving by the title arrow or the system back key opens the login route
 * and posts a close_GuidancePageActivity event first. ToDBC turns full-width characters in each
 * description into half-width ones before they are listed.
 */
package cn.talrator.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.login.R;
import cn.talrator.login.adapter.RegistListAdapter;
import cn.talrator.login.model.RegistListInfo;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/LoginModule/activity/registerNew")
public class RegisterNewActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.listview_regist)
    ListView mListviewRegist;
    @BindView(R.id.im_register)
    TextView mImRegister;

    @Override
    protected int setLayoutResID() {
        return R.layout.login_activity_user_regist_new;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mTitleName.setText("我要开店");
        mTitleBack.setOnClickListener(this);
        mImRegister.setOnClickListener(this);

        // The header is added before setAdapter because older Android versions only allow ListView
        // headers to be added before an adapter is set.
        mListviewRegist.addHeaderView(View.inflate(this, R.layout.login_layout_foot_regist, null));
        RegistListAdapter registListAdapter = new RegistListAdapter(this);

        mListviewRegist.setAdapter(registListAdapter);

        // Items appear in the order added; the third argument is a number string from 1 to 5 and
        // the fourth the image resource for that item.
        List<RegistListInfo> registListInfos = new ArrayList();
        registListInfos.add(new RegistListInfo(
                "店铺照片"
                ,ToDBC(getResources().getString(R.string.merchant_regist_text1)),"1",R.drawable.regist_1
        ));
        registListInfos.add(new RegistListInfo(
                "店内环境照"
                ,ToDBC(getResources().getString(R.string.merchant_regist_text2)),"2",R.drawable.regist_2
        ));
        registListInfos.add(new RegistListInfo(
                "法人身份证正反照"
                ,ToDBC(getResources().getString(R.string.merchant_regist_text3)),"3",R.drawable.regist_3
        ));
        registListInfos.add(new RegistListInfo(
                "营业执照"
                ,ToDBC(getResources().getString(R.string.merchant_regist_text4)),"4",R.drawable.regist_4
        ));
        registListInfos.add(new RegistListInfo(
                "店铺LOGO"
                ,ToDBC(getResources().getString(R.string.merchant_regist_text5)),"5",R.drawable.regist_5
        ));

        registListAdapter.setList(registListInfos);


    }
    // 全角转换为半角
    public static String ToDBC(String input) {
        // Works on the array returned by toCharArray, so the input string is unchanged; a null
        // input throws a NullPointerException here.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space 12288 becomes an ASCII space; characters from 65281 to 65374
            // move down by 65248 into 33 to 126, so full-width 'Ａ' (65313) becomes 'A' (65). All
            // other characters pass through unchanged.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }if (c[i]> 65280&& c[i]< 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back://返回
                // Login is started before finish so the user lands there, and the tagged event
                // asks any subscriber of close_GuidancePageActivity to close that page.
                RouterCommonUtils.startNoParameterActivity("/LoginModule/activity/login");
                EventBus.getDefault().post("", "close_GuidancePageActivity");
                finish();
                break;
            case R.id.im_register:
                Intent intent = new Intent(this, RegisterNewFistActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Takes the same exit path as the title arrow, then lets the default back handling finish
        // the activity.
        RouterCommonUtils.startNoParameterActivity("/LoginModule/activity/login");
        EventBus.getDefault().post("", "close_GuidancePageActivity");
        super.onBackPressed();
    }
}
