/*
 * Finds the ten views that MoneyInAndOutInfoActivity uses by resource id, stores them in its
 * package-visible fields, and nulls them again on unbind. The one-argument constructor searches
 * from the activity's window decor view, so the layout must already be set as content. The
 * two-argument form accepts any root view. One instance binds one target, and unbind may run only
 * once.
 */
package cn.talrator.shop.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.shop.R;
import cn.talrator.shop.view.pullableview.PinnedHeaderListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoneyInAndOutInfoActivity_ViewBinding implements Unbinder {
  private MoneyInAndOutInfoActivity target;

  @UiThread
  public MoneyInAndOutInfoActivity_ViewBinding(MoneyInAndOutInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyInAndOutInfoActivity_ViewBinding(MoneyInAndOutInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view cannot be cast, with the
    // quoted field name in the message. For example, turning earnings_number into a non-TextView
    // in the layout fails here rather than at first use.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.Ly_title, "field 'mLlTitle'", RelativeLayout.class);
    // PinnedHeaderListView, SmartRefreshLayout and ErrorLayout are checked by class, so the layout
    // must declare these classes or their subclasses.
    target.mListviewPull = Utils.findRequiredViewAsType(source, R.id.listview_pull, "field 'mListviewPull'", PinnedHeaderListView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mErrorlayout = Utils.findRequiredViewAsType(source, R.id.errorlayout, "field 'mErrorlayout'", ErrorLayout.class);
    target.titleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'titleOperator'", TextView.class);
    target.earningsNumber = Utils.findRequiredViewAsType(source, R.id.earnings_number, "field 'earningsNumber'", TextView.class);
    target.earningsNumber2 = Utils.findRequiredViewAsType(source, R.id.earnings_number2, "field 'earningsNumber2'", TextView.class);
    target.mShopInOutMoneySumLin = Utils.findRequiredViewAsType(source, R.id.shop_in_out_money_sum_lin, "field 'mShopInOutMoneySumLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyInAndOutInfoActivity target = this.target;
    // target also serves as the bound flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity stops referencing views of the torn-down layout.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mLlTitle = null;
    target.mListviewPull = null;
    target.mLayoutRefresh = null;
    target.mErrorlayout = null;
    target.titleOperator = null;
    target.earningsNumber = null;
    target.earningsNumber2 = null;
    target.mShopInOutMoneySumLin = null;
  }
}
