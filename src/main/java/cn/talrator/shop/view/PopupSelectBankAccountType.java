/*
 * PopupWindow whose content is a single-choice ListView, built in the constructor from the info
 * texts of the given entries; the entry whose info equals selected starts checked. showOnAnchor
 * measures the list, works out offsets for the requested placement and passes them to
 * showAsDropDown. A tap reports only the position, so the caller maps it back to its own list.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Popup list of account (or pay channel) types next to an anchor; the entry matching the current
 * choice is checked. A tap reports the position and closes the popup.
 */
public class PopupSelectBankAccountType extends PopupWindow {

    /**
     * Placement codes for showOnAnchor. Vertical and horizontal codes share the numbers 0 to 4, so
     * each goes in its own argument. BELOW and ALIGN_LEFT have no case, because showAsDropDown
     * already places the popup that way when no offset is added.
     */
    public static final int VERTICAL_CENTER = 0;
    public static final int VERTICAL_ABOVE = 1;
    public static final int VERTICAL_BELOW = 2;
    public static final int VERTICAL_ALIGN_TOP = 3;
    public static final int VERTICAL_ALIGN_BOTTOM = 4;
    public static final int HORIZONTAL_CENTER = 0;
    public static final int HORIZONTAL_LEFT = 1;
    public static final int HORIZONTAL_RIGHT = 2;
    public static final int HORIZONTAL_ALIGN_LEFT = 3;
    public static final int HORIZONTAL_ALIGN_RIGHT = 4;

    private OnPopupItemClickListener onPopupItemClickListener;

    public PopupSelectBankAccountType(Context context, List<BankAccountSelectModel> list, String selected) {
        super(context);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        List<String> names = new ArrayList<>();
        // -1 means no entry matched; if several entries share the text, the last one is checked.
        int checked = -1;
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).info);
            // The null check lets an entry with null info be skipped in the match instead of being
            // compared.
            if (list.get(i).info != null && list.get(i).info.equals(selected)) {
                checked = i;
            }
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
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
                // The listener runs before dismiss, so it is called while the popup is still
                // showing.
                dismiss();
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with a background drawable, let a tap outside
        // or the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    /**
     * Shows the popup placed against the anchor (vertical and horizontal positions as the
     * constants above) and moved by x, y pixels.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y) {
        View content = getContentView();
        // Measured with UNSPECIFIED because the popup is not shown yet and its size is
        // WRAP_CONTENT, so the list's natural size is needed.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        switch (vertPos) {
            case VERTICAL_ABOVE:
                // showAsDropDown places the popup below the anchor, so y counts from the anchor's
                // bottom. With an anchor of 100 px and a list of 300 px, y becomes -400, which
                // puts the popup's bottom at the anchor's top.
                y -= anchor.getHeight() + h;
                break;
            case VERTICAL_ALIGN_TOP:
                // Moving up by the anchor height lines the popup's top up with the anchor's top.
                y -= anchor.getHeight();
                break;
            case VERTICAL_ALIGN_BOTTOM:
                // Moving up by the list height lines the popup's bottom up with the anchor's
                // bottom.
                y -= h;
                break;
            case VERTICAL_CENTER:
                // With an anchor of 100 and a list of 300, y moves by -(50 + 150) = -200, which
                // lines up both middles.
                y -= anchor.getHeight() / 2 + h / 2;
                break;
            default:
                break;
        }
        switch (horizPos) {
            case HORIZONTAL_LEFT:
                // x counts from the anchor's left edge, so LEFT places the popup wholly to the
                // left of the anchor.
                x -= w;
                break;
            case HORIZONTAL_RIGHT:
                x += anchor.getWidth();
                break;
            case HORIZONTAL_ALIGN_RIGHT:
                x += anchor.getWidth() - w;
                break;
            case HORIZONTAL_CENTER:
                // With an anchor of 200 and a list of 120, x moves by 100 - 60 = 40, which centres
                // the two.
                x += anchor.getWidth() / 2 - w / 2;
                break;
            default:
                break;
        }
        // The system may still shift the popup to keep it on screen, so the final position can
        // differ from these offsets.
        showAsDropDown(anchor, x, y);
    }

    /**
     * One entry: type (account or channel type), info (text shown), name (holder, bank cards
     * only).
     */
    public static class BankAccountSelectModel {
        public int type;
        public String info;
        public String name;
    }

    public interface OnPopupItemClickListener {
        void onPopupItemClick(int position);
    }
}
