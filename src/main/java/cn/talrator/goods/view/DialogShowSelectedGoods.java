/*
 * Bottom-anchored, full-width dialog that lists the selected goods and shows how many there are.
 * setList keeps the passed list by reference, so deleting a row also removes it from the caller's
 * list. Submitting hands that same list to the selection listener. setList uses the adapter built
 * in onCreate, so it must be called after the dialog has been shown.
 */
package cn.talrator.goods.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.base.utils.myInterface.OnDeleteClickListener;
import cn.talrator.goods.R;
import cn.talrator.goods.adapter.SelectedGoodsDialogAdapter;
import cn.talrator.goods.moudle.GoodsInfoSearch;

import java.util.List;

public class DialogShowSelectedGoods extends Dialog implements View.OnClickListener{
    Context context;
    ListView listview_goods;
    SelectedGoodsDialogAdapter adapter;
    List<GoodsInfoSearch> listSelected;
    public DialogShowSelectedGoods(Context context) {
        super(context, R.style.TimeDialog);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_dialog_selected_goods);

        listview_goods = (ListView) findViewById(R.id.listview_goods);
        adapter = new SelectedGoodsDialogAdapter(context);
        listview_goods.setAdapter(adapter);
        findViewById(R.id.layout_batch_choose).setOnClickListener(this);
        findViewById(R.id.submit_add).setOnClickListener(this);
        findViewById(R.id.button_close).setOnClickListener(this);

        gsetDecor();

        adapter.setOnDeleteClickListener(new OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // For 3 items, one delete leaves 2, refreshes the adapter and updates the count.
                // Removing the last item closes the dialog instead of refreshing an empty list.
                listSelected.remove(position);
                if(listSelected.size()==0){
                    dismiss();
                }else {
                    adapter.setList(listSelected);
                }
                setNumberToView();
            }
        });
    }
    private void gsetDecor() {
        Window window = getWindow();
        // Zero decor padding together with the MATCH_PARENT width lets the content span the whole
        // screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_add) {
            // Dismisses only after the listener has the list; with no listener, submit leaves the
            // dialog open.
            if(lisetener!=null){
                lisetener.OnSelected(listSelected);
                dismiss();
            }
        } else if (id == R.id.layout_batch_choose) {
            dismiss();
        } else if (id == R.id.button_close) {
            dismiss();
        }
    }

    private void setNumberToView() {
        TextView text_number = (TextView) findViewById(R.id.text_number);
        // The count is read from the list each time, so after a delete leaving 2 items it shows
        // 已选择2件商品.
        text_number.setText("已选择"+listSelected.size()+"件商品");
    }

    public void setList(List<GoodsInfoSearch> list) {
        listSelected = list;
        adapter.setList(list);
        setNumberToView();
    }

    public List<GoodsInfoSearch> getList() {
        return listSelected;
    }
    OnSelectedClickLisetener lisetener;
    public void setOnSelectedClickLisetener(OnSelectedClickLisetener lisetener) {
        this.lisetener = lisetener;
    }

    public interface OnSelectedClickLisetener {
        void OnSelected(List<GoodsInfoSearch> list);
    }
}
