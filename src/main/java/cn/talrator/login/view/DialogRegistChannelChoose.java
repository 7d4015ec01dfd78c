/*
 * Bottom dialog for a two-level channel choice. On show it displays the cached first-level list,
 * or loads it with code "191105" when the cache is empty. Tapping a first-level row loads that
 * row's children and switches to the second level with a back button. Tapping a second-level row
 * posts the row on EventBus under "ChannelSelectedSuccess" and dismisses the dialog. isFrishPage,
 * the cache, the request buffer and the adapter's list are shared by the click handlers, updateUI
 * and getData.
 */
package cn.talrator.login.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.login.R;
import cn.talrator.login.adapter.ChannelSelectedDialogAdapter;
import cn.talrator.login.api.LoginApi;
import cn.talrator.login.model.ChannelContentBean;
import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.network.rxjava.ExceptionHandle;
import cn.talrator.utils.app.ToastUtils;

import com.elvishew.xlog.XLog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 渠道列表
 */
public class DialogRegistChannelChoose extends AlertDialog {
    private static final String TAG = "DialogRegistChoose";
    private ListView listview_express;
    private Context context;
    private TextView tvBack;

    //控制页面的展示标识位，true为一级渠道 false为二级渠道
    private boolean isFrishPage = true;
    //缓存列表
    private List<ChannelContentBean.EmbeddedBean.ChannelBean> cacheList;
    /**
     * Buffer for the rows of a single request; it is cleared when getData starts and copied out in
     * onComplete.
     */
    private List<ChannelContentBean.EmbeddedBean.ChannelBean> temporaryList;
    /**
     * The list instance handed to the adapter in initView; second-level results are written into
     * it.
     */
    private List<ChannelContentBean.EmbeddedBean.ChannelBean> mNowChannelBeanLists;
    private ChannelSelectedDialogAdapter mChannelSelectedDialogAdapter;

    /**
     * The lists are created here so they exist before onCreate and show use them.
     */
    public DialogRegistChannelChoose(Context context) {
        super(context, R.style.TimeDialog);
        this.context = context;
        mNowChannelBeanLists = new ArrayList<>();
        cacheList = new ArrayList<>();
        temporaryList = new ArrayList<>();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_regist_channel_selected);
        initView();
        setDecor();
    }

    private void initView() {
        listview_express = (ListView) findViewById(R.id.listview_express);
        tvBack = (TextView) findViewById(R.id.tv_back);

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateUI(true);
            }
        });
        // The adapter starts on mNowChannelBeanLists and is later switched between that list and
        // cacheList through setList.
        mChannelSelectedDialogAdapter = new ChannelSelectedDialogAdapter(context, mNowChannelBeanLists);
        listview_express.setAdapter(mChannelSelectedDialogAdapter);
        listview_express.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //如果是一级渠道页面
                if (isFrishPage) {
                    // The tapped row's code becomes the parent channelCode for the second-level
                    // request.
                    getData(mChannelSelectedDialogAdapter.getItem(position).getCode(), false);
                    // The page switches at once, shows the back button and empties the list
                    // until the children's request completes.
                    updateUI(false);
                } else {
                    // The second-level choice is delivered only through EventBus with this tag,
                    // and then the dialog closes.
                    EventBus.getDefault().post(mChannelSelectedDialogAdapter.getItem(position), "ChannelSelectedSuccess");
                    dismiss();
                }
            }

        });
    }

    /**
     * Anchors the dialog to the bottom at full width and two fifths of the screen height. For
     * example, a 2000 px screen gives 800 px.
     */
    private void setDecor() {
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = QMUIDisplayHelper.getScreenHeight(context) * 2 / 5;
        window.setAttributes(wl);
    }

    private void updateUI(boolean isFrishPage) {
        //修改isFrishPage状态
        this.isFrishPage = isFrishPage;
        // Returning to the first level reuses cacheList, so no request is made.
        if (this.isFrishPage) {
            tvBack.setVisibility(View.GONE);
            //更新listview
            mChannelSelectedDialogAdapter.setList(cacheList);
        } else {
            tvBack.setVisibility(View.VISIBLE);
            // No first-level row stays to be taken for a second-level choice.
            mNowChannelBeanLists.clear();
            mChannelSelectedDialogAdapter.setList(mNowChannelBeanLists);
        }
    }

    @Override
    public void show() {
        // super.show() must run first: on the first show it triggers onCreate, which creates
        // tvBack and the adapter that updateUI needs.
        super.show();
        updateUI(true);
        //显示首页
        if (cacheList != null && cacheList.size() > 0) {
            mChannelSelectedDialogAdapter.setList(cacheList);
        } else {
            getData("191105", true);
        }
    }

    @SuppressLint("CheckResult")
    public void getData(String channelCode, boolean isFrish) {
        LoginApi api = MyApplication.getInstance().getRepositoryManager().obtainRetrofitService(LoginApi.class);
        // Clearing the buffer before each request keeps rows from a previous request out of the
        // new result.
        temporaryList.clear();
            api.getChannelList(channelCode)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseEntity<ChannelContentBean>, ObservableSource<ChannelContentBean.EmbeddedBean.ChannelBean>>() {
                        @Override
                        public ObservableSource<ChannelContentBean.EmbeddedBean.ChannelBean> apply(BaseEntity<ChannelContentBean> channelEntity) throws Exception {
                            // A missing data or _embedded part throws here, and RxJava routes that
                            // exception to onError, which shows it as a toast.
                            List<ChannelContentBean.EmbeddedBean.ChannelBean> lists = channelEntity.getData().get_embedded().getContent();
                            XLog.d("flatMap" + Thread.currentThread().getName());
                            return Observable.fromIterable(lists);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ChannelContentBean.EmbeddedBean.ChannelBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ChannelContentBean.EmbeddedBean.ChannelBean channelBean) {
                            XLog.d("onNext" + Thread.currentThread().getName());
                            temporaryList.add(channelBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.makeTextShort(ExceptionHandle.handleException(e).msg);
                        }

                        @Override
                        public void onComplete() {
                            XLog.d("onComplete" + Thread.currentThread().getName());
                            if (isFrish) {
                                cacheList.clear();
                                cacheList.addAll(temporaryList);
                                mNowChannelBeanLists.clear();
                                mNowChannelBeanLists.addAll(cacheList);
                            } else {
                                mNowChannelBeanLists.clear();
                                mNowChannelBeanLists.addAll(temporaryList);
                            }
                            // The adapter is refreshed only on completion, so all rows of a
                            // response appear together.
                            mChannelSelectedDialogAdapter.setList(mNowChannelBeanLists);
                        }
                    });


    }

}
