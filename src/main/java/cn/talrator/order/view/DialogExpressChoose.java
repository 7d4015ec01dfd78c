/*
 * Creates the list over an empty shared list, then requests the express companies on an io thread.
 * On the main thread it refills that list from the response's embedded content and passes it to
 * the adapter. Taps read the same list by position, so rows and entries stay in step. Each
 * onCreate sends a fresh request, and setDecor then pins the window to the bottom at full width.
 */
package cn.talrator.order.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.order.R;
import cn.talrator.order.adapter.SelectedExpressDialogAdapter;
import cn.talrator.order.api.OrderApi;
import cn.talrator.order.model.ExpressInfo;
import cn.talrator.order.model.ExpressInfoNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog listing the express companies from ods/orders/express-info; a tap hands the
 * chosen company to the listener.
 */
public class DialogExpressChoose extends AlertDialog {
    private ListView listview_express;
    private Context context;
    private OnDialogExpressChooseListener onDialogExpressChooseListener;
    /**
     * The list is shared with the adapter and the click handler; getData refills it in place and
     * never reassigns it.
     */
    private List<ExpressInfo> expressInfoLists;

    public DialogExpressChoose(Context context) {
        super(context, R.style.OrderRemindDialog);
        this.context = context;
        // Starts empty, so the list shows no rows until the response arrives.
        expressInfoLists = new ArrayList<>();
    }

    /**
     * The listener is read only when a row is tapped, so it may be set after the dialog is shown.
     */
    public void SetOnExpressChooseListener(OnDialogExpressChooseListener onDialogExpressChooseListener) {
        this.onDialogExpressChooseListener = onDialogExpressChooseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_dialog_selected_express);
        listview_express = (ListView) findViewById(R.id.listview_express);
        listview_express.setAdapter(new SelectedExpressDialogAdapter(context, expressInfoLists));
        listview_express.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onDialogExpressChooseListener != null) {
                    // The position indexes expressInfoLists directly, which holds because the
                    // adapter was built over the same list.
                    onDialogExpressChooseListener.OnExpressChoose(expressInfoLists.get(position));
                }
            }
        });
        getData();
        // The window attributes are changed after setContentView, once the decor view exists.
        setDecor();
    }

    private void setDecor() {
        Window window = this.getWindow();
        // Removing the decor padding lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    public interface OnDialogExpressChooseListener {
        void OnExpressChoose(ExpressInfo expressInfo);
    }

    private void getData() {
        // The service comes from the app-wide repository manager, because this dialog has no
        // presenter.
        OrderApi api = MyApplication.getInstance().getRepositoryManager().obtainRetrofitService(OrderApi.class);
        api.getExpress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<ExpressInfoNew.ReResultBean>() {
                    @Override
                    public void onHandleSuccess(ExpressInfoNew.ReResultBean data) {
                        // The list is cleared first, so a response with no content leaves an empty
                        // list rather than stale rows.
                        expressInfoLists.clear();
                        // A null at any level of the response (data, _embedded or content) yields
                        // an empty list.
                        if (data != null && data._embedded != null && data._embedded.content != null) {
                            for (ExpressInfoNew.ReResultBean.EmbeddedBean.ContentBean bean : data._embedded.content) {
                                // Only the code and name are taken; the icon is always null here.
                                expressInfoLists.add(new ExpressInfo(bean.exCode, bean.exName, null));
                            }
                        }
                        ((SelectedExpressDialogAdapter) listview_express.getAdapter()).setList(expressInfoLists);
                    }
                });
    }
}
