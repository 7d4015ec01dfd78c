/*
 * Lets the user pick a head-office bank from a lettered list, with a grid of highlighted banks
 * above it, and returns the choice to the caller. onCreate binds the views and starts one
 * getBankInfo("0") request. When re_code is "0", filledData feeds the banks' stored first letters
 * to the side index, and setAdapter sorts the banks, adds the header grid and shows the list. A
 * tap on a list row or a grid cell puts the chosen BlankInfo in the result under "blank" with
 * result code 123 and finishes. onDestroy disposes the request if one is held.
 */
package cn.talrator.shop.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.network.RepositoryManager;
import cn.talrator.shop.R;
import cn.talrator.shop.activity.selectCity.CityAdapter;
import cn.talrator.shop.activity.selectCity.view.PinyinComparator2;
import cn.talrator.shop.activity.selectCity.view.PinyinUtils;
import cn.talrator.shop.activity.selectCity.view.SideBar;
import cn.talrator.shop.adapter.SortBlankAdapter;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.BlankInfo;
import cn.talrator.shop.model.CityModel;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talrator.utils.app.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlankSelectActivity extends Activity {

    private SideBar  sideBar;
    private TextView dialog;
    private ListView sortListView;
    private SortBlankAdapter adapter ;
    private ImageView title_back;
    private TextView mTvTitle;
    private List<BlankInfo> blankInfos2 = new ArrayList<>();
    public RepositoryManager mManager = MyApplication.getInstance().getRepositoryManager();
    private ShopApi        mApi;
    /**
     * Set in onSubscribe and disposed in onDestroy before super.onDestroy, so a late response is
     * dropped instead of reaching the views of a closing screen.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_select_blank_activity_main);
        mApi = mManager.obtainRetrofitService(ShopApi.class);
        QMUIStatusBarHelper.translucentAuto(this, getResources().getColor(R.color.main_color));
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    public List<CityModel> getCityModelListByJson(String json){

        try {
            return GsonUtil.fromJsonArray(json,CityModel[].class);
        } catch (Exception e) {
            return null;
        }
    }
    private void toSelectBank(){
        // Unlike the branch screen, the raw body is passed through unchanged and parsed in onNext
        // on the main thread.
        mApi.getBankInfo("0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Any parse failure is caught, printed and told in a toast, and the list
                        // stays as it was.
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // A re_code other than "0" is ignored silently: no toast and no list.
                            if (jsonObject.optString("re_code").equals("0")){
                                JSONArray jsonArray = jsonObject.optJSONObject("re_result").optJSONArray("data");
                                List<BlankInfo> bankInfoList = new ArrayList<>();
                                bankInfoList = GsonUtil.fromJsonArray(jsonArray.toString(),BlankInfo[].class);
                                // A null list from the Gson helper leaves the screen empty with no
                                // message.
                                if (bankInfoList !=null){
                                    blankInfos2 = filledData(bankInfoList);
                                    setAdapter();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.makeTextShort("加载银行失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("llll",e.toString());
                        ToastUtils.makeTextShort("加载银行失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private void initViews() {
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        // The letter index is shown here, unlike on the branch screen.
        sideBar.setVisibility(View.VISIBLE);
        dialog = (TextView) findViewById(R.id.dialog);
        mTvTitle = (TextView) findViewById(R.id.title_name);
        title_back = (ImageView) findViewById(R.id.title_back);
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        toSelectBank();
        initDatas();

        initEvents();
    }

    /**
     * Runs once per successful response; the header grid is built from the sorted list as it is at
     * that moment.
     */
    private void setAdapter() {
        // 根据a-z进行排序源数据
        Collections.sort(blankInfos2, new PinyinComparator2());
        adapter = new SortBlankAdapter(this, blankInfos2,"zonghang");
        // The header is added before setAdapter, so every list position is shifted by one relative
        // to the adapter.
        sortListView.addHeaderView(initHeadView());
        sortListView.setAdapter(adapter);
    }

    private void initEvents() {
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置右侧SideBar触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Touches on the index before the first response has arrived are ignored.
                if (adapter == null){
                    return;
                }
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // The +1 skips the header row; section position 0 selects list row 1, the
                    // first bank.
                    sortListView.setSelection(position + 1);
                }

            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the header row itself is ignored.
                if (position < sortListView.getHeaderViewsCount()) {
                    return;
                }
                //列表带有头部视图，位置需减一
                Intent intent=new Intent();
                // Tapping list position 3, for example, returns adapter item 2.
                intent.putExtra("blank",(BlankInfo) adapter.getItem(position - 1));
                setResult(123,intent);
                finish();
            }
        });

    }

    private void initDatas() {
        sideBar.setTextView(dialog);
    }

    /**
     * 初始化头部热门银行
     */
    private View initHeadView(){
        // Builds the hot-bank grid from the banks flagged top == 1, keeping their names and logos
        // in two parallel lists at matching indexes for CityAdapter.
        View view = this.getLayoutInflater().inflate(cn.talrator.shop.R.layout.shop_select_blank_headview, null);
        GridView gv_hot_city = (GridView) view.findViewById(R.id.gv_hot_city);
        final List<String> cityList = new ArrayList<>();
        List<String> cityImg = new ArrayList<>();
        for(int i = 0 ; i < blankInfos2.size() ; i++){
            if(blankInfos2.get(i).top == 1){
                cityList.add(blankInfos2.get(i).getBankName());
                cityImg.add(blankInfos2.get(i).getLogo());
            }
        }
        gv_hot_city.setAdapter(new CityAdapter(this.getApplicationContext(), cn.talrator.shop.R.layout.shop_blank_gridview_item,cityList,cityImg));
        gv_hot_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for(int i = 0 ; i < blankInfos2.size() ; i++){
                    // The grid position indexes cityList, and the bank is found again by comparing
                    // each bankName with that name.
                    if(blankInfos2.get(i).bankName.equals(cityList.get(position))){
                        Intent intent=new Intent();
                        intent.putExtra("blank",(Serializable) blankInfos2.get(i));
                        setResult(123,intent);
                        finish();
                    }
                }

            }
        });
        return view;
    }

    /**
     * 根据关键字过滤数据并更新ListView
     */
    private void filterData(String filterStr){
        List<BlankInfo> filterDateList = new ArrayList<>();
        if(TextUtils.isEmpty(filterStr)){
            filterDateList = blankInfos2;
        }else{
            filterDateList.clear();
            for(BlankInfo blankInfo : blankInfos2){
                String name = blankInfo.getBankName();
                if(name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 || PinyinUtils.getPingYin(name).toUpperCase()
                        .startsWith(filterStr.toString().toUpperCase() )){
                    filterDateList.add(blankInfo);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, new PinyinComparator2());
        adapter.updateListView(filterDateList);
    }


    /**
     * 收集首字母并设置到侧边栏
     */
    private List<BlankInfo> filledData(List<BlankInfo> date){
        // Unlike the branch screen, the items are returned as they are; the index letters come
        // from each item's stored firstLetter rather than from pinyin.
        List<String> mArstNametitle = new ArrayList<>();//创建 一个集合保存首字母

        for(int i=0; i<date.size(); i++){
            String sortString = date.get(i).getFirstLetter();

            // Each distinct letter is kept once, in order of first appearance, before sorting.
            if (!mArstNametitle.contains(sortString)){
                mArstNametitle.add(sortString);
            }

        }

        //对首字母进行排序
        Collections.sort(mArstNametitle);
        // An empty bank list leaves the side index with whatever it already showed.
        if (mArstNametitle.size()>0){
            sideBar.setIndexText(mArstNametitle);
        }
        return date;

    }
}
