/*
 * Lists the cities fetched by ShopApi.shopGetCity under their upper-case pinyin initials, with a
 * SideBar for jumping between groups. onCreate wires the views and listeners, then calls
 * loadCities. The request runs on the io scheduler and its answer arrives on the main thread.
 * setCities then builds the sorted list and the distinct initials, replaces the cities field,
 * feeds the side bar and refreshes the adapter. The inner adapter reads the cities field directly,
 * so replacing that field and then calling notifyDataSetChanged is how new data reaches the list.
 */
package cn.talrator.shop.activity.selectCity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.shop.R;
import cn.talrator.shop.activity.selectCity.view.CitySortModel;
import cn.talrator.shop.activity.selectCity.view.PinyinComparator;
import cn.talrator.shop.activity.selectCity.view.PinyinUtils;
import cn.talrator.shop.activity.selectCity.view.SideBar;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.CityModelNew;
import cn.talrator.shop.model.CityModelNewOut;
import cn.talrator.utils.app.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * City picker of the withdrawal-account form: the cities (region level 2) sorted by pinyin with a
 * letter side bar. The chosen name goes back with result code 1 in extra "city".
 */
public class CitySelectActivity extends Activity {

    private SideBar sideBar;
    private ListView sortListView;
    private CityListAdapter adapter;
    private List<CitySortModel> cities = new ArrayList<>();
    private ShopApi mApi;
    private Disposable mCityDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_select_blank_activity_main);
        // The Retrofit service must exist before loadCities runs at the end of onCreate.
        mApi = MyApplication.getInstance().getRepositoryManager().obtainRetrofitService(ShopApi.class);
        ((TextView) findViewById(R.id.title_name)).setText("选择城市");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        // The side bar shows the letter under the finger in this overlay TextView.
        sideBar.setTextView((TextView) findViewById(R.id.dialog));
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        adapter = new CityListAdapter();
        sortListView.setAdapter(adapter);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Jumps to the first city of the touched letter; a letter with no city leaves the
                // list where it is.
                int position = adapter.getPositionForLetter(s);
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes the same sorted list the adapter draws, so the returned name
                // matches the tapped row.
                intent.putExtra("city", cities.get(position).getName());
                setResult(1, intent);
                finish();
            }
        });
        loadCities();
    }

    @Override
    protected void onDestroy() {
        if (mCityDisposable != null) {
            mCityDisposable.dispose();
        }
        super.onDestroy();
    }

    private void loadCities() {
        mApi.shopGetCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<CityModelNewOut>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the disposable lets onDestroy cancel a request still in flight,
                        // so a late answer does not touch a finished activity.
                        mCityDisposable = d;
                    }

                    @Override
                    public void onNext(BaseEntity<CityModelNewOut> entity) {
                        CityModelNewOut out = entity.getData();
                        // A missing data, _embedded or content leaves the list as it was, with no
                        // message, whereas a failed request shows a toast.
                        if (out == null || out._embedded == null || out._embedded.content == null) {
                            return;
                        }
                        setCities(out._embedded.content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse failure the stack trace is logged and the list
                        // keeps whatever it showed.
                        e.printStackTrace();
                        ToastUtils.makeTextShort("加载城市失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void setCities(List<CityModelNew> list) {
        List<CitySortModel> sorted = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        for (CityModelNew city : list) {
            CitySortModel model = new CitySortModel();
            model.setName(city.name);
            String pinyin = PinyinUtils.getPingYin(city.name);
            // The initial is the first pinyin character upper-cased. Anything outside A–Z,
            // including empty pinyin, falls under "#". For example, a name whose pinyin starts
            // with "s" goes under "S".
            String letter = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";
            model.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
            // Keeps letters distinct, one entry per initial.
            if (!letters.contains(model.getSortLetters())) {
                letters.add(model.getSortLetters());
            }
            sorted.add(model);
        }
        // The order comes from PinyinComparator. The header logic in getView and
        // getPositionForLetter expects the cities of one letter to end up next to each other.
        Collections.sort(sorted, new PinyinComparator());
        // Strings sort by character code, so "#" (0x23) comes before "A" and leads the side bar.
        Collections.sort(letters);
        cities = sorted;
        sideBar.setIndexText(letters);
        adapter.notifyDataSetChanged();
    }

    private class CityListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A linear scan that returns the first index with the letter, or -1 if none has it.
         * getView calls it once per bound row.
         */
        int getPositionForLetter(String letter) {
            for (int i = 0; i < cities.size(); i++) {
                if (cities.get(i).getSortLetters().equals(letter)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(CitySelectActivity.this).inflate(R.layout.shop_item_select_city, parent, false);
            }
            CitySortModel model = cities.get(position);
            TextView letter = (TextView) view.findViewById(R.id.tv_catagory);
            // The letter header shows only on the first row of its group. For rows B, B, C, rows 0
            // and 2 show it and row 1 hides it.
            boolean first = position == getPositionForLetter(model.getSortLetters());
            letter.setVisibility(first ? View.VISIBLE : View.GONE);
            letter.setText(model.getSortLetters());
            ((TextView) view.findViewById(R.id.tv_city_name)).setText(model.getName());
            return view;
        }
    }
}
