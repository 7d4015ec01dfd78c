/*
 * Keyword search screen for share-to-earn goods, shown as a paged list that refreshes and loads
 * more pages. The search button, the keyboard search key and pull-to-refresh all reset PAGE to 0
 * and call search(). Load-more raises PAGE by one. search() sends the keyword to the presenter,
 * and the results come back through getGoodsList or addFootView, which read the same PAGE to
 * decide whether to replace or extend the list. Sharing takes two presenter round trips before the
 * share dialog opens. Tapping an item opens the detail screen.
 */
package cn.talrator.sharemoney.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.adapter.ShareMoneyFootView;
import cn.talrator.sharemoney.adapter.ShareMoneyFootViewViewBinder;
import cn.talrator.sharemoney.adapter.ShareMoneyGoodsListBinderViewBinder;
import cn.talrator.sharemoney.fragment.ShareMoneyHomeMvpView;
import cn.talrator.sharemoney.moudle.ShareMoneyCategory;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsInfo;
import cn.talrator.sharemoney.moudle.ShopBannerGoodsList;
import cn.talrator.sharemoney.presenter.ShareMoneyHomePersenter;
import cn.talrator.sharemoney.view.DialogShareMoneyShare;
import cn.talrator.utils.app.StringUtils;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ShareMoneySearchActivity extends BaseMVPActivity<ShareMoneyHomeMvpView, ShareMoneyHomePersenter> implements ShareMoneyHomeMvpView, ShareMoneyGoodsListBinderViewBinder.ShareMoneyGoodsListItemOnClicklistener {
  /**
   * Page size sent with every search request.
   */
  public static final int SIZE = 20;

  @BindView(R.id.sharemoney_recycle)
  RecyclerView mSharemoneyRecycle;
  @BindView(R.id.sharemoney_refreshLayout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.title_search)
  TextView sharemoney_title_search;
  @BindView(R.id.title_name)
  TextView sharemoney_title_name;
  @BindView(R.id.title_back)
  ImageView title_back;

  /**
   * The rows the adapter shows: the goods from goodsList, plus a footer object once no more pages
   * remain.
   */
  List<Object> items;
  /**
   * Every page of goods loaded so far for the current keyword; items is rebuilt from it.
   */
  List<ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX> goodsList;
  MultiTypeAdapter adapter;
  /**
   * Zero-based page number of the request in flight; the result callbacks read it to decide
   * between replace and append.
   */
  public int PAGE = 0;
  private DialogShareMoneyShare mShare;
  @BindView(R.id.edit_title_search)
  EditText sharemoney_edit_title_search;
  private String mShareMoneyCategoryId;
  private String mSencedShareMoneyCategoryId;

  @Override
  protected ShareMoneyHomePersenter createPresenter() {
    return new ShareMoneyHomePersenter(true);
  }

  @Override
  protected int setLayoutResID() {
    return R.layout.sharemoney_activity_goods_search;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // Both category ids are only passed on to the detail screen when an item is tapped.
    mSencedShareMoneyCategoryId = getIntent().getStringExtra("goodsCategoryId");
    mShareMoneyCategoryId = getIntent().getStringExtra("ShareMoneyCategoryId");
    items = new ArrayList<>();
    goodsList = new ArrayList<>();
    adapter = new MultiTypeAdapter();
    ShareMoneyGoodsListBinderViewBinder shareMoneyGoodsListBinderViewBinder = new ShareMoneyGoodsListBinderViewBinder();
    shareMoneyGoodsListBinderViewBinder.setShareMoneyGoodsListItemOnClicklistener(this);
    // Each row class needs its own binder; goods rows report taps and share clicks back to this
    // activity.
    adapter.register(ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX.class, shareMoneyGoodsListBinderViewBinder);
    adapter.register(ShareMoneyFootView.class, new ShareMoneyFootViewViewBinder());
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mSharemoneyRecycle.setLayoutManager(linearLayoutManager);
    mSharemoneyRecycle.setAdapter(adapter);
    mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
    mRefreshLayout.setEnableAutoLoadMore(true);

    setListener();
  }

  private void setListener() {
    title_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    sharemoney_title_name.setText("搜索商品");
    sharemoney_title_search.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        PAGE = 0;
        search();
      }
    });
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        PAGE = 0;
        search();
      }
    });
    mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        PAGE++;
        search();
      }
    });
    sharemoney_edit_title_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a search; returning false for other actions leaves
        // them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          PAGE = 0;
          search();
          return true;
        }
        return false;
      }
    });
  }

  private void search() {
    String keyword = sharemoney_edit_title_search.getText().toString();
    // For an empty keyword no request is sent, so both the refresh and the load-more indicators
    // are stopped here, or they would keep spinning. PAGE has still been raised by a load-more.
    if (StringUtils.isEmpty(keyword)) {
      showToast(R.string.no_write_query_keywords);
      mRefreshLayout.finishRefresh();
      mRefreshLayout.finishLoadMore();
    } else {
      QMUIKeyboardHelper.hideKeyboard(sharemoney_edit_title_search);
      mPresenter.getShareMoneyGoodsInfoNewList(PAGE, SIZE, keyword, "createddasc", "");
    }
  }

  @Override
  public void getGoodsList(List<ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX> goodsInfo) {
    // A null or empty page leaves the list as it is, but the indicator below is still stopped.
    // Example: page 0 returns 20 goods and page 1 returns 15, so goodsList holds 35 and items is
    // rebuilt with all 35.
    if (goodsInfo != null && goodsInfo.size() > 0) {
      items.clear();
      if (PAGE == 0) {
        goodsList.clear();
      }
      goodsList.addAll(goodsInfo);
      items.addAll(goodsList);
      adapter.setItems(items);
      adapter.notifyDataSetChanged();
    }
    // Page 0 came from a new search or a refresh, so the refresh indicator is closed; any later
    // page closes load-more.
    if (PAGE == 0) {
      mRefreshLayout.finishRefresh();
    } else {
      mRefreshLayout.finishLoadMore();
    }
  }

  @Override
  public void addFootView() {
    // On page 0 the search found nothing, so the rows are cleared and a toast is shown. On a later
    // page a bottom marker is added after the goods already loaded.
    if (goodsList != null && goodsList.size() > 0) {
      items.clear();
      if (PAGE == 0) {
        items.clear();
        showToast("暂未搜索到该商品,换个商品试试吧");
      } else {
        items.addAll(goodsList);
        items.add(new ShareMoneyFootView("我是有底线的"));
      }
    } else {
      if (PAGE == 0) {
        items.clear();
        showToast("暂未搜索到该商品,换个商品试试吧");
      } else {
        items.add(new ShareMoneyFootView("我是有底线的"));
      }
    }
    adapter.notifyDataSetChanged();
    // Turns off further load-more until a new search or refresh resets the state.
    mRefreshLayout.finishLoadMoreWithNoMoreData();
  }

  @Override
  public void getShareDataSuccess(ShareMoneyCategory data, ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX goodsInfo) {
    mPresenter.getStoreDataToShare(goodsInfo, data.shareLink, goodsInfo.shopId);
  }

  @Override
  public void getStoreDataToShareSuccess(ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX goodsInfo, String shareLink, String shareTitle, String shareImage) {
    // Last step: the shop's title, image and the share link go to the dialog, with a fixed
    // description text.
    share(shareTitle, "description", shareLink, shareImage, goodsInfo);
  }

  public void share(String title, String description, String thumbUrl, String shareimg, ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX goodsInfo) {
    // The dialog is built once and reused; later shares only swap its data.
    if (mShare == null) {
      mShare = new DialogShareMoneyShare(getContext(), title, shareimg, thumbUrl, description, goodsInfo);
      mShare.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
        }
      });
    } else {
      mShare.updateData(title, shareimg, thumbUrl, description, goodsInfo);
    }
    mShare.setCancelable(true);
    mShare.setCanceledOnTouchOutside(true);
    mShare.show();
  }

  @Override
  public void finish() {
    // Hides the soft keyboard before the screen closes.
    QMUIKeyboardHelper.hideKeyboard(sharemoney_edit_title_search);
    super.finish();
  }

  @Override
  public void OnShareClicklistener(ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX goodsInfo) {
    mPresenter.getShareData(goodsInfo);
  }

  @Override
  public void ItemOnClicklistener(ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX goodsInfo) {
    Intent intent = new Intent();
    // The two category ids received in init are passed on unchanged with the goods id.
    intent.putExtra("id", goodsInfo.id);
    intent.putExtra("goodsCategoryId", mSencedShareMoneyCategoryId);
    intent.putExtra("ShareMoneyCategoryId", mShareMoneyCategoryId);
    intent.setClass(getContext(), ShareMoneyGoodsDetileActivity.class);
    getContext().startActivity(intent);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // A share dialog that is still open is dismissed, so its window does not outlive the activity.
    if (mShare != null && mShare.isShowing()) {
      mShare.dismiss();
    }
    mShare = null;
  }

  /**
   * The category, banner and permission callbacks from the shared view interface are not used on
   * this screen.
   */
  @Override
  public void shareMoneyGoodsCategory(List<ShareMoneyCategory> data) {

  }

  @Override
  public void getBannerGoodsListSuccess(List<ShopBannerGoodsList.EmbeddedBean.GoodsListBean> data) {

  }

  @Override
  public void getUserPermiss(boolean havePermiss) {
  }
}
