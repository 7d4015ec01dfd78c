/*
 * Shows the delivery details of one order and its logistics log. init reads the OrderInfo that
 * newInstance put in the arguments and fills the header views according to the delivery type. It
 * then fetches the express trace for the order code on the io scheduler, turns each trace entry
 * into a log row, and passes the collected list to the adapter when the stream completes. The copy
 * button reads the waybill number back out of the number text view, so the text initView writes
 * and numberPattern must stay in step. The subscription's Disposable is kept so onDestroy can
 * cancel a fetch that is still running.
 */
package cn.talrator.order.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.mvp.view.fagments.BaseFragment;
import cn.talrator.merchant.library.network.RepositoryManager;
import cn.talrator.order.R;
import cn.talrator.order.R2;
import cn.talrator.order.adapter.OrderInfoLogAdapter;
import cn.talrator.order.api.OrderApi;
import cn.talrator.order.model.OrderExpressInfo;
import cn.talrator.order.model.OrderInfo;
import cn.talrator.utils.app.GsonUtil;

import com.elvishew.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public class OrderInfoFragment3 extends BaseFragment implements View.OnClickListener {
    @BindView(R2.id.tv_distribution_type)
    TextView mTvDistributionType;
    @BindView(R2.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.order_info_log_list)
    ListView mOrderInfoLogList;
    @BindView(R2.id.ll_contact_information_root)
    LinearLayout mLlContactInformationRoot;
    @BindView(R2.id.btn_copy)
    TextView mBtnCopy;
     @BindView(R2.id.rl_copy_root)
    FrameLayout mRlCopyRoot;
    /**
     * Taken from the application singleton when the fragment is constructed; init uses it to
     * create the OrderApi service.
     */
    public RepositoryManager mManager = MyApplication.getInstance().getRepositoryManager();
    public OrderApi mOrderApi;
    OrderInfoLogAdapter adapter;
    public OrderInfo info;

    @Override
    protected int setView() {
        return R.layout.order_fragment_order_info_3;
    }

    @Override
    protected void init() {
        mOrderApi = mManager.obtainRetrofitService(OrderApi.class);
        // init expects the arguments that newInstance sets, with an OrderInfo under "data"; the
        // request below reads info.code from it.
        info = (OrderInfo) getArguments().getSerializable("data");
        // Must run before the fetch is set up, because onComplete calls setList on the adapter
        // that initView creates.
        initView();
        // Collects rows across onNext calls; they reach info.log only when the stream completes.
        final ArrayList<OrderInfo.LogBean> logBeanArrayList = new ArrayList<>();
        // Download and JSON parsing both run on io threads; only the observer callbacks move to
        // the main thread.
        mOrderApi.getOrderExpress(info.code)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<OrderExpressInfo.ReResultBean.EmbeddedBean.ContentBean>>() {
                    @Override
                    public ObservableSource<OrderExpressInfo.ReResultBean.EmbeddedBean.ContentBean> apply(@NonNull ResponseBody responseBody) throws Exception {
                        String result = responseBody.string();
                        XLog.e(result);
                        OrderExpressInfo orderExpressInfo = GsonUtil.fromJson(result, OrderExpressInfo.class);
                        // A re_code of 0 emits each content entry on its own. Any other code gives
                        // an empty stream, which still completes and so sets an empty log.
                        if (orderExpressInfo.re_code == 0) {
                            return Observable.fromIterable(orderExpressInfo.re_result._embedded.content);
                        }
                        return Observable.empty();
                    }
                })

                .map(new Function<OrderExpressInfo.ReResultBean.EmbeddedBean.ContentBean, OrderInfo.LogBean>() {


                    @Override
                    public OrderInfo.LogBean apply(@NonNull OrderExpressInfo.ReResultBean.EmbeddedBean.ContentBean contentBean) throws Exception {

                        // Copies the entry's info text into step_name and its createDate into
                        // add_time.
                        OrderInfo.LogBean logBean = new OrderInfo.LogBean();
                        logBean.step_name = contentBean.info;
                        logBean.add_time = contentBean.createDate;
                        return logBean;
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderInfo.LogBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so that onDestroy can cancel the request.
                        OrderInfoFragment3.this.disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull OrderInfo.LogBean log) {

                        logBeanArrayList.add(log);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // After an error onComplete does not run, so info.log and the adapter keep
                        // their old state and any rows already collected are dropped.
                        XLog.e(e);
                    }

                    @Override
                    public void onComplete() {
                        // Replaces any log that came with the arguments with the list built from
                        // the trace.
                        info.log = logBeanArrayList;
                        adapter.setList(info.log);
                    }


                });
    }

    /**
     * The fragment reads this bundle back in init under the same "data" key.
     */
    public static OrderInfoFragment3 newInstance(final OrderInfo info) {
        Bundle args = new Bundle();
        args.putSerializable("data", info);
        OrderInfoFragment3 fragment = new OrderInfoFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When send_type id is 2, this hides the copy row and shows the contact phone, trackvalue and
     * trackkey. Any other id hides the contact block and shows expressNumber and expressName.
     * Empty values show "无".
     */
    private void initView() {
        adapter = new OrderInfoLogAdapter(getActivity());
        mOrderInfoLogList.setAdapter(adapter);
        mOrderInfoLogList.setFocusable(false);
        mTvPhone.setOnClickListener(this);
        mBtnCopy.setOnClickListener(this);
        // Underlines the phone text; a tap on it opens the dialer in onClick.
        mTvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        if (info != null) {
            if (info.send_type.id == 2) {
//                自提
                mRlCopyRoot.setVisibility(View.GONE);
                mTvPhone.setText(!TextUtils.isEmpty(info.order_address.mobi) ? info.order_address.mobi : "无");

                if (TextUtils.isEmpty(info.trackvalue)) {
                    mTvOrderNumber.setText("自 提 点 ：无");
                }else {
                    mTvOrderNumber.setText("自 提 点 ：" + info.trackvalue);
                }


                if (!TextUtils.isEmpty(info.trackkey)) {
                    mTvDistributionType.setText("配送方式：" + info.trackkey);
                }else {
                    mTvDistributionType.setText("配送方式：无");
                }

            } else {
                mLlContactInformationRoot.setVisibility(View.GONE);
                if (TextUtils.isEmpty(info.expressNumber)) {
                    mTvOrderNumber.setText("运 单 号 ：无");
                    mRlCopyRoot.setVisibility(View.GONE);
                }else {
                    // This prefix, including its spaces and full-width colon, must match
                    // numberPattern exactly, or Copy finds no number.
                    mTvOrderNumber.setText("运 单 号 ：" + info.expressNumber);
                }


                if (!TextUtils.isEmpty(info.expressName)) {
                    mTvDistributionType.setText("快递公司 ：" + info.expressName);
                }else {
                    mTvDistributionType.setText("快递公司 ：无");
                }


            }

        }
    }

    @Override
    public void onClick(View view) {
        // Both mTvPhone and mBtnCopy register this listener in initView, so the view id tells them
        // apart.
        int id = view.getId();
        if (id == R.id.btn_copy) {
            Copy();

        } else if (id == R.id.tv_phone) {
            // Dials whatever text the phone view holds. ACTION_DIAL only opens the dialer with the
            // number filled in and places no call.
            final String phone = mTvPhone.getText().toString();
            if (!TextUtils.isEmpty(phone)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }


        }
    }

    public void Copy() {
        String umberForString = getUmberForString();
        // Empty means the number line holds no waybill number. The "无" placeholder never gets
        // here, because it hides the copy row.
        if (TextUtils.isEmpty(umberForString)) {
            showToast("检索不到订单号");
            return;
        }
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(umberForString);
        showToast("复制成功"+umberForString);

    }


    /**
     * Compiled once per fragment and reused by every copy. Its group is all that follows the
     * waybill prefix that initView writes.
     */
    private Pattern numberPattern = Pattern.compile("运 单 号 ：(.+)");

    /**
     * Returns the whole waybill number after the number line's prefix, or "" if there is none. For
     * example, "运 单 号 ：SF1234-56" gives "SF1234-56".
     */
    private String getUmberForString() {
        // In the pickup layout this text starts with "自 提 点 ：", which numberPattern does not
        // match, so "" is returned.
        String orderNumberText = mTvOrderNumber.getText().toString();
        if (!TextUtils.isEmpty(orderNumberText)){
            Matcher m = numberPattern.matcher(orderNumberText);
            // find takes the first match, and the greedy group runs to the end of the line.
            if(m.find()){
                return m.group(1);
            }
        }

        return "";
    }

    /**
     * Set in onSubscribe; it stays null if init never subscribed.
     */
    private Disposable disposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing an unfinished request stops any further observer callbacks after the fragment
        // is destroyed.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }

        }

    }
}
