/*
 * Routed start screen showing an auto-playing image banner above login and register buttons, each
 * routing to a login-module page. ButterKnife binds the views in onCreate after super.onCreate;
 * init configures the banner style, Glide loader, three-second auto-play and right-aligned
 * indicator, then looks up the login_bg drawable by reflection and starts the banner with that
 * single image. showXieyi pops a non-cancelable agreement dialog until the isReadXieYi preference
 * is true, and an EventBus message tagged close_GuidancePageActivity finishes the activity.
 */
package cn.talrator.other.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talrator.base.utils.BannerGlideImageLoader;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.myInterface.OnPositiveClickListener;
import cn.talrator.merchant.library.app.AppManager;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.other.R;
import cn.talrator.other.R2;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/OtherModule/activity/GuidancePageActivity")
public class GuidancePageActivity extends BaseActivity {
    @BindView(R2.id.banner)
    Banner mBanner;
    @BindView(R2.id.im_to_login)
    TextView mImToLogin;
    @BindView(R2.id.im_to_register)
    TextView mImToRegister;
    List<Integer> images = new ArrayList<>();

    @Override
    protected int setLayoutResID() {
        return R.layout.other_activity_guidancepage;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        initBanner();
        // The lookup and add happen before setImages and start, so the banner starts with a
        // one-element list.
        images.add(getResId("login_bg", R.drawable.class));
        mBanner.setImages(images);
        mBanner.start();
    }

    private DialogXieYiLine dialogXieYiLine;

    private void showXieyi() {
        if (ShopPreferences.getPreferences().getBoolean("isReadXieYi")) {

        } else {
            if (dialogXieYiLine == null) {
                // The dialog is built once and reused on later calls; its positive listener closes
                // every activity through AppManager.killAll.
                dialogXieYiLine = new DialogXieYiLine(getContext());
                dialogXieYiLine.setOnPositiveClickListener(new OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog, String editText1) {
                        AppManager.getAppManager().killAll();
                    }
                });
            }
            // With both outside-touch and back-key cancellation off, the dialog's own buttons are
            // the only way to leave it.
            dialogXieYiLine.setCanceledOnTouchOutside(false);
            dialogXieYiLine.setCancelable(false);
            dialogXieYiLine.show();
        }
    }

    /**
     * Reads a static int field by name through reflection, e.g. getResId("login_bg",
     * R.drawable.class) yields that drawable's id; the object passed to getInt is ignored for a
     * static field, and any exception, such as an unknown name, is printed and gives -1.
     */
    public static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void setStatusBarColor(int color) {
        // Applies the transparent2 color whatever color is passed in; light mode makes the
        // status-bar icons dark.
        QMUIStatusBarHelper.translucent(this, getResources().getColor(R.color.transparent2));
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }


    private void initBanner() {
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new BannerGlideImageLoader());
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.RIGHT);
    }


    /**
     * Closes this page; called by EventBus.
     */
    @Subscriber(tag = "close_GuidancePageActivity")
    public void finishActivity(String message) {
        finish();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        ButterKnife.bind(this);
    }

    @OnClick({R2.id.im_to_login, R2.id.im_to_register})
    public void onViewClicked(View view) {
        int i = view.getId();
        // The annotation uses R2 ids, while the runtime comparison uses R ids, which hold the
        // actual view ids.
        if (i == R.id.im_to_login) {
            RouterCommonUtils.startNoParameterActivity("/LoginModule/activity/login");
        } else if (i == R.id.im_to_register) {
            RouterCommonUtils.startNoParameterActivity("/LoginModule/activity/Register");
        }
    }
}
