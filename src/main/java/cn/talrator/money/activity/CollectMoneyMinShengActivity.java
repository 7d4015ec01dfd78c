/*
 * Payment screen that scans a customer's code and charges the amount received in the "money"
 * extra. init sets up a 60-second ring, asks for camera and storage permissions, then launches the
 * scanner, and a scanned code goes to the presenter's toPayBtoC while the ring runs. Presenter
 * results become handler messages: 0 shows the success panel, 1 shows the failure panel with text
 * chosen from the result code, and 2 closes the screen. Either result panel then starts a
 * six-second countdown that closes the activity, and onDestroy disposes that timer.
 */
package cn.talrator.money.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.money.R;
import cn.talrator.money.R2;
import cn.talrator.money.model.ToPayBtoC;
import cn.talrator.money.presenter.CollectMoneyMinShengPresenter;
import cn.talrator.money.view.CircleTextProgressbar;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talrator.utils.permission.RxPermissions;

import com.welravia.shopping.scancode.CommonScanActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class CollectMoneyMinShengActivity extends BaseMVPActivity<CollectMoneyMinShengMvpView, CollectMoneyMinShengPresenter>
        implements CollectMoneyMinShengMvpView, View.OnClickListener {

    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;

    @BindView(R2.id.progressBar)
    CircleTextProgressbar progressBar;


    @BindView(R2.id.collect_money_loading)
    LinearLayout mCollectMoneyLoading;

    @BindView(R2.id.collect_money_fail)
    LinearLayout mCollectMoneyFail;

    @BindView(R2.id.collect_money_success)
    LinearLayout mCollectMoneySuccess;

    @BindView(R2.id.collect_money_finish)
    TextView mCollectMoneyFinish;

    @BindView(R2.id.collect_money_finish_success)
    TextView mCollectMoneyFinishSuccess;

    @BindView(R2.id.collect_money_fail_text)
    TextView mCollectMoneyFailText;

    /**
     * Countdown subscription; it stays null until a result panel starts the countdown.
     */
    private Disposable mDisposable;
    /**
     * Last code returned by the scanner in its "text" extra.
     */
    private String code;
    private String money;

    /**
     * Created with the main thread's looper, so every panel change below runs on that thread,
     * whichever thread sends the message.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    progressBar.stop();
                    mCollectMoneyFail.setVisibility(View.GONE);
                    mCollectMoneyLoading.setVisibility(View.GONE);
                    mCollectMoneySuccess.setVisibility(View.VISIBLE);
                    mTitleName.setText("支付结果");
                    startCountDown();
                    break;
                case 1:
                    progressBar.stop();
                    mCollectMoneySuccess.setVisibility(View.GONE);
                    mCollectMoneyLoading.setVisibility(View.GONE);
                    mCollectMoneyFail.setVisibility(View.VISIBLE);
                    // obj holds a result code only when the message comes from paySuccess. A
                    // failed scan sends no code, and a null or unlisted code leaves the failure
                    // text unchanged.
                    String errorCode = (String) msg.obj;
                    if ("02".equals(errorCode)) {
                        mCollectMoneyFailText.setText("支付超时，当前订单已撤销，请重新发起支付.");
                    }
                    if ("09".equals(errorCode)) {
                        mCollectMoneyFailText.setText("支付码超时失效，请重新发起支付。");
                    }
                    if ("10".equals(errorCode)) {
                        mCollectMoneyFailText.setText("网络异常，请稍后重试。");
                    }
                    if ("04".equals(errorCode)) {
                        mCollectMoneyFailText.setText("请输入有效金额。");
                    }
                    if ("03".equals(errorCode)) {
                        mCollectMoneyFailText.setText("商户支付业务未开通。");
                    }
                    mTitleName.setText("支付结果");
                    startCountDown();
                    break;
                case 2:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int setLayoutResID() {
        return R.layout.money_activity_collect_ms_money;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mCollectMoneyFinish.setOnClickListener(this);
        mCollectMoneyFinishSuccess.setOnClickListener(this);
        mTitleName.setTextSize(22);
        mTitleName.setText("扫一扫");
        // Amount typed on CollectMoneyActivity, still as raw text.
        money = getIntent().getStringExtra("money");
        initView();
        startScanActivity();
    }


    @Override
    protected CollectMoneyMinShengPresenter createPresenter() {
        return new CollectMoneyMinShengPresenter();
    }

    private void initView() {
        mTitleBack.setOnClickListener(this);
        // The ring runs for 60,000 ms, and its listener labels each update in seconds, e.g. "45S".
        // When progress reaches 1 the screen closes on its own, even if no payment result has
        // arrived.
        progressBar.setTimeMillis(1000 * 60);
        progressBar.setProgressColor(Color.BLUE);
        progressBar.setOutLineColor(Color.GRAY);
        progressBar.setInCircleColor(Color.WHITE);
        progressBar.setProgress(60);
        CircleTextProgressbar.OnCountdownProgressListener listener = new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                progressBar.setText((progress) + "S");
                if (progress == 1) {
                    finish();
                }
            }
        };
        progressBar.setCountdownProgressListener(1, listener);
    }

    private void startCountDown() {
        // Ticks once a second on the main thread, and take(6) yields 0 to 5, labelled 6 minus n:
        // "6S" after one second, down to "1S". At tick 5 finish() runs before the last label is
        // set, so the screen closes about six seconds after a result.
        mDisposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(6)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        if (aLong == 5) {
                            finish();
                        }
                        mCollectMoneyFinish.setText("返回主菜单(" + (6 - aLong) + "S)");
                        mCollectMoneyFinishSuccess.setText("返回主菜单(" + (6 - aLong) + "S)");
                        return aLong;
                    }
                })
                .subscribe();
    }

    private void startScanActivity() {
        // Asks for storage and camera permission. On success the scanner starts with request code
        // 9, which onActivityResult checks, and on failure nothing happens and this screen stays
        // as it is.
        PermissionUtil.with(this)
                .setRxPermissions(new RxPermissions(this))
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        startActivityForResult(new Intent(CollectMoneyMinShengActivity.this, CommonScanActivity.class), 9);
                    }

                    @Override
                    public void onRequestPermissionFailure() {
                    }
                })
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner returns the code in the "text" extra. A cancel, or any other request,
        // closes this screen through message 2.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            code = data.getStringExtra("text");
            if (!TextUtils.isEmpty(code)) {
                Log.e("code", "code===" + code);
                // The charge goes to the presenter, and the ring starts counting while paySuccess
                // or payError is awaited.
                mPresenter.toPayBtoC(code, money);
                progressBar.start();
            } else {
                //扫描失败，显示失败结果
                Message message = new Message();
                // Empty scan text takes the failure path with no result code attached.
                message.what = 1;
                handler.sendMessage(message);
            }
        } else {
            //返回到主菜单
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back) {
            finish();

        } else if (i == R.id.layout_wechat) {
            // layout_wechat rescans through the same permission path.
            startScanActivity();
        } else if (i == R.id.collect_money_finish || i == R.id.collect_money_finish_success) {
            finish();
        }
    }


    @Override
    public void progressBarStart() {
        progressBar.start();
    }

    @Override
    public void resultSuccess() {
        progressBar.stop();
        mCollectMoneySuccess.setVisibility(View.VISIBLE);
        mCollectMoneyFail.setVisibility(View.GONE);
    }

    @Override
    public void resultFailure() {
        progressBar.stop();
        mCollectMoneySuccess.setVisibility(View.GONE);
        mCollectMoneyFail.setVisibility(View.VISIBLE);
    }

    @Override
    public void paySuccess(ToPayBtoC result) {
        // Only code "00" counts as paid; any other code, including null, is passed as msg.obj to
        // choose the failure text.
        if ("00".equals(result.getCode())) {
            Message message = new Message();
            message.what = 0;
            handler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 1;
            message.obj = result.getCode();
            handler.sendMessage(message);
        }
    }

    @Override
    public void payError() {
        // A request error closes the screen without showing a result panel.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
