/*
 * Shows a session status hint and, while a session runs, a per-second countdown. Callers set the
 * status, then pass the remaining seconds to updateShow. For a span of a day or more it shows
 * text; otherwise it starts a Handler loop that decrements the shared time field and redraws the
 * CountdownView each second. At zero the loop stops and posts an event tagged "refreshTime" on
 * EventBus, and onStop cancels a pending tick.
 */
package cn.talsavia.qiyegou.goods.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.talrator.qiyegou.utils.utils.TimeUtil;
import cn.talsavia.qiyegou.goods.R;

import org.simple.eventbus.EventBus;

/**
 * 活动倒计时控件
 */
public class HeadTimeLimit extends LinearLayout {
    private View view;
    private CountdownView mCountdownView;
    //活动状态:0：已结束,1：限时限量,2:倒计时中
    private int status;
    /**
     * Remaining seconds, multiplied by 1000 where the countdown view is updated because that view
     * takes milliseconds.
     */
    private long time = 0L;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            if(time <= 0){
                EventBus.getDefault().post("","refreshTime");
                mHandler.removeMessages(1);
                return;
            }
            mCountdownView.updateShow(time * 1000);
            mHandler.sendEmptyMessageDelayed(1,1000);
        }
    };
    private TextView mTvHint;

    public HeadTimeLimit(Context context) {
        super(context);
        init(context);
    }

    public HeadTimeLimit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadTimeLimit(Context context, AttributeSet attrs, int defStyleAttr)   {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.qyg_view_head_time_limit, this);
        mCountdownView = view.findViewById(R.id.cv_countdownViewTest);
        mTvHint = view.findViewById(R.id.tv_hint);
    }

    public void setStatus(int status){
        this.status = status;
        if(status == 2){
            mTvHint.setText("本场还剩");
        }else if(status == 1){
            mTvHint.setText("限时限量，先到先得");
        }else if(status == 0){
            mTvHint.setText("本场已结束");
        }
    }

    /**
     * Reads status, so call setStatus first. With status 2, 90000 seconds (at least 86400, one
     * day) hides the countdown and shows text, while 90 starts ticking at once, with the first
     * tick showing 89.
     */
    public void updateShow(long time){
        this.time = time;
        // Cancels any earlier loop so that repeated calls never run two tick chains at the same
        // time.
        onStop();
        if(status == 2) {
            if(time >= 24 * 60 * 60){
                mCountdownView.setVisibility(GONE);
                mTvHint.setText("本场还剩"+ TimeUtil.calculateTime(time*1000));
            }else {
                mHandler.sendEmptyMessage(1);
                mCountdownView.setVisibility(VISIBLE);
            }
        }else {
            mCountdownView.setVisibility(GONE);
        }
    }

    public void onStop() {
        mHandler.removeMessages(1);
    }
}
