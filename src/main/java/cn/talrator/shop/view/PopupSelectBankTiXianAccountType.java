/*
 * Lists each model's info text in a single-choice list and checks the row whose info equals the
 * selected string. A tap forwards its position to the listener and then dismisses. The listener
 * field is read when the tap happens, so a listener set after construction still gets it.
 */
package cn.talrator.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.talrator.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup of the withdrawal accounts, built on the given content view (its list and the "add
 * account" button the caller wires). The entry matching the current account is checked; a tap
 * reports the position and closes the popup.
 */
public class PopupSelectBankTiXianAccountType extends PopupWindow {

    /**
     * Null until setOnPopupItemClickListener is called; a tap with no listener only closes the
     * popup.
     */
    private OnPopupItemClickListener onPopupItemClickListener;

    public PopupSelectBankTiXianAccountType(Context context, View contentView,
                                            List<PopupSelectBankAccountType.BankAccountSelectModel> list, String selected) {
        // The final true makes the popup focusable, so it takes touch and key events while shown.
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listView = (ListView) contentView.findViewById(R.id.popup_list);
        List<String> names = new ArrayList<>();
        // Stays -1 when no info matches or selected is null, leaving every row unchecked. With
        // duplicate infos the last match wins, because later matches overwrite it.
        int checked = -1;
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).info);
            // The null check keeps a model without info from throwing; its row is still added.
            if (list.get(i).info != null && list.get(i).info.equals(selected)) {
                checked = i;
            }
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Rows are in the same order as the caller's list, so the reported position indexes that
        // list directly.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onPopupItemClickListener != null) {
                    onPopupItemClickListener.onPopupItemClick(position);
                }
                dismiss();
            }
        });
        setOutsideTouchable(true);
        // A background drawable lets touches outside close the popup on older Android versions;
        // transparent keeps it invisible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    public interface OnPopupItemClickListener {
        void onPopupItemClick(int position);
    }
}
