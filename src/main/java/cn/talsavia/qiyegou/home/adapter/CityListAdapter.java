/*
 * Backs a city-picker list: the constructor inserts a locate row and a hot-cities row into the
 * given city list, sorts it with PinyinComparator, and records where each first letter starts, so
 * an index bar can jump using getSections and getLetterPosition. getView draws three row kinds
 * chosen by position alone. Position 0 shows the locate state held in locateState, city and
 * cityCode. Position 1 shows a grid of the cities flagged hot. Every later position shows a city
 * name, with a letter header when its first letter differs from the row above. updateLocateState
 * changes the locate state and redraws, and clicks go out through the OnCityClickListener given to
 * setOnCityClickListener.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.City;
import cn.talsavia.qiyegou.home.utils.PinyinComparator;
import cn.talsavia.qiyegou.home.utils.PinyinUtils;
import cn.talsavia.qiyegou.home.view.WrapHeightGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    /**
     * Must match the range of getItemViewType, which returns 0, 1 or 2.
     */
    private static final int VIEW_TYPE_COUNT = 3;
    /**
     * Maps a first letter to the index of the first sorted entry with that letter; the indexes
     * count the two inserted rows, so they are list positions.
     */
    private ArrayMap<String, Integer> letterIndexes;//首字母出现的位置
    /**
     * Starts at 111 (locating), so the first locate row shows the spinner; 888 and 666 are the
     * other states getView handles.
     */
    private int locateState = 111;//定位状态

    /**
     * Cities whose getIsHot is true, filled once in the constructor and shown in the hot row's
     * grid.
     */
    private List<City> locationVillages = new ArrayList<>();
    private Context mContext;
    /**
     * Distinct first letters in sorted order, returned by getSections.
     */
    private List<String> pinyin = new ArrayList<>();
    private LayoutInflater inflater;

    private OnCityClickListener onCityClickListener;

    /**
     * The list the adapter reads for count, items and rows; when non-null it is the same object
     * the constructor inserts into and sorts.
     */
    private List<City> mCity;

    /**
     * Name and code of the located city, shown and sent on click only when locateState is 888.
     */
    private String city = "", cityCode = "";

    /**
     * Rotation animator of the current locate row, kept so it can be cancelled before a new one
     * starts or the state changes.
     */
    private ObjectAnimator anim;

    public CityListAdapter(Context context, List<City> citylist) {
        mContext = context;
        // mCity is assigned before the null check, so a null argument leaves mCity null and
        // getCount returns 0, while the constructor works on a new local list.
        mCity = citylist;
        inflater = LayoutInflater.from(context);
        if (citylist == null) {
            citylist = new ArrayList<>();
        }
        //输入定位Item
        citylist.add(0, new City("0", "0", "定位"));
        citylist.add(1, new City("1", "1", "热门"));
        //数据排序
        Collections.sort(citylist, new PinyinComparator());
        int size = citylist.size();
        letterIndexes = new ArrayMap<>();
        // Compares each entry's first letter with the one before it; e.g. entries whose first
        // letters run A, A, B from index 5 put A→5 and B→7 and append A then B to pinyin.
        for (int i = 0; i < size; i++) {
            //当前拼音
            String currentPinyin = PinyinUtils.getFirstLetter(citylist.get(i).getCityPinYin());
            //上一个拼音
            String previousPinyin = i > 0 ? PinyinUtils.getFirstLetter(citylist.get(i - 1).getCityPinYin()) : "";

            // Only the first entry of each run of equal letters is recorded, so letterIndexes and
            // pinyin hold no duplicates for adjacent runs.
            if (!TextUtils.equals(currentPinyin, previousPinyin)) {
                //添加拼音
                letterIndexes.put(currentPinyin, i);
                pinyin.add(currentPinyin);
            }
        }

        // Hot cities are collected after sorting, so the grid follows the sorted order.
        for (City city : citylist) {
            if (city.getIsHot()) {
                locationVillages.add(city);
            }
        }
    }

    public List<String> getSections() {
        return pinyin;
    }


    /**
     * Empties the hot list and stops the spinner; nothing is redrawn here, so the hot row changes
     * only when getView next draws position 1.
     */
    public void clearAll() {
        locationVillages.clear();
        if (anim != null) {
            anim.cancel();
        }
    }

    /**
     * Sets the located name and code together with the state, and cancels the running spinner
     * before notifyDataSetChanged so getView starts a new one only if the state is 111.
     */
    public void updateLocateState(int state, String city, String code) {
        this.city = city;
        this.cityCode = code;
        if (anim != null) {
            anim.cancel();
        }
        locateState = state;
        notifyDataSetChanged();
    }

    /**
     * Changes only the state and keeps the last city and cityCode.
     */
    public void updateLocateState(int state) {
        if (anim != null) {
            anim.cancel();
        }
        locateState = state;
        notifyDataSetChanged();
    }

    /**
     * onLocateClick asks the host to locate again; onCityClick carries the chosen name and code.
     */
    public interface OnCityClickListener {
        void onLocateClick();//定位

        void onCityClick(String name, String cityCode);//选择城市
    }

    /**
     * Returns the position where the letter's section begins, or -1 when no entry starts with that
     * letter, so callers must check before scrolling.
     */
    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer.intValue();
    }

    @Override
    public int getCount() {
        return mCity == null ? 0 : mCity.size();
    }

    @Override
    public City getItem(int i) {
        // Expects a position below getCount; a null list yields null.
        return mCity == null ? null : mCity.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids change when the list changes.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 map to their own types; every other position maps to type 2.
        return position < 2 ? position : 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        switch (getItemViewType(position)) {
            case 0://定位Item
                // Locate and hot rows are inflated fresh on every call and ignore convertView, so
                // they carry no state from earlier binds.
                view = inflater.inflate(R.layout.qyg_item_locate_city, parent, false);
                final ImageView tv_locating = (ImageView) view.findViewById(R.id.image);
                TextView tvLocatedRetry = (TextView) view.findViewById(R.id.tv_located_retry);
                final TextView tvLocatedCity = (TextView) view.findViewById(R.id.tv_located_city);

                switch (locateState) {
                    case 111://正在定位
                        tvLocatedCity.setText("正在定位...");
                        tvLocatedCity.setEnabled(false);
                        // Cancelled before replacing, so at most one rotation animator is held;
                        // each redraw while locating restarts the spin on the new view.
                        if (anim != null) {
                            anim.cancel();
                        }
                        // One full turn per 1000 ms, repeated until a later bind,
                        // updateLocateState or clearAll cancels it.
                        anim = ObjectAnimator.ofFloat(tv_locating, "rotation", 0f, 360f);
                        anim.setDuration(1000);
                        anim.setRepeatCount(ValueAnimator.INFINITE);
                        anim.start();
                        break;
                    case 888://定位成功
                        tvLocatedCity.setText(city);
                        tvLocatedCity.setEnabled(true);
                        break;
                    case 666://定位失败
                        tvLocatedCity.setEnabled(false);
                        tvLocatedCity.setText("定位失败");
                        break;
                }

                // The retry text and the icon both ask for a new location, whatever the state.
                tvLocatedRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onLocateClick();
                        }
                    }
                });
                tv_locating.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onLocateClick();
                        }
                    }
                });
                // Acts by state: failure (666) retries locating, success (888) selects the located
                // city, and while locating (111) it does nothing.
                tvLocatedCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (locateState == 666) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onLocateClick();
                            }
                        } else if (locateState == 888) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onCityClick(city, cityCode);
                            }
                        }
                    }
                });
                break;
            case 1://热门城市Item
                view = inflater.inflate(R.layout.qyg_item_hot_city, parent, false);
                TextView tvHot = (TextView) view.findViewById(R.id.ll_hot_view);
                WrapHeightGridView gvHotCity = (WrapHeightGridView) view.findViewById(R.id.gridview_hot_city);
                // With no hot cities, the title and the grid are both hidden, so the row takes no
                // height.
                if (locationVillages.isEmpty()) {
                    tvHot.setVisibility(View.GONE);
                    gvHotCity.setVisibility(View.GONE);
                } else {
                    tvHot.setVisibility(View.VISIBLE);
                    gvHotCity.setVisibility(View.VISIBLE);
                    // A new grid adapter is built on each draw over the shared locationVillages
                    // list.
                    final HotCityGridAdapter hotCityGridAdapter = new HotCityGridAdapter(mContext, locationVillages);
                    gvHotCity.setAdapter(hotCityGridAdapter);
                    gvHotCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (onCityClickListener != null) {
                                // Looks the city up by grid position in the hot adapter, not in
                                // the outer list.
                                onCityClickListener.onCityClick(hotCityGridAdapter.getItem(position).getCityName(), hotCityGridAdapter.getItem(position).getCityCode());
                            }
                        }
                    });
                }

                break;
            case 2:
                // City rows are recycled, with their views cached in a CityViewHolder stored as
                // the view tag.
                final CityViewHolder holder;
                if (view == null) {
                    view = inflater.inflate(R.layout.qyg_item_city_listview, parent, false);
                    holder = new CityViewHolder();
                    holder.letter = (TextView) view.findViewById(R.id.tv_item_city_listview_letter);
                    holder.name = (TextView) view.findViewById(R.id.tv_item_city_listview_name);
                    view.setTag(holder);
                } else {
                    holder = (CityViewHolder) view.getTag();
                }

                // Always true for type 2, whose positions start at 2, so position - 1 is a valid
                // index.
                if (position >= 1) {
                    final String city = mCity.get(position).getCityName();
                    holder.name.setText(city);
                    //取出当前的拼音
                    String currentPinyin = PinyinUtils.getFirstLetter(mCity.get(position).getCityPinYin());
                    //取出上一个拼音
                    String previousPinyin = PinyinUtils.getFirstLetter(mCity.get(position - 1).getCityPinYin());
                    // A header shows only where the first letter changes; e.g. rows with first
                    // letters A, A, B show A above the first row, nothing above the second and B
                    // above the third.
                    if (!TextUtils.equals(currentPinyin, previousPinyin)) {
                        //首字母，展示
                        holder.letter.setVisibility(View.VISIBLE);
                        holder.letter.setText(currentPinyin);
                    } else {
                        //不是首字母，隐藏
                        holder.letter.setVisibility(View.INVISIBLE);
                    }
                    // The listener is replaced on every bind, so a recycled row reports its
                    // current position; the code is read from mCity at click time.
                    holder.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onCityClick(city, mCity.get(position).getCityCode());
                            }
                        }
                    });

                }

                break;
        }
        return view;
    }

    public void setOnCityClickListener(OnCityClickListener onClickListener) {
        this.onCityClickListener = onClickListener;
    }

    /**
     * 城市ViewHolder
     */
    public static class CityViewHolder {
        TextView letter;
        TextView name;
    }
}
