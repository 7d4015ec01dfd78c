/*
 * Connects each view field of OrderSearchActivity to the view with the matching id in a root view,
 * and clears those fields again. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any given root. unbind can succeed only once per
 * binding.
 */
package cn.talrator.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.order.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    // Uses the whole window's decor view as the search root, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mIvSheach = Utils.findRequiredViewAsType(source, R.id.iv_sheach, "field 'mIvSheach'", ImageView.class);
    target.mEditTitleSearch = Utils.findRequiredViewAsType(source, R.id.edit_title_search, "field 'mEditTitleSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mErrorlayout = Utils.findRequiredViewAsType(source, R.id.errorlayout, "field 'mErrorlayout'", ErrorLayout.class);
    target.mRlSearchZiying = Utils.findRequiredViewAsType(source, R.id.rl_search_ziying, "field 'mRlSearchZiying'", RelativeLayout.class);
    target.mRlSearchFenxiang = Utils.findRequiredViewAsType(source, R.id.rl_search_fenxiang, "field 'mRlSearchFenxiang'", RelativeLayout.class);
    target.mLlSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'mLlSearchType'", RelativeLayout.class);
    target.mRlSearchDingdanButton = Utils.findRequiredViewAsType(source, R.id.rl_search_dingdan_button, "field 'mRlSearchDingdanButton'", RelativeLayout.class);
    target.mTvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'mTvSearchText'", TextView.class);
    target.mRlSearchDingdanNoData = Utils.findRequiredViewAsType(source, R.id.rl_search_dingdan_no_data, "field 'mRlSearchDingdanNoData'", RelativeLayout.class);
    target.mIvSearchFenxiang = Utils.findRequiredViewAsType(source, R.id.iv_search_fenxiang, "field 'mIvSearchFenxiang'", ImageView.class);
    target.mFlSearchData = Utils.findRequiredViewAsType(source, R.id.fl_search_data, "field 'mFlSearchData'", FrameLayout.class);
    target.mTvCanle = Utils.findRequiredViewAsType(source, R.id.tv_canle, "field 'mTvCanle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws here instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the activity holding no references to its views.
    target.mTitleBack = null;
    target.mIvSheach = null;
    target.mEditTitleSearch = null;
    target.mRecyclerView = null;
    target.mErrorlayout = null;
    target.mRlSearchZiying = null;
    target.mRlSearchFenxiang = null;
    target.mLlSearchType = null;
    target.mRlSearchDingdanButton = null;
    target.mTvSearchText = null;
    target.mRlSearchDingdanNoData = null;
    target.mIvSearchFenxiang = null;
    target.mFlSearchData = null;
    target.mTvCanle = null;
  }
}
