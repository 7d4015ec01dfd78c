/*
 * Groups MoneyInOutNewModel.ListBean entries into sections by a day or month label derived from
 * each entry's add_time, for a sectioned list. prepareCityList puts the labels into mSections in
 * first-seen order, maps each label to its entries in mMap, and records where each section starts
 * in the flat entry order (mPositions by section index, mIndexer by label). The getters return
 * these live collections, not copies.
 */
package cn.talrator.shop.utils;

import android.text.TextUtils;

import cn.talrator.shop.model.MoneyInOutNewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommGroupData {
    private List<MoneyInOutNewModel.ListBean> mInfoList;
    private List<String> mSections;
    private Map<String, List<MoneyInOutNewModel.ListBean>> mMap;
    private List<Integer> mPositions;
    private Map<String, Integer> mIndexer;
    /**
     * Patterns for the format argument of prepareCityList. DATA_MONTH makes one section per month,
     * and DATA_DAY makes one per day.
     */
    public static final String DATA_MONTH = "yyyy年MM月";
    public static final String DATA_DAY = "yyyy年MM月dd日";

    private String DATAMODEL = DATA_DAY;

    public CommGroupData() {

        initList();
    }


    public List<MoneyInOutNewModel.ListBean> getmInfoList() {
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

    public Map<String, List<MoneyInOutNewModel.ListBean>> getmMap() {
        return mMap;
    }

    private void initList() {
        mInfoList = new ArrayList<MoneyInOutNewModel.ListBean>();
        mSections = new ArrayList<String>();
        mPositions = new ArrayList<Integer>();
        mIndexer = new HashMap<String, Integer>();
        mMap = new HashMap<String, List<MoneyInOutNewModel.ListBean>>();
    }


    /**
     * Parses add_time as "yyyy-MM-dd HH:mm:ss" and reformats it with DATAMODEL. An empty or
     * unparseable time yields "", so all such entries share a single "" section.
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
     * Sections and map are never cleared, so a second call adds to the earlier results; positions
     * are rebuilt for all sections on each call.
     * A null list leaves them unchanged, and the method always returns true.
     */
    public boolean prepareCityList(List<MoneyInOutNewModel.ListBean> mInfoList, String format) {
        // The format must be a valid SimpleDateFormat pattern, because getFirtSpell builds the
        // formatter outside its try block.
        DATAMODEL = format;
        this.mInfoList = mInfoList;
        String firstSpell;
        List<MoneyInOutNewModel.ListBean> list;

        if (mInfoList != null) {

            // Entries keep their input order inside each section. Sections follow first appearance
            // and are not sorted.
            for (MoneyInOutNewModel.ListBean mSetSortMode : this.mInfoList) {
                firstSpell = getFirtSpell(mSetSortMode.add_time);

                if (mSections.contains(firstSpell)) {
                    mMap.get(firstSpell).add(mSetSortMode);
                } else {
                    mSections.add(firstSpell);
                    list = new ArrayList<MoneyInOutNewModel.ListBean>();
                    list.add(mSetSortMode);
                    mMap.put(firstSpell, list);
                }


            }

            // Offsets count entries only, not header rows. Section sizes 3, 2 and 4 give positions
            // 0, 3 and 5.
            int lenth = 0;
            mPositions.clear();
            for (int i = 0; i < mSections.size(); i++) {

                mIndexer.put(mSections.get(i), lenth);
                mPositions.add(lenth);
                lenth += mMap.get(mSections.get(i)).size();
            }
        }

        return true;
    }

}
