/*
 * Feeds a list view with money-in and money-out records grouped under section titles. Callers pass
 * four structures that must agree: the flat record list, a map from section title to that
 * section's records, the ordered titles, and the ascending flat start position of each section. A
 * flat position is turned into a section by a binary search over the start positions, and the row
 * is then read from that section's list in the map. The same lookup decides whether a row shows
 * its section title, and which header a PinnedHeaderListView pins, through onScroll,
 * getPinnedHeaderState and configurePinnedHeader.
 */
package cn.talrator.shop.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.model.MoneyInOutNewModel;
import cn.talrator.shop.view.pullableview.PinnedHeaderListView;
import cn.talrator.utils.app.NumberUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyInAndOutInfoAdapter extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {
    /**
     * The flat list only sets getCount; rows are bound from mMap, so its size must equal the total
     * of all section lists.
     */
    private List<MoneyInOutNewModel.ListBean> mMoney = new ArrayList<>();
    private Map<String, List<MoneyInOutNewModel.ListBean>> mMap = new HashMap<>();
    /**
     * mSections and mPositions are parallel: index i holds the title and the flat start position
     * of section i, and mSections.get(i) is the key into mMap.
     */
    private List<String> mSections = new ArrayList<>();
    private List<Integer> mPositions = new ArrayList<>();
    private LayoutInflater inflater;
    Context context;
    public int lastNumber = 0;

    /**
     * Loaded once from the app assets so each bind can reuse it instead of reading the font file
     * again.
     */
    private final Typeface mBinMedium;

    public MoneyInAndOutInfoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        mBinMedium = Typeface.createFromAsset(context.getAssets(), "fonts/DINPRO-MEDIUM.OTF");
    }

    /**
     * Returns the adapter's own list, not a copy, so changes by the caller alter getCount.
     */
    public List<MoneyInOutNewModel.ListBean> getList() {
        return mMoney;
    }

    /**
     * Replaces everything: all four structures are cleared and then refilled. Any null argument
     * makes the call do nothing, and the old data stays.
     */
    public void setNewData(List<MoneyInOutNewModel.ListBean> mMoney, Map<String, List<MoneyInOutNewModel.ListBean>> mMap, List<String> mSections, List<Integer> mPositions) {
        if (mMoney == null || mMap == null || mSections == null || mPositions == null)
            return;
        this.mMap.clear();
        this.mSections.clear();
        this.mPositions.clear();
        this.mMoney.clear();
        this.mMoney.addAll(mMoney);
        this.mMap.putAll(mMap);
        this.mSections.addAll(mSections);
        this.mPositions.addAll(mPositions);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing. Start positions are added unchanged, so they must already be
     * absolute flat positions in the combined list. A title already in mMap has its list replaced
     * by putAll.
     */
    public void setData(List<MoneyInOutNewModel.ListBean> mMoney, Map<String, List<MoneyInOutNewModel.ListBean>> mMap, List<String> mSections, List<Integer> mPositions) {
        if (mMoney == null || mMap == null || mSections == null || mPositions == null)
            return;
        this.mMoney.addAll(mMoney);
        this.mMap.putAll(mMap);
        this.mSections.addAll(mSections);
        this.mPositions.addAll(mPositions);
        notifyDataSetChanged();
    }

    public void clear() {
        this.mMoney.clear();
        this.mMap.clear();
        this.mSections.clear();
        this.mPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Same append behaviour as setData.
     */
    public void setLastData(List<MoneyInOutNewModel.ListBean> mMoney, Map<String, List<MoneyInOutNewModel.ListBean>> mMap, List<String> mSections, List<Integer> mPositions) {
        if (mMoney == null || mMap == null || mSections == null || mPositions == null)
            return;
        this.mMoney.addAll(mMoney);
        this.mMap.putAll(mMap);
        this.mSections.addAll(mSections);
        this.mPositions.addAll(mPositions);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMoney.size();
    }

    @Override
    public MoneyInOutNewModel.ListBean getItem(int position) {//父项和子项不在一块--索引越界
        // A position one past the end is moved back to the last row, so a count of 10 and position
        // 10 reads row 9.
        if (position >= getCount()) {
            position -= 1;
        }
        int section = getSectionForPosition(position);
        // The offset inside the section is the flat position minus the section's start. With
        // starts [0,3,7], position 5 gives section 1 and offset 2, so this reads the third record
        // of the second title.
        return mMap.get(mSections.get(section)).get(position - getPositionForSection(section));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        TextView group_title,
                text_money_type,
                text_money_balance,
                text_money_add_time;
        TextView text_money_in;
        View vie_arrow;

        public ViewHolder(View view) {
            vie_arrow = view.findViewById(R.id.vie_arrow);
            group_title = (TextView) view.findViewById(R.id.group_title);
            text_money_type = (TextView) view.findViewById(R.id.text_money_type);
            text_money_balance = (TextView) view.findViewById(R.id.text_money_balance);
            text_money_add_time = (TextView) view.findViewById(R.id.text_money_add_time);
            text_money_in = (TextView) view.findViewById(R.id.text_money_in);
            // The holder stores itself on the row view, so getView can get it back with getTag
            // when the view is recycled.
            view.setTag(this);
        }

        /**
         * Every field is set on each call, because a recycled row still holds the values of the
         * last record it showed.
         */
        void bingData(MoneyInOutNewModel.ListBean listBean) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vie_arrow.getLayoutParams();
            // The arrow only takes up space when orderSource is "0" and isJump is set. Otherwise
            // it shrinks to 1dp with no margin and is made invisible, so the row keeps almost no
            // gap for it.
            if ("0".equals(listBean.orderSource) && listBean.isJump) {
                layoutParams.width = QMUIDisplayHelper.dp2px(context, 15);
                layoutParams.leftMargin = QMUIDisplayHelper.dp2px(context, 10);
                vie_arrow.setVisibility(View.VISIBLE);
            } else {
                layoutParams.width = QMUIDisplayHelper.dp2px(context, 1);
                layoutParams.leftMargin = QMUIDisplayHelper.dp2px(context, 0);
                vie_arrow.setVisibility(View.INVISIBLE);
            }
            vie_arrow.setLayoutParams(layoutParams);
            text_money_type.setText(listBean.act);
            // curr must parse as a double, or parseDouble throws NumberFormatException. The
            // formatted number is put into the the_balance_of string.
            text_money_balance.setText(context.getString(R.string.the_balance_of, NumberUtils.getFormatPriceString(Double.parseDouble(listBean.curr))));
            text_money_add_time.setText(listBean.add_time);
            // A record counts as money out when in_price is empty, the text "null", or parses to
            // zero. It then shows "-" plus out_price in gray. Otherwise it shows "+" plus in_price
            // in the main colour. Text that is not a number makes parseFloat throw.
            if (TextUtils.isEmpty(listBean.in_price) || listBean.in_price.equals("null") || Float.parseFloat(listBean.in_price) == 0) {

                text_money_in.setTextColor(context.getResources().getColor(R.color.gray_common));
                text_money_in.setText("-" + listBean.out_price);
            } else {
               text_money_in.setTextColor(context.getResources().getColor(R.color.main_color));
                text_money_in.setText("+" + listBean.in_price);
            }


            text_money_in.setTypeface(mBinMedium);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated with no parent, and the holder is made only for new views.
            convertView = inflater.inflate(R.layout.shop_item_money_in_out, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int section = getSectionForPosition(position);
        // Only the first row of a section shows the title. The else branch hides it, so a recycled
        // row does not keep a header.
        if (getPositionForSection(section) == position) {
            holder.group_title.setVisibility(View.VISIBLE);
            holder.group_title.setText(mSections.get(section));
        } else {
            holder.group_title.setVisibility(View.GONE);
        }

        holder.bingData(mMap.get(mSections.get(section)).get(position - getPositionForSection(section)));
        return convertView;
    }


    @Override
    public Object[] getSections() {
        return mSections.toArray();
    }

    /**
     * An out-of-range section gives -1. getPinnedHeaderState uses this to notice that there is no
     * next section.
     */
    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= mPositions.size()) {
            return -1;
        }

        return mPositions.get(section);
    }

    /**
     * Returns the last section whose start is at or before the position. Any value from 0 to
     * getCount() passes the range check, and anything outside it gives -1.
     */
    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position > getCount()) {
            return -1;
        }

        // The search needs mPositions in ascending order. The Integer values are compared by
        // natural ordering.
        int index = Arrays.binarySearch(mPositions.toArray(), position);
        // A miss returns -(insertionPoint)-1, so -index-2 is insertionPoint-1, the section before
        // the insertion point. With starts [0,3,7] and position 5, the search returns -3, and 3-2
        // gives section 1. An exact hit such as 3 gives index 1 directly.
        return index >= 0 ? index : -index - 2;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The pinned header is refreshed on every scroll callback, keyed by the first visible row.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0 || position >= getCount()) {
            return PinnedHeaderListView.PINNED_HEADER_GONE;
        }

        // Adds one to this row's section and asks for that section's start. In the last section
        // this gives -1. With starts [0,3,7], row 2 finds a next start of 3 and is pushed up,
        // while row 8 stays visible.
        int nextSectionPosition = getPositionForSection(getSectionForPosition(position) + 1);
        // last item of a section: the header gets pushed up by the next one
        if (nextSectionPosition != -1
                && position == nextSectionPosition - 1) {
            return PinnedHeaderListView.PINNED_HEADER_PUSHED_UP;
        }

        return PinnedHeaderListView.PINNED_HEADER_VISIBLE;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // The section index goes straight into the titles array, so the position must lie inside
        // the data.
        int section = getSectionForPosition(position);
        ((TextView) header.findViewById(R.id.group_title)).setText((String) getSections()[section]);

    }
}
