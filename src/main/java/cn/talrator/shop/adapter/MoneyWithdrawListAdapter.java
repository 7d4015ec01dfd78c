/*
 * Feeds a list view with withdrawal records grouped under section titles, using the same four
 * parallel structures as the balance list: flat records, a map from title to records, ordered
 * titles and ascending section start positions. Unlike that adapter, getView binds each row
 * straight from the flat list by position, while getItem still reads through the section map.
 * Section lookup is a binary search over the start positions. The result decides whether a row
 * shows its title, and it drives the pinned header through onScroll, getPinnedHeaderState and
 * configurePinnedHeader. Each row's label depends on the account type, and its status colour
 * depends on the step id.
 */
package cn.talrator.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.model.WithdrawListModel;
import cn.talrator.shop.view.pullableview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyWithdrawListAdapter extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {
    /**
     * getView reads rows from here by position, so its order must match the start positions in
     * mPositions.
     */
    private List<WithdrawListModel> mMoney = new ArrayList<>();
    private Map<String, List<WithdrawListModel>> mMap = new HashMap<>();
    private List<String> mSections = new ArrayList<>();
    /**
     * Parallel to mSections: index i holds the flat start position of section i.
     */
    private List<Integer> mPositions = new ArrayList<>();
    private LayoutInflater inflater;
    Context context;

    public MoneyWithdrawListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<WithdrawListModel> getList() {
        return mMoney;
    }

    /**
     * Any null argument leaves the current data untouched. Otherwise all four structures are
     * cleared and refilled, and the list is refreshed.
     */
    public void setNewData(List<WithdrawListModel> mMoney, Map<String, List<WithdrawListModel>> mMap, List<String> mSections, List<Integer> mPositions) {
        if (mMoney == null || mMap == null || mSections == null || mPositions == null)
            return;
        this.mMoney.clear();
        this.mMap.clear();
        this.mSections.clear();
        this.mPositions.clear();
        this.mMoney.addAll(mMoney);
        this.mMap.putAll(mMap);
        this.mSections.addAll(mSections);
        this.mPositions.addAll(mPositions);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing. Appended start positions must already be absolute positions in the
     * combined list, and a repeated title replaces its earlier list in mMap.
     */
    public void setLastData(List<WithdrawListModel> mMoney, Map<String, List<WithdrawListModel>> mMap, List<String> mSections, List<Integer> mPositions) {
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
    public WithdrawListModel getItem(int position) {//父项和子项不在一块--索引越界
        // A position one past the end is stepped back to the last row before the section lookup.
        if (position >= getCount()) {
            position -= 1;
        }
        int section = getSectionForPosition(position);
        // Reads the record at its offset inside the section. With starts [0,4] and position 6,
        // this is the third record of section 1.
        return mMap.get(mSections.get(section)).get(position - getPositionForSection(section));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        TextView group_title;
        TextView item_name,
                item_price,
                item_time,
                item_step,
                failure_reason;
        LinearLayout failure_display;

        public ViewHolder(View view) {
            group_title = (TextView) view.findViewById(R.id.group_title);
            item_name = (TextView) view.findViewById(R.id.item_name);
            item_price = (TextView) view.findViewById(R.id.item_price);
            item_time = (TextView) view.findViewById(R.id.item_time);
            item_step = (TextView) view.findViewById(R.id.item_step);
            failure_reason = (TextView) view.findViewById(R.id.failure_reason);
            failure_display = (LinearLayout) view.findViewById(R.id.failure_reason_display);

            view.setTag(this);
        }

        /**
         * Sets every field on each call, because the holder's views are reused across rows.
         */
        void bingData(WithdrawListModel listBean) {
            int color;//字体颜色
            String itemName = "";
            String branchId = "";
            // Account type 0 uses a fixed bank-card label. Type 1 fills wechat_name with name, or
            // with accountUserName when name is empty. Type 2 fills ali_name with name. Any other
            // id leaves the label empty.
            switch (listBean.acc_type.id) {
                case 0://银行卡
                    branchId = listBean.acc;
                    itemName = "提现到银行卡";
                    break;
                case 1://微信
                    itemName = context.getResources().getString(R.string.wechat_name, TextUtils.isEmpty(listBean.name) ? listBean.accountUserName : listBean.name);
                    break;
                case 2://支付宝
                    itemName = context.getResources().getString(R.string.ali_name, listBean.name);
                    break;
            }
            // Steps 1 and 2 use the main colour, step 4 uses green, and every other step,
            // including 3, uses dark grey.
            switch (listBean.step.id) {
                case 1:
                case 2:
                    color = context.getResources().getColor(R.color.main_color);
                    break;
                case 4:
                    color = context.getResources().getColor(R.color.green);
                    break;

                default:
                    color = context.getResources().getColor(R.color.grey_dark);
                    break;
            }
            item_name.setText(itemName);
            item_price.setText("-" + listBean.price);
            item_time.setText(listBean.add_time);
            item_step.setText(listBean.step.name);
            // step 3 shows the failure reason
            if (listBean.step.id == 3) {
                failure_reason.setText(listBean.reason);
                failure_display.setVisibility(View.VISIBLE);
            } else {
                // The failure block is hidden again for other steps, so a recycled row does not
                // keep an earlier reason.
                failure_display.setVisibility(View.GONE);
            }
            item_step.setTextColor(color);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.shop_item_withdraw_list, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int section = getSectionForPosition(position);
        // Only a section's first row shows its title. The row is hidden otherwise, because views
        // are reused.
        if (getPositionForSection(section) == position) {
            holder.group_title.setVisibility(View.VISIBLE);
            holder.group_title.setText(mSections.get(section));
        } else {
            holder.group_title.setVisibility(View.GONE);
        }
        holder.bingData(mMoney.get(position));
        return convertView;
    }


    @Override
    public Object[] getSections() {
        return mSections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= mPositions.size()) {
            return -1;
        }

        return mPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // A position equal to getCount() still passes this check, and anything below 0 or above it
        // gives -1.
        if (position < 0 || position > getCount()) {
            return -1;
        }

        // The search needs mPositions in ascending order. A miss returns -(insertionPoint)-1, and
        // -index-2 turns that into the section before the insertion point. With starts [0,4],
        // position 2 gives -2, which becomes section 0.
        int index = Arrays.binarySearch(mPositions.toArray(), position);
        return index >= 0 ? index : -index - 2;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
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

        // Looks up the next section's start. In the last section this gives -1, so the header
        // stays visible instead of being pushed up.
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
        // The title is taken from getSections at the section index, so the position must fall
        // inside the data.
        int section = getSectionForPosition(position);
        ((TextView) header.findViewById(R.id.group_title)).setText((String) getSections()[section]);

    }
}
