/*
 * Groups WithdrawListModel entries into sections by a day or month label built from each entry's
 * add_time. prepareCityList fills the section labels in first-seen order, a label-to-entries map
 * and each section's starting offset. Sections and the map are kept between calls, so later calls
 * add to them.
 */
package cn.talrator.shop.utils;

import android.text.TextUtils;

import cn.talrator.shop.model.WithdrawListModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommGroupDataForWithsraw {
    private List<WithdrawListModel> mInfoList;
    private List<String> mSections;
    private Map<String, List<WithdrawListModel>> mMap;
    private List<Integer> mPositions;
    private Map<String, Integer> mIndexer;
    public static final String DATA_MONTH = "yyyy年MM月";
    public static final String DATA_DAY = "yyyy年MM月dd日";

    private String DATAMODEL = DATA_DAY;

    public CommGroupDataForWithsraw() {

        initList();
    }


    public List<WithdrawListModel> getmInfoList() {
        return mInfoList;
    }


    public List<String> getmSections() {
        return mSections;
    }


    public List<Integer> getmPositions() {
        return mPositions;
    }


    public Map<String, Integer> getmIndexer() {
        return mIndexer;
    }

    public Map<String, List<WithdrawListModel>> getmMap() {
        return mMap;
    }

    private void initList() {
        mInfoList = new ArrayList<WithdrawListModel>();
        mSections = new ArrayList<String>();
        mPositions = new ArrayList<Integer>();
        mIndexer = new HashMap<String, Integer>();
        mMap = new HashMap<String, List<WithdrawListModel>>();
    }


    /**
     * Parses add_time as "yyyy-MM-dd HH:mm:ss" and reformats it with DATAMODEL. An empty or
     * unparseable time gives the "" section label.
     */
    private String getFirtSpell(String strText) {
        String convert = "";
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat(DATAMODEL);
        String time;
        try {
            if (TextUtils.isEmpty(strText))
                return "";
            time = format2.format(format1.parse(strText));
            convert = time;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convert;
    }


    /**
     * Unlike CommGroupData, there is no null check: a null list throws NullPointerException in the
     * loop. The method returns true whenever it finishes.
     */
    public boolean prepareCityList(List<WithdrawListModel> mInfoList, String format) {
        DATAMODEL = format;
        this.mInfoList = mInfoList;
        String firstSpell;
        List<WithdrawListModel> list;


        for (WithdrawListModel mSetSortMode : this.mInfoList) {
            firstSpell = getFirtSpell(mSetSortMode.add_time);

            if (mSections.contains(firstSpell)) {
                mMap.get(firstSpell).add(mSetSortMode);
            } else {
                mSections.add(firstSpell);
                list = new ArrayList<WithdrawListModel>();
                list.add(mSetSortMode);
                mMap.put(firstSpell, list);
            }


        }

        // mPositions is rebuilt for every section, old and new. mIndexer entries are overwritten
        // by label. Section sizes 2 and 5 give offsets 0 and 2.
        int lenth = 0;
        mPositions.clear();
        for (int i = 0; i < mSections.size(); i++) {

            mIndexer.put(mSections.get(i), lenth);
            mPositions.add(lenth);
            lenth += mMap.get(mSections.get(i)).size();
        }

        return true;
    }

}
