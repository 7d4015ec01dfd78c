/*
 * Lets the user pick a cutoff time and confirm turning the orders not yet delivered before it into
 * a delivery order. init wires the title and button clicks, then builds an inline time picker
 * whose scroll changes keep mDate and the time label in step. The create button asks for
 * confirmation, showing the cutoff in display format. On confirm it sends the cutoff to the
 * presenter in submission format, and creatDistributinSuccess then closes the screen.
 */
package cn.talrator.shop.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.presenter.CreatDeliveryOrderPresenter;
import cn.talrator.utils.app.DialogUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Route(path = "/ShopModule/activity/CreatDeliveryDetailsActivity")
public class CreatDeliveryActivity extends BaseMVPActivity<CreatDeliveryView, CreatDeliveryOrderPresenter> implements CreatDeliveryView, View.OnClickListener {
    /**
     * Holds the current cutoff time. initTimePicker sets it to now and each picker change replaces
     * it, so it is non-null once init finishes.
     */
    private Date mDate;
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.btn_creat_delivery)
    TextView mBtnCreatDelivery;
    @BindView(R2.id.iv_title_right)
    ImageView mIvTitleRight;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.fragmen_fragment)
    FrameLayout mFragmenFragment;
    private TimePickerView pvTime;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_creat_activity_delivery_order;
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initTimePicker();

    }

    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Sets the earliest selectable day; Calendar.set takes a zero-based month.
        startDate.set(2013, 0, 23);

        mDate = selectedDate.getTime();
        mTvTime.setText(getTime(mDate));

        // The select callback does nothing. The cancel and submit texts are drawn transparent, so
        // the choice is read from the change listener instead.
        pvTime = new TimePickerBuilder(getBaseContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            // Fires while the wheels scroll, so the label and mDate follow the wheels without a
            // confirm step.
            @Override
            public void onTimeSelectChanged(Date date) {
                mDate = date;
                mTvTime.setText(getTime(date));
            }
        }).setDividerColor(Color.DKGRAY)
                .setContentTextSize(16)
                .setTitleColor(Color.TRANSPARENT)
                .setTitleBgColor(Color.TRANSPARENT)
                .setCancelColor(Color.TRANSPARENT)
                .setSubmitColor(Color.TRANSPARENT)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setDecorView(mFragmenFragment)
                .setOutSideColor(Color.TRANSPARENT)
                .setOutSideCancelable(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(false)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        //取消物理按键返回
        pvTime.setKeyBackCancelable(false);
        // The picker sits inside mFragmenFragment rather than in a dialog, and neither the back
        // key nor an outside tap dismisses it.
        pvTime.show();
    }

    /**
     * Display format with Chinese year, month and day markers, used for the label and the
     * confirmation text; it uses the default locale and time zone.
     */
    private String getTime(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(date);
    }

    /**
     * Dash-separated 24-hour format passed to the presenter when the delivery is created.
     */
    private String getTimeSumbit(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * Hides the right title icon and routes back and create clicks to onClick.
     */
    private void initView() {
        mIvTitleRight.setVisibility(View.GONE);
        mTitleBack.setOnClickListener(this);
        mBtnCreatDelivery.setOnClickListener(this);
        mTitleName.setText("开始新配送");
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.title_back) {
            finish();
        } else if (i == R.id.btn_creat_delivery) {
            // The confirmation text asks whether to gather orders undelivered before the chosen
            // time into a delivery order, embedding mDate in display format.
            DialogUtils dialog_butt = new DialogUtils(CreatDeliveryActivity.this, "确定将" + getTime(mDate) + "前未配送的订单为汇总为配送订单吗?", "确定");
            dialog_butt.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {

                @Override
                public void onRightClick() {
                    // mDate is read again when the right button is pressed and sent in submission
                    // format.
                    mPresenter.creatDistributin(getTimeSumbit(mDate));
                }

                @Override
                public void onLeftClick() {

                }
            });
        }

    }

    @Override
    protected CreatDeliveryOrderPresenter createPresenter() {
        return new CreatDeliveryOrderPresenter();
    }

    @Override
    public void creatDistributinSuccess() {
        finish();
    }
}
