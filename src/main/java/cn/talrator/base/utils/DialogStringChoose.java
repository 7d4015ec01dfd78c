/*
 * Bottom dialog for picking one text. setInitData copies the texts into mData, and onCreate places
 * a full-width window at the bottom and lists mData in a ListView. Tapping a row dismisses the
 * dialog and passes that text to the listener; the cancel view only dismisses.
 */
package cn.talrator.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog listing texts to choose one of; the choice goes to the listener and closes it.
 */
public class DialogStringChoose extends Dialog {
    /**
     * onCreate wraps this list in an adapter once, so setInitData should run before the dialog is
     * first shown.
     */
    private final List<String> mData = new ArrayList<>();
    private OnDataChooseListener mListener;

    public interface OnDataChooseListener {
        void OnDataChoose(String data);
    }

    public DialogStringChoose(Context context) {
        super(context);
    }

    public void setInitData(List<String> data) {
        mData.clear();
        // A null list just leaves the list empty.
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void setOnDataChooseListener(OnDataChooseListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_string_choose);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, with the height of the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ListView listView = findViewById(R.id.lv_string_choose);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mData));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener runs, and the listener gets the text
                // at the tapped position of mData.
                dismiss();
                if (mListener != null) {
                    mListener.OnDataChoose(mData.get(position));
                }
            }
        });
        findViewById(R.id.tv_string_choose_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
