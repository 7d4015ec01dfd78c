/*
 * Shows a shop's earnings for a date range, by default from the first day of the current month to
 * now. init wires the clicks and sets startDate and endDate; updateData then shows the range and
 * asks the presenter for earnings. The presenter answers through the ProfitStatisticsMvpView
 * callbacks, which fill the per-user row, the nearby-goods row, the animated total and the
 * commission list. Picking a new range in the calendar dialog rewrites both dates and repeats the
 * same request. Other clicks navigate to reward, share and promotion screens.
 */
package cn.talrator.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.adapter.CommissionAdapter;
import cn.talrator.shop.model.Commission;
import cn.talrator.shop.model.CommissionNew;
import cn.talrator.shop.model.InviteCountModel;
import cn.talrator.shop.model.KCalendarConfig;
import cn.talrator.shop.model.LeagueAwardBean;
import cn.talrator.shop.model.ToJoinEarningModel;
import cn.talrator.shop.presenter.ProfitStatisticsPresenter;
import cn.talrator.shop.utils.CalendarManger;
import cn.talrator.shop.utils.Operation;
import cn.talrator.utils.app.TimeUtil;
import cn.talrator.utils.view.RiseNumberTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

@Route(path = "/ShopModule/activity/profitStatistics")
public class ProfitStatisticsActivity extends BaseMVPActivity<ProfitStatisticsMvpView, ProfitStatisticsPresenter> implements View.OnClickListener, ProfitStatisticsMvpView {

  @BindView(R2.id.title_back)
  ImageView mTitleBack;
  @BindView(R2.id.rv_list)
  RecyclerView mRvList;
  @BindView(R2.id.tv_total_earnings)
  RiseNumberTextView mTvTotalEarnings;
  @BindView(R2.id.tv_user_earnings_proportion)
  TextView mTvUserEarningsProportion;
  @BindView(R2.id.tv_user_nmber)
  TextView mTvUserNmber;
  @BindView(R2.id.tv_user_earnings)
  TextView mTvUserEarnings;
  @BindView(R2.id.tv_ambitus_commodity_earnings_proportion)
  TextView mTvAmbitusCommodityEarningsProportion;
  @BindView(R2.id.tv_ambitus_commodity_money)
  TextView mTvAmbitusCommodityMoney;
  @BindView(R2.id.tv_ambitus_commodity_money_earnings)
  TextView mTvAmbitusCommodityMoneyEarnings;
  @BindView(R2.id.tv_hint)
  TextView mTvHint;
  private CommissionAdapter mAdapter;
  @BindView(R2.id.ll_chooe_time_root)
  ImageView mLlChooeTimeRoot;
  @BindView(R2.id.tv_time)
  TextView mTvTime;
  @BindView(R2.id.rl_group_money_root)
  RelativeLayout mRlGroupMoneyRoot;
  @BindView(R2.id.tv_group_money)
  TextView mTvGroupMoney;
  @BindView(R2.id.rl_share_money_root)
  RelativeLayout mRlShareMoneyRoot;
  @BindView(R2.id.tv_share_money)
  TextView mTvShareMoney;
  @BindView(R2.id.tv_tuiguang)
  TextView mTvTuiguang;
  private String mShopName;
  /**
   * Range bounds that are passed to the presenter and shown in mTvTime. The empty starting values
   * keep lodData from sending anything until init fills them.
   */
  private String startDate = "", endDate = "";
  @BindView(R2.id.rl_brand_root)
  RelativeLayout mRlBrandRoot;
  @BindView(R2.id.iv_click)
  ImageView mIvClick;
  private boolean flag = true;

  @Override
  protected int setLayoutResID() {
    return R.layout.shop_activity_profit_statistics;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    initView();
    startDate = getNowMothStartTime();
    endDate = TimeUtil.getNowTime();
    // The shop name is only passed on to ShareQrActivity from the promotion click.
    mShopName = getIntent().getStringExtra("shop_name");
    updateData();
  }

  @Override
  protected ProfitStatisticsPresenter createPresenter() {
    return new ProfitStatisticsPresenter();
  }

  /**
   * Moves the calendar to day 1 at 00:00:00 of the current month and formats it, so the result
   * always has the form yyyy-MM-01. Milliseconds stay set, but the pattern does not show them.
   */
  private String getNowMothStartTime() {
    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
    Calendar calendar = Calendar.getInstance();
    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0);
    return sd.format(calendar.getTime());
  }


  private void initView() {
    mTitleBack.setOnClickListener(this);
    mLlChooeTimeRoot.setOnClickListener(this);
    mRlGroupMoneyRoot.setOnClickListener(this);
    mRlShareMoneyRoot.setOnClickListener(this);
    mTvTuiguang.setOnClickListener(this);
    mRlBrandRoot.setOnClickListener(this);
  }


  /**
   * title_back closes the screen and the time icon opens the range picker. tv_tuiguang starts
   * ShareQrActivity with the stored account's shopId and this shop's name. The three root layouts
   * open other modules by ARouter path.
   */
  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.title_back) {
      finish();
    } else if (v.getId() == R.id.ll_chooe_time_root) {
      chooseTime();
    } else if (v.getId() == R.id.rl_group_money_root) {
      ARouter.getInstance().build("/solitaire/activity/MyReward").navigation();
    } else if (v.getId() == R.id.rl_share_money_root) {
      ARouter.getInstance().build("/sharemoneyModule/activity/ShareMoneyRewardActivity").navigation();
    } else if (v.getId() == R.id.tv_tuiguang) {
      String shopId = ShopPreferences.getPreferences().getAccount().shopId;
      Intent intent = new Intent(getContext(), ShareQrActivity.class);
      intent.putExtra("shopId", shopId);
      intent.putExtra("shop_name", mShopName);
      startActivity(intent);
    } else if (v.getId() == R.id.rl_brand_root) {
      ARouter.getInstance().build("/brand/activity/MyReward").navigation();
    }
  }

  private void chooseTime() {
    // The current range is handed in as the preselection. On completion both bounds are replaced
    // from the returned map and the data is reloaded. A key missing from the map yields null,
    // which lodData's empty check then stops.
    CalendarManger.getTimeQuantum(this, 0, startDate, endDate, new CalendarManger.TimeResponseListener() {
      @Override
      public void selectComplete(Map<String, String> map) {
        startDate = map.get(KCalendarConfig.StartTime);
        endDate = map.get(KCalendarConfig.EndTime);
        updateData();
      }
    });
  }

  private void updateData() {
    // The range label is updated even when lodData ends up sending nothing.
    mTvTime.setText(startDate + " ~ " + endDate);
    lodData();
  }

  @Override
  public void joinAllEarning(String allEarning) {
    // allEarning must be a number string; a null or non-numeric value makes parseDouble throw.
    // Positive amounts are animated by the rising-number view with a duration of 800, and zero or
    // less is shown as plain 0.
    if (Double.parseDouble(allEarning) > 0) {
      mTvTotalEarnings.withNumber(Float.parseFloat(allEarning + ""));
      mTvTotalEarnings.setDuration(800);
      mTvTotalEarnings.start();
    } else {
      mTvTotalEarnings.setText("0");
    }
  }

  @Override
  public void setInviteCount(InviteCountModel inviteCountModel) {
    if (inviteCountModel != null) {
      if (!TextUtils.isEmpty(inviteCountModel.scale) && Double.parseDouble(inviteCountModel.scale) > 0) {
        // The formatted profit_user text is highlighted from offset 10 for the scale's length, so
        // the resource must place its argument at offset 10. A highlight running past the text's
        // end makes setSpan throw. Without a positive scale, the text is built from "1".
        mTvUserEarningsProportion.setText(getSpannableString(getString(R.string.profit_user, inviteCountModel.scale), 10, inviteCountModel.scale.length()));
      } else {
        mTvUserEarningsProportion.setText(getSpannableString(getString(R.string.profit_user, "1"), 10, 1));
      }
      if (!TextUtils.isEmpty(inviteCountModel.count) && Double.parseDouble(inviteCountModel.count) > 0) {
        mTvUserNmber.setText(inviteCountModel.count);
      } else {
        mTvUserNmber.setText("0");
      }

      if (!TextUtils.isEmpty(inviteCountModel.commission) && Double.parseDouble(inviteCountModel.commission) > 0) {
        if (Double.parseDouble(inviteCountModel.commission) >= 0) {
          // The commission is shown as its float string; for example "12.50" becomes "12.5".
          mTvUserEarnings.setText(Float.parseFloat(inviteCountModel.commission) + "");
        }
      } else {
        mTvUserEarnings.setText("¥0.00");
      }
    }
  }


  private void lodData() {
    // Both bounds must be non-empty; TextUtils.isEmpty also treats null as empty.
    if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
      mPresenter.toJoinEarnings(startDate, endDate);
    }
  }

  /**
   * Each field is checked for emptiness before it is parsed, so an empty or null value falls to
   * the 0 branch without throwing. A non-numeric value still throws from parseDouble.
   */
  private void setData(ToJoinEarningModel model) {
    if (model != null) {
      if (!TextUtils.isEmpty(model.shop_new_user) && Double.parseDouble(model.shop_new_user) > 0) {
        mTvUserEarningsProportion.setText(getSpannableString(getString(R.string.profit_user, model.shop_new_user), 10, model.shop_new_user.length()));
      } else {
        mTvUserEarningsProportion.setText(getSpannableString(getString(R.string.profit_user, "0"), 10, 1));
      }
      if (!TextUtils.isEmpty(model.user_num) && Double.parseDouble(model.user_num) > 0) {
        mTvUserNmber.setText(model.user_num);
      } else {
        mTvUserNmber.setText("0");
      }
      if (!TextUtils.isEmpty(model.shop_new_user) && Double.parseDouble(model.shop_new_user) > 0 && !TextUtils.isEmpty(model.user_num) && Double.parseDouble(model.user_num) > 0) {
        // Per-user earnings are shop_new_user × user_num through Operation.mul; for example, 2.5
        // and 4 give 10.0, shown as "10.0".
        double userEarnings = Operation.mul(Double.parseDouble(model.shop_new_user), Double.parseDouble(model.user_num));
        if (userEarnings >= 0) {
          mTvUserEarnings.setText(userEarnings + "");
        }
      } else {
        mTvUserEarnings.setText("0");
      }
      if (!TextUtils.isEmpty(model.near_sale) && Double.parseDouble(model.near_sale) > 0) {
        mTvAmbitusCommodityMoney.setText(model.near_sale);
      } else {
        mTvAmbitusCommodityMoney.setText("0");
      }
      if (!TextUtils.isEmpty(model.near_near_sale_rate) && (Double.parseDouble(model.near_near_sale_rate) > 0)) {
        // The rate plus "%" fills profit_shop. Highlighting starts at offset 9 and covers only the
        // rate's digits, so the resource must put its argument there.
        mTvAmbitusCommodityEarningsProportion.setText(getSpannableString(getString(R.string.profit_shop, (model.near_near_sale_rate + "%")), 9, model.near_near_sale_rate.length()));
      } else {
        mTvAmbitusCommodityEarningsProportion.setText(getSpannableString(getString(R.string.profit_shop, "0%"), 9, 1));
      }
      if (!TextUtils.isEmpty(model.near_sale) && Double.parseDouble(model.near_sale) > 0 && !TextUtils.isEmpty(model.near_near_sale_rate) && (Double.parseDouble(model.near_near_sale_rate) > 0)) {
        // Nearby-goods earnings are near_sale × (rate × 0.01); for example, a sale of 200 at rate
        // 5 gives 200 × 0.05 = 10.0.
        double ambitusEarnings = Operation.mul(Double.parseDouble(model.near_sale), Operation.mul(Double.parseDouble(model.near_near_sale_rate), 0.01));
        if (ambitusEarnings >= 0) {
          mTvAmbitusCommodityMoneyEarnings.setText(ambitusEarnings + "");
        }
      } else {
        mTvAmbitusCommodityMoneyEarnings.setText("0");
      }
    } else {
      // A null model writes zeros into the proportion, count and earnings rows.
      mTvUserEarningsProportion.setText(getSpannableString(getString(R.string.profit_user, "0"), 10, 1));
      mTvUserNmber.setText("0");
      mTvUserEarnings.setText("0");
      mTvAmbitusCommodityEarningsProportion.setText(getSpannableString(getString(R.string.profit_shop, "0%"), 9, 1));
      mTvAmbitusCommodityMoneyEarnings.setText("0");
    }
  }

  /**
   * Colours and enlarges to 16 dp the characters from fagreeStart up to, but not including,
   * fagreeStart + fagreeLength. For example, start 10 and length 3 style characters 10 to 12.
   * setSpan throws when that end passes the text's length.
   */
  private SpannableStringBuilder getSpannableString(String text, int fagreeStart, int fagreeLength) {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);

    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#0db8f6"));
    builder.setSpan(redSpan, fagreeStart, fagreeStart + fagreeLength,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

    builder.setSpan(new AbsoluteSizeSpan(16, true), fagreeStart, fagreeStart + fagreeLength,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    return builder;
  }

  /**
   * Adds the positive per-user and nearby-goods earnings, read back as text from their views, to
   * each non-empty commission value using Operation.add.
   */
  private void total(List<Commission> items) {
    double totalEarnings = 0.0d;
    String otherEarnings = mTvUserEarnings.getText().toString();
    String ambitusEarnings = mTvAmbitusCommodityMoneyEarnings.getText().toString();
    if (!TextUtils.isEmpty(otherEarnings) && Double.parseDouble(otherEarnings) > 0) {
      totalEarnings = Operation.add(0, Double.parseDouble(otherEarnings));
    }
    if (!TextUtils.isEmpty(ambitusEarnings) && Double.parseDouble(ambitusEarnings) > 0) {
      totalEarnings = Operation.add(totalEarnings, Double.parseDouble(ambitusEarnings));
    }
    if (items != null) {
      for (Commission commission : items) {
        if (!TextUtils.isEmpty(commission.getCommission())) {
          totalEarnings = Operation.add(totalEarnings, Double.parseDouble(commission.getCommission()));
        }
      }
    }
  }

  @Override
  public void joinEarnings(ToJoinEarningModel model) {
    setData(model);
  }

  @Override
  public void getCommissionList(List<CommissionNew.EmbeddedBean.OrderBrokerageVoesBean> list) {
    // A null list clears the adapter and shows the hint instead of the click icon. Otherwise the
    // old rows are cleared first, so a new range's rows replace the previous ones rather than
    // extend them.
    if (list == null) {
      mAdapter.clearAll();
      mTvHint.setVisibility(View.VISIBLE);
      mIvClick.setVisibility(View.GONE);
    } else {
      mIvClick.setVisibility(View.VISIBLE);
      mTvHint.setVisibility(View.GONE);
      mAdapter.clearAll();
      mAdapter.insertData(list);
    }
  }

  @Override
  public void getLeagueAwardBeanSuccess(LeagueAwardBean bean) {
    if (bean != null) {
      // The hint shows the award total prefixed with "¥", or "¥0.0" when no bean arrives.
      mTvHint.setText("¥" + bean.getSumMoney());
    } else {
      mTvHint.setText("¥" + "0.0");
    }

  }

  @Override
  public void getCommissionListFailure() {
    // A failure leaves the same state as a null list: no rows, the hint shown and the icon hidden.
    mAdapter.clearAll();
    mTvHint.setVisibility(View.VISIBLE);
    mIvClick.setVisibility(View.GONE);
  }


}
