/*
 * Shows the same grouped balance records as a BaseQuickAdapter list, keeping its own title map,
 * title list and section start positions next to the base adapter's data. For each bound item,
 * convert finds the item's flat position by searching the data list, binary-searches the start
 * positions for its section, and shows the title on the section's first row. The row content is
 * read from the section map, not from the item that was passed in, so the map, titles and
 * positions must agree with the data list.
 */
package cn.talrator.shop.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.talrator.shop.R;
import cn.talrator.shop.model.MoneyInOutNewModel;
import cn.talrator.utils.app.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyInAndOutInfoNewAdapter extends BaseQuickAdapter<MoneyInOutNewModel.ListBean, BaseViewHolder> {

    private Map<String, List<MoneyInOutNewModel.ListBean>> mMap = new HashMap<>();
    private List<String> mSections = new ArrayList<>();
    private List<Integer> mPositions = new ArrayList<>();

    public MoneyInAndOutInfoNewAdapter(int layoutResId, @Nullable List<MoneyInOutNewModel.ListBean> data, Map<String, List<MoneyInOutNewModel.ListBean>> mMap, List<String> mSections, List<Integer> mPositions) {
        super(layoutResId, data);
        // The given collections are kept by reference, so the clears in setNewData and clear empty
        // the same objects the caller passed here.
        this.mMap = mMap;
        this.mSections = mSections;
        this.mPositions = mPositions;
    }

    public void setNewData(List<MoneyInOutNewModel.ListBean> mMoney, Map<String, List<MoneyInOutNewModel.ListBean>> mMap, List<String> mSections, List<Integer> mPositions) {
        if (mMoney == null || mMap == null || mSections == null || mPositions == null)
            return;
        this.mMap.clear();
        this.mSections.clear();
        this.mPositions.clear();
        // The section tables are filled before the one-argument base setNewData call, so the
        // refresh it triggers binds against the new tables.
        this.mMap.putAll(mMap);
        this.mSections.addAll(mSections);
        this.mPositions.addAll(mPositions);
        setNewData(mMoney);
    }

    public void clear() {
        this.mMap.clear();
        this.mSections.clear();
        this.mPositions.clear();
        // Empties the base adapter's data list in place before the refresh.
        getData().clear();
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, MoneyInOutNewModel.ListBean item) {
        // The flat position comes from an equals-based linear search. Equal items resolve to the
        // first match, and an item that is not found gives -1, which makes the section -1 as well.
        int position = getDataPosition(item);
        int section = getSectionForPosition(position);

        if (getPositionForSection(section) == position) {
            helper.getView(R.id.group_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.group_title,mSections.get(section));
        } else {
            helper.getView(R.id.group_title).setVisibility(View.GONE);
        }

        MoneyInOutNewModel.ListBean listBean = mMap.get(mSections.get(section)).get(position - getPositionForSection(section));
        // A missing act is shown as an empty string. curr must parse as a double.
        helper.setText(R.id.text_money_type,TextUtils.isEmpty(listBean.act) ? "" : listBean.act)
                .setText(R.id.text_money_balance,mContext.getString(R.string.the_balance_of, NumberUtils.getFormatPriceString(Double.parseDouble(listBean.curr))))
                .setText(R.id.text_money_add_time,listBean.add_time);
        // Same rule for money in and out as the list-view adapter. Empty, "null" or zero in_price
        // shows "-" plus out_price in gray.
        if (TextUtils.isEmpty(listBean.in_price) || listBean.in_price.equals("null") || Float.parseFloat(listBean.in_price) == 0) {
            helper.setTextColor(R.id.text_money_in,mContext.getResources().getColor(R.color.gray_common))
                    .setText(R.id.text_money_in,"-" + listBean.out_price);
        } else {
            helper.setTextColor(R.id.text_money_in,mContext.getResources().getColor(R.color.main_color))
                    .setText(R.id.text_money_in,"+" + listBean.in_price);
        }

    }



    /**
     * 当前条目在数据列表中的position
     *
     * @param item 当前条目的实体类
     * @return position
     */
    private int getDataPosition(MoneyInOutNewModel.ListBean item) {
        return getData().indexOf(item);
    }


    public int getSectionForPosition(int position) {
        // Same section search as the list-view adapter. With starts [0,3,7], position 5 maps to
        // section 1.
        if (position < 0 || position > getData().size()) {
            return -1;
        }

        int index = Arrays.binarySearch(mPositions.toArray(), position);
        return index >= 0 ? index : -index - 2;
    }


    public int getPositionForSection(int section) {
        if (section < 0 || section >= mPositions.size()) {
            return -1;
        }

        return mPositions.get(section);
    }



    /**
     * Out-of-range positions return 1. Every in-range position returns 2 on both paths.
     */
    public int getPinnedHeaderState(int position) {
        if (position < 0 || position >= getData().size()) {
            return 1;
        }

        int nextSectionPosition = getPositionForSection(getSectionForPosition(position) + 1);
        if (nextSectionPosition != -1
                && position == nextSectionPosition - 1) {
            return 2;
        }

        return 2;
    }
}
