/*
 * Search screen with a text box, hot keywords and the user's search history. Every search, whether
 * typed or tapped, goes to the presenter together with the "shopIds" value read from the launching
 * intent. Hot keywords are requested once in init and arrive through hotSearchList. History is
 * read from the presenter and rebuilt on each onResume, and both lists show their words as
 * tappable chips made by createNewFlexItemTextView.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.utils.app.DialogUtils;
import cn.talrator.utils.app.ViewUtils;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.R2;
import cn.talsavia.qiyegou.goods.presenter.SearchPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/QYG_Goods_Module/activity/goodsSearch")
public class SearchActivity extends BaseQYGActivity<SearchMvpView, SearchPresenter> implements SearchMvpView, View.OnClickListener {
    @BindView(R2.id.title_back)
    ImageButton mTitleBack;
    @BindView(R2.id.delete_text)
    ImageButton mDeleteText;
    @BindView(R2.id.edit_search)
    EditText mEditSearch;
    @BindView(R2.id.button_search)
    TextView mButtonSearch;
    @BindView(R2.id.tv_search_hot)
    TextView mTvSearchHot;
    @BindView(R2.id.fl_search_hot)
    QMUIFloatLayout mFlSearchHot;
    @BindView(R2.id.iv_del_search)
    ImageView mIvDelSearch;
    @BindView(R2.id.fl_search_history)
    QMUIFloatLayout mFlSearchHistory;
    @BindView(R2.id.rl_search_history)
    RelativeLayout mRlSearchHistory;

    /**
     * Shop filter taken from the intent extra "shopIds" and passed unchanged to each presenter
     * search.
     */
    String mShopIds;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_search_purchase;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mShopIds = getIntent().getStringExtra("shopIds");
        mIvDelSearch.setOnClickListener(this);
        mDeleteText.setOnClickListener(this);
        mButtonSearch.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, with surrounding spaces
                // trimmed. Returning false leaves the event to default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.search(mEditSearch.getText().toString().trim(),mShopIds);
                }
                return false;
            }
        });
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed length decides, so text made only of spaces hides the clear and
                // search buttons.
                if (mEditSearch.getText().toString().trim().length() > 0) {
                    mDeleteText.setVisibility(View.VISIBLE);
                    mButtonSearch.setVisibility(View.VISIBLE);
                } else {
                    mDeleteText.setVisibility(View.GONE);
                    mButtonSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Hot keywords are fetched once per creation, whereas history is reloaded in onResume.
        mPresenter.getHotSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so searches made after leaving this screen show up on return.
        // Clearing the layout first avoids duplicate chips.
        ArrayList<String> searchHistory = mPresenter.getSearchHistory();
        mFlSearchHistory.removeAllViews();
        for (int i = 0; i < searchHistory.size(); i++) {
            mFlSearchHistory.addView(createNewFlexItemTextView(searchHistory.get(i)));
        }
        // The history section is shown or hidden according to whether the list is empty.
        mRlSearchHistory.setVisibility(ViewUtils.isGone(searchHistory.size() == 0));
    }

    private View createNewFlexItemTextView(final String keyword) {
        final TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setText(keyword);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setBackgroundResource(R.drawable.qyg_search_button);
        int padding_h = QMUIDisplayHelper.dp2px(this, 8);
        int padding_v = (int) (padding_h * 1.2);
        // Start and end padding is 1.2 times top and bottom, truncated: at density 2, 8dp is 16px,
        // so the sides get (int) 19.2 = 19px.
        ViewCompat.setPaddingRelative(textView, padding_v, padding_h, padding_v, padding_h);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a chip searches its exact text, without trimming.
                mPresenter.search(textView.getText().toString(),mShopIds);
            }
        });
        return textView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (v.getId() == R.id.button_search) {
            mPresenter.search(mEditSearch.getText().toString().trim(),mShopIds);
        } else if (v.getId() == R.id.delete_text) {
            // Clearing the text also fires the text watcher, which hides this button and the
            // search button.
            mEditSearch.setText("");
        } else if (v.getId() == R.id.iv_del_search) {
            DialogUtils dialogUtils = new DialogUtils(this, R.string.qyg_hint_delete_search);
            dialogUtils.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    // On confirm, history is cleared in the presenter and the chips and section
                    // are removed at once, without waiting for onResume.
                    mPresenter.clearSearchHistory();
                    mFlSearchHistory.removeAllViews();
                    mRlSearchHistory.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void hotSearchList(List<String> hot) {
        // A null or empty list hides the hot-search label. Otherwise the old chips are removed
        // before one chip per keyword is added.
        if (hot != null && hot.size() > 0) {
            mTvSearchHot.setVisibility(View.VISIBLE);
            mFlSearchHot.removeAllViews();
            for (int i = 0; i < hot.size(); i++) {
                mFlSearchHot.addView(createNewFlexItemTextView(hot.get(i)));
            }
        } else {
            mTvSearchHot.setVisibility(View.GONE);
        }
    }

}
