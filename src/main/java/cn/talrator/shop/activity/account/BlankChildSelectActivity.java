/*
 * Shows the branches of one bank in one city and returns the tapped branch to the caller. onCreate
 * reads the bank id and city name from the launching intent and trims a trailing 市 or 省 from the
 * city. initViews then binds the views and starts the request. The response is parsed off the main
 * thread into BlankInfo items; filledData copies them with their pinyin first letters, and
 * setAdapter sorts and shows them. A tap on a row puts that BlankInfo in the result intent under
 * "blank" with result code 456 and finishes, and onDestroy disposes a pending request.
 */
package cn.talrator.shop.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.network.RepositoryManager;
import cn.talrator.shop.R;
import cn.talrator.shop.activity.selectCity.view.PinyinComparator2;
import cn.talrator.shop.activity.selectCity.view.PinyinUtils;
import cn.talrator.shop.activity.selectCity.view.SideBar;
import cn.talrator.shop.adapter.SortBlankAdapter;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.BlankInfo;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.QMUIStatusBarHelper;
import cn.talrator.utils.app.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlankChildSelectActivity extends Activity {

    private SideBar  sideBar;
    private TextView dialog;
    private ListView sortListView;
    private SortBlankAdapter adapter ;
    private ImageView title_back;
    private TextView mTvTitle;
    private List<BlankInfo> blankInfos2 = new ArrayList<>();
    private List<BlankInfo> blankInfos3 = new ArrayList<>();
    public RepositoryManager mManager = MyApplication.getInstance().getRepositoryManager();
    private Disposable disposable;
    /**
     * Both come from the intent extras "bankId" and "cityName" and are sent as the query of
     * getBankInfo.
     */
    private String bankId = "",city = "";
    private ShopApi        mApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_select_blank_activity_main);
        mApi =mManager.obtainRetrofitService(ShopApi.class);
        QMUIStatusBarHelper.translucentAuto(this, getResources().getColor(R.color.main_color));
        Intent intent = getIntent();
        bankId = intent.getStringExtra("bankId");
        city = intent.getStringExtra("cityName");
        // Only one trailing character is removed, so a city name such as "广州市" is sent as "广州".
        if(city.endsWith("市") || city.endsWith("省")){
            city = city.substring(0,city.length() - 1);
        }
        initViews();
    }
    private void toSelectBank(){

        // The map step runs on the io scheduler together with the network call, so JSON parsing
        // stays off the main thread; only onNext and onError run on the main thread.
        mApi.getBankInfo(city,bankId)
                .map(new Function<ResponseBody, List<BlankInfo>>() {
                    @Override
                    public List<BlankInfo> apply(ResponseBody result) throws Exception {
                        JSONObject jsonObject = new JSONObject(result.string());
                        // A re_code other than "0" throws, which ends the stream in onError and
                        // shows the load-failure toast instead of a list.
                        if (jsonObject.optString("re_code").equals("0")){
                            JSONArray jsonArray = jsonObject.optJSONObject("re_result").optJSONArray("data");
                            // An empty data array yields an empty list without calling the Gson
                            // helper, so onNext still runs and shows the no-branch toast.
                            if (jsonArray.length()!=0){
                                return GsonUtil.fromJsonArray(jsonArray.toString(),BlankInfo[].class);
                            }else{
                                return new ArrayList<>();
                            }
                        }else{
                            throw new IllegalStateException("re_code " + jsonObject.optString("re_code"));
                        }
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BlankInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the request if the screen closes before the
                        // response arrives.
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<BlankInfo> bankInfos) {
                        // The empty list still goes through filledData and setAdapter, so the
                        // screen shows an empty list rather than keeping an old one.
                        if (bankInfos.isEmpty()){
                            ToastUtils.makeTextShort("没有找到支行");
                        }
                        blankInfos2 = filledData(bankInfos);
                        setAdapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.makeTextShort("加载支行失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private void initViews() {
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        // The letter index is hidden on this screen, though filledData still feeds it the letters
        // it finds.
        sideBar.setVisibility(View.GONE);
        dialog = (TextView) findViewById(R.id.dialog);
        mTvTitle = (TextView) findViewById(R.id.title_name);
        mTvTitle.setText("选择支行");
        title_back = (ImageView) findViewById(R.id.title_back);
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        // The response is delivered later through the main-thread scheduler, so the listeners set
        // in initEvents are in place before setAdapter runs.
        toSelectBank();
        initDatas();

        initEvents();
    }

    /**
     * Sorts blankInfos2 in place with PinyinComparator2 and builds a new adapter in "zhihang" mode
     * each time a response arrives.
     */
    private void setAdapter() {
        // 根据a-z进行排序源数据
        Collections.sort(blankInfos2, new PinyinComparator2());
        adapter = new SortBlankAdapter(this, blankInfos2,"zhihang");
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
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                // This list has no header view, so the click position indexes the adapter
                // directly.
                intent.putExtra("blank",(BlankInfo) adapter.getItem(position));
                // Result code 456 differs from the 123 returned by BlankSelectActivity for a
                // head-office bank.
                setResult(456,intent);
                finish();
            }
        });

    }

    private void initDatas() {
        sideBar.setTextView(dialog);
    }

    /**
     * 为ListView填充数据
     */
    private List<BlankInfo> filledData(List<BlankInfo> date){
        // Builds fresh BlankInfo copies that hold only the name, id, bank number, display name and
        // first letter; other fields of the parsed items are not carried over.
        List<BlankInfo> mSortList = new ArrayList<>();
        List<String> mArstNametitle = new ArrayList<>();//创建 一个集合保存首字母

        for(int i=0; i<date.size(); i++){
            BlankInfo blankInfo = new BlankInfo();
            blankInfo.setBankName(date.get(i).getBankName());
            blankInfo.setId(date.get(i).getId());
            blankInfo.setBankNumber(date.get(i).getBankNumber());
            blankInfo.setDisplayBankName(date.get(i).getDisplayBankName());
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(date.get(i).getDisplayBankName());//获取银行名称全拼
            String sortString = pinyin.substring(0, 1).toUpperCase();//截取拼音首字母并转成大写

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                blankInfo.setFirstLetter(sortString.toUpperCase());
                // 保存首字母
                if(!mArstNametitle.contains(sortString)){
                    mArstNametitle.add(sortString);
                }
            }
            mSortList.add(blankInfo);
        }

        //对首字母进行排序
        Collections.sort(mArstNametitle);
        sideBar.setIndexText(mArstNametitle);
        return mSortList;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
