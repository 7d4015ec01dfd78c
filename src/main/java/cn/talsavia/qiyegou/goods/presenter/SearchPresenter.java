/*
 * Backs the search screen: it loads hot search words, reads and clears the search history kept in
 * preferences, and opens the results for a keyword. search records each non-empty keyword in the
 * history. It then starts SearchResultActivity with the keyword and shop ids as extras.
 */
package cn.talsavia.qiyegou.goods.presenter;

import android.content.Intent;
import android.text.TextUtils;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.activity.SearchMvpView;
import cn.talsavia.qiyegou.goods.activity.SearchResultActivity;
import cn.talsavia.qiyegou.goods.api.GoodsApi;
import cn.talsavia.qiyegou.goods.model.HotSearch;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BaseQYGPresenter<SearchMvpView> {
    private GoodsApi mGoodsApi;

    public SearchPresenter() {
        super();
        mGoodsApi = mManager.obtainRetrofitService(GoodsApi.class);
    }

    public void getHotSearch() {
        mGoodsApi.getHotSearch().compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<List<HotSearch>>() {
            @Override
            public void onHandleSuccess(List<HotSearch> t) {
                // Only the word of each hot search entry is passed on. An error gives the view
                // null.
                List<String> hotSearch = new ArrayList<>();
                for (HotSearch hs : t) {
                    hotSearch.add(hs.getHotSearchWord());
                }
                mMvpView.hotSearchList(hotSearch);
            }

            @Override
            public void onHandleError(String message, boolean isNetworkError) {
                mMvpView.hotSearchList(null);
            }
        });
    }


    public ArrayList<String> getSearchHistory() {
        return mPreferences.getSearchHistory();
    }

    /**
     * Clears the history by storing an empty list.
     */
    public void clearSearchHistory() {
        mPreferences.setSearchHistory(new ArrayList<String>());
    }

    public void search(String keyword, String shopIds) {
        // An empty or null keyword only shows the prompt toast and records nothing.
        if (TextUtils.isEmpty(keyword)) {
            mMvpView.showToast(R.string.qyg_not_write_the_search_keywords);
        } else {
            // The keyword is saved to the history before the result screen is started.
            mPreferences.setSearchHistory(keyword);
            Intent intent = new Intent(mMvpView.getContext(), SearchResultActivity.class);
            intent.putExtra("words", keyword);
            intent.putExtra("shopIds", shopIds);
            mMvpView.getContext().startActivity(intent);
        }
    }
}
