/*
 * Bottom dialog that lists shop categories, marks the one whose name equals text as selected, and
 * reports a tapped row through OnDialogExpressChooseListener. onCreate loads data once. When type
 * is "1", it loads the service list for "101" and keeps only rows with pcode "1001". For any other
 * type, it loads the categories for shopType under parent "0" and parses the raw JSON response by
 * hand. In both branches the adapter and click handler are attached only after data arrives.
 */
package cn.talrator.login.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.talrator.login.R;
import cn.talrator.login.adapter.SelectedShopCategoryDialogAdapter;
import cn.talrator.login.api.LoginApi;
import cn.talrator.login.model.RegistShopCategory;
import cn.talrator.login.model.ShopType;
import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.network.rxjava.ExceptionHandle;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.ToastUtils;

import com.elvishew.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class DialogRegistChoose extends AlertDialog {
    private static final String TAG = "DialogRegistChoose";
    private ListView listview_express;
    private Context context;
    /**
     * type picks the request branch; shopType is sent only in the category branch.
     */
    private String type, shopType;

    /**
     * Compared with each row's name by exact equality to decide which row is pre-selected.
     */
    public String text;

    /**
     * Must be set before the user taps a row; both click handlers call it directly.
     */
    private OnDialogExpressChooseListener onDialogExpressChooseListener;

    /**
     * Appended row by row in the type "1" branch and replaced wholesale by the parsed list in the
     * other branch.
     */
    private List<RegistShopCategory> expressInfoLists;

    public DialogRegistChoose(Context context, String type, String text, String shopType) {
        super(context, R.style.TimeDialog);
        this.context = context;
        this.type = type;
        this.text = text;
        this.shopType = shopType;
        expressInfoLists = new ArrayList<>();

    }

    public void SetOnExpressChooseListener(OnDialogExpressChooseListener onDialogExpressChooseListener) {
        this.onDialogExpressChooseListener = onDialogExpressChooseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getData runs after initView so listview_express exists when results arrive; it runs once
        // per onCreate, not on every show.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_dialog_selected_express);
        initView();
        getData();
        setDecor();
    }

    private void initView() {
        listview_express = (ListView) findViewById(R.id.listview_express);
    }

    private void setDecor() {
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height wraps the content, so the dialog grows with the number of categories.
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    /**
     * Receives the tapped category; the dialog does not dismiss itself after the callback.
     */
    public interface OnDialogExpressChooseListener {
        void OnExpressChoose(RegistShopCategory expressInfoList);
    }

    @SuppressLint("CheckResult")
    public void getData() {
        LoginApi api = MyApplication.getInstance().getRepositoryManager().obtainRetrofitService(LoginApi.class);
        // type must be non-null; any value other than "1" takes the category branch.
        if (type.equals("1")) {
            api.getShopService("101")
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseEntity<ShopType>, ObservableSource<RegistShopCategory>>() {
                        @Override
                        public ObservableSource<RegistShopCategory> apply(BaseEntity<ShopType> shopTypeBaseEntity) throws Exception {
                            List<RegistShopCategory> lists = shopTypeBaseEntity.getData()._embedded.content;
                            XLog.d("flatMap" + Thread.currentThread().getName());
                            return Observable.fromIterable(lists);
                        }
                    })
                    .filter(new Predicate<RegistShopCategory>() {

                        @Override
                        public boolean test(RegistShopCategory contentBean) throws Exception {
                            XLog.d("filter" + Thread.currentThread().getName());
                            if (text.equals(contentBean.getName())) {
                                contentBean.select = true;
                            } else {
                                contentBean.select = false;
                            }
                            return !TextUtils.isEmpty(contentBean.pcode) && contentBean.pcode.equals("1001");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RegistShopCategory>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RegistShopCategory contentBean) {
                            XLog.d("onNext" + Thread.currentThread().getName());
                            // Rows accumulate on the main thread and are shown only when the
                            // stream completes.
                            expressInfoLists.add(contentBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.makeTextShort(ExceptionHandle.handleException(e).msg);
                        }

                        @Override
                        public void onComplete() {
                            XLog.d("onComplete" + Thread.currentThread().getName());
                            // The adapter and click handler are attached only once all filtered
                            // rows have arrived.
                            SelectedShopCategoryDialogAdapter adapter = new SelectedShopCategoryDialogAdapter(context, expressInfoLists);
                            listview_express.setAdapter(adapter);
                            listview_express.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // position indexes expressInfoLists, the same list the adapter
                                    // was built from.
                                    onDialogExpressChooseListener.OnExpressChoose(expressInfoLists.get(position));
                                }
                            });
                        }
                    });
        } else {
            // Requests categories under parent "0" for the given shopType and returns the raw
            // body, which is parsed below.
            api.getShopCategory("0", shopType)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // The body is read once as a string. Only re_code "0" counts as
                                // success; any other code leaves the list unchanged and shows
                                // nothing.
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                if (jsonObject.optString("re_code").equals("0")) {
                                    // re_result is turned back into a string and parsed with Gson
                                    // into ShopType.
                                    ShopType shopTypeInfo = GsonUtil.fromJson(jsonObject.optJSONObject("re_result").toString(), ShopType.class);
                                    List<RegistShopCategory> lists = shopTypeInfo._embedded.content;
                                    // A null or empty list skips the selection marking but is
                                    // still assigned and shown.
                                    if (lists != null && lists.size() > 0) {
                                        for (int i = 0; i < lists.size(); i++) {

                                            if (text.equals(lists.get(i).getName())) {
                                                lists.get(i).select = true;
                                            } else {
                                                lists.get(i).select = false;
                                            }
                                        }
                                    }
                                    // The field is replaced so the click handler indexes the same
                                    // list the adapter displays.
                                    expressInfoLists = lists;
                                    SelectedShopCategoryDialogAdapter adapter = new SelectedShopCategoryDialogAdapter(context, expressInfoLists);
                                    listview_express.setAdapter(adapter);
                                    listview_express.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            onDialogExpressChooseListener.OnExpressChoose(expressInfoLists.get(position));
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // JSON, IO and parse errors inside onNext are caught here and
                                // shown as the exception text, so they never reach onError.
                                ToastUtils.makeTextShort(e.toString());
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.makeTextShort(ExceptionHandle.handleException(e).msg);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


    }

}
