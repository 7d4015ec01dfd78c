/*
 * Shows a list of LineInfor entries with one marked as chosen and lets the user pick another.
 * updateData stores the list, the current choice and an id string, then shows the dialog. On the
 * first show, onCreate builds the adapter from those stored fields. Later calls push the data
 * straight into the existing adapter and scroll to the chosen row. Tapping a row only moves the
 * adapter's selection. OK compares that selection with the choice given to updateData and calls
 * the listener only when they differ.
 */
package cn.talrator.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.talrator.shop.R;
import cn.talrator.shop.adapter.DeliveryShopChooseLinListAdapter;
import cn.talrator.shop.model.LineInfor;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class DialogShopChooseLine extends Dialog {
    Context context;

    OnPositiveClickListener onPositiveClickListener;

    private RecyclerView mRecyclerViewData;
    private DeliveryShopChooseLinListAdapter mDeliveryShopChooseLinListAdapter;
    private LinearLayoutManager mLinearLayoutManager;


    private List<LineInfor> lineInforList = null;
    /**
     * The choice given to updateData, kept as the baseline OK compares against.
     */
    private LineInfor mLineInfor = null;
    private String mSleftID;

    public void updateData(List<LineInfor> mlineInforList, LineInfor mChooseLineInfor, String mschoolIDs) {
        lineInforList = mlineInforList;
        // The adapter exists only after onCreate; on the first call the fields set below are read
        // by onCreate when show() triggers it.
        if (mDeliveryShopChooseLinListAdapter != null){
            mDeliveryShopChooseLinListAdapter.setNewData(lineInforList);
            mDeliveryShopChooseLinListAdapter.setChooseLineInfor(mChooseLineInfor);
            // scrollToPositionWithOffset with offset 0 puts the chosen row at the top edge of the
            // list.
            mLinearLayoutManager.scrollToPositionWithOffset(getindex(mDeliveryShopChooseLinListAdapter.getData(), mChooseLineInfor), 0);
        }
        // These are assigned before show() so that a first-time onCreate, run from show(), sees
        // them.
        mLineInfor = mChooseLineInfor;
        mSleftID = mschoolIDs;
        show();
    }

    /**
     * Finds the row whose id equals the chosen entry's id: with ids A, B, C and B chosen, the loop
     * stops at B and indexOf returns 1. When no id matches it returns 0, so the list scrolls to
     * the top. mChooseLineInfor and each item's id must be non-null.
     */
    private int getindex(List<LineInfor> lineInforList, LineInfor mChooseLineInfor){
        for (LineInfor item : lineInforList){
            if (item.getId().equals(mChooseLineInfor.getId())){
                return lineInforList.indexOf(item);
            }
        }

        return 0;
    }


    public DialogShopChooseLine(Context context) {
        super(context, R.style.commonDialog);
        this.context = context;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_choose_line_layout);
        Window mWindow = this.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = Integer.valueOf(QMUIDisplayHelper.getScreenWidth(getContext()) / 10 * 8 + "");
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        mRecyclerViewData = findViewById(R.id.recyclerView_data);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerViewData.setLayoutManager(mLinearLayoutManager);

        mDeliveryShopChooseLinListAdapter = new DeliveryShopChooseLinListAdapter(R.layout.item_delivery_shop_choose_line_list, new ArrayList<LineInfor>());
        mRecyclerViewData.setAdapter(mDeliveryShopChooseLinListAdapter);

        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.dialog_cancel_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Applies data that updateData stored before the adapter existed.
        mDeliveryShopChooseLinListAdapter.setNewData(lineInforList);
        mDeliveryShopChooseLinListAdapter.setChooseLineInfor(mLineInfor);

        findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This local shadows the field; the field, reached as
                // DialogShopChooseLine.this.mLineInfor, still holds the original choice.
                LineInfor mLineInfor = mDeliveryShopChooseLinListAdapter.getChooseLineInfor();
                // The same id means nothing changed: a toast says so and the dialog stays open.
                if (DialogShopChooseLine.this.mLineInfor.getId().equals(mLineInfor.getId())){
                    ToastUtils.makeTextShort("自提点未改变不需要修改");
                }else {

                    if (onPositiveClickListener != null){
                        // The new choice goes out as JSON together with the id string from
                        // updateData; the dialog is not dismissed here.
                        onPositiveClickListener.onPositiveClick(DialogShopChooseLine.this, GsonUtil.toJson(mLineInfor), mSleftID);
                    }

                }

            }
        });


        mDeliveryShopChooseLinListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap changes only the adapter's selection; nothing is reported until OK.
                LineInfor mLineInfor = mDeliveryShopChooseLinListAdapter.getItem(position);
                mDeliveryShopChooseLinListAdapter.setChooseLineInfor(mLineInfor);

            }
        });
    }

    @Override
    public void show() {
        super.show();

    }
}
