/*
 * Shows earning statistics under six selectable tabs. Tapping a tab sets currentItem and calls
 * setDataToView, which recolours the tabs through the presenter and either redraws a cached result
 * from tempMap or clears the list and requests data with the tab's key from the itemCheck array.
 * earningListSuccess caches the result under currentItem and draws it: a total caption, the rows
 * or an empty layout, and two animated money figures. Row taps open EarningInfoActivity for that
 * row's date, but only on the first two tabs.
 */
package cn.talrator.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.adapter.EarningsAdapter;
import cn.talrator.shop.model.EarningsModel;
import cn.talrator.shop.presenter.EarningsPresenter;
import cn.talrator.utils.app.NumberUtils;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.view.RiseNumberTextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收益统计
 */
@Route(path = "/ShopModule/activity/earnings")
public class EarningsActivity extends BaseMVPActivity<EarningsMvpView, EarningsPresenter>
		                                                                              implements EarningsMvpView, View.OnClickListener {
	@BindView(R2.id.title_back)
	ImageView mTitleBack;
	@BindView(R2.id.title_name)
	TextView mTitleName;
	@BindView(R2.id.item_account_0)
	TextView mItemAccount0;
	@BindView(R2.id.item_account_1)
	TextView mItemAccount1;
	@BindView(R2.id.item_account_2)
	TextView mItemAccount2;
	@BindView(R2.id.item_account_3)
	TextView mItemAccount3;
	@BindView(R2.id.item_account_4)
	TextView mItemAccount4;
	@BindView(R2.id.item_account_5)
	TextView mItemAccount5;
	@BindView(R2.id.listView)
	ListView mListView;
	@BindView(R2.id.errorLayout)
	ErrorLayout errorLayout;
	@BindView(R2.id.text_money)
	RiseNumberTextView mTextMoney;
	@BindView(R2.id.text_recepit_money)
	RiseNumberTextView mTextRecepitMoney;
	@BindView(R2.id.earnings_number)
	TextView mEarningsNumber;
	private EarningsAdapter adapter;

	/**
	 * The list position equals the tab index used by currentItem, tempMap and checkItem, so the
	 * order must follow item_account_0 to item_account_5.
	 */
	private List<TextView> items;
	/**
	 * Indexed by tab in getItemData, so the itemCheck array needs at least six entries.
	 */
	private String[] checkItem;

	private int currentItem = 0;
	/**
	 * Entries are never removed, so returning to a tab shows its first result without fetching
	 * again; only the error layout retry refetches.
	 */
	private Map<Integer, EarningsModel> tempMap = new HashMap<>();

	@Override
	protected int setLayoutResID() {
		return R.layout.shop_activity_earnings;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		initView();
		setListener();
		// The first load is for tab 0, since currentItem starts at 0.
		setDataToView(currentItem);
	}

	@Override
	protected EarningsPresenter createPresenter() {
		return new EarningsPresenter();
	}

	private void initView() {
		mTitleName.setText(R.string.income_statistics);
		items = new ArrayList<>();
		items.add(mItemAccount0);
		items.add(mItemAccount1);
		items.add(mItemAccount2);
		items.add(mItemAccount3);
		items.add(mItemAccount4);
		items.add(mItemAccount5);
		checkItem = getResources().getStringArray(R.array.itemCheck);
		adapter = new EarningsAdapter(this);
		mListView.setAdapter(adapter);
	}

	private void setListener() {
		mTitleBack.setOnClickListener(this);
		for (TextView item : items) {
			item.setOnClickListener(this);
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startInfoActivity(adapter.getItem(position).date);
			}
		});
		errorLayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
			@Override
			public void onErrorClick() {
				getItemData(currentItem);
			}
		});
	}

	// 设置数据
	private void setDataToView(int index) {
		mPresenter.setTextColor(items, index);
		EarningsModel result = tempMap.get(index);
		if (null == result) {
			// Until data arrives, the caption shows the tab's text with "0.00" and the list is
			// emptied so rows from another tab are not shown.
			mEarningsNumber.setText(getString(R.string.count_hint_text, items.get(index).getText().toString(), "0.00"));
			adapter.clearList();
			getItemData(index);
		} else {
			setData(result);
		}
	}

	private void setData(EarningsModel model) {
		if (null == model) {
			return;
		}
		// currentItem is read here, which matches the shown tab because clickItem sets it before
		// setDataToView runs.
		mEarningsNumber.setText(getString(R.string.count_hint_text, items.get(currentItem).getText().toString(),
				NumberUtils.getFormatPriceString(StringUtils.toDouble(model.all_price))));

		if (model.list == null || model.list.size() == 0) {
			adapter.setList(new ArrayList<EarningsModel.ListBean>());
			errorLayout.setNoDataLayout(6);
		} else {
			adapter.setList(model.list);
			errorLayout.hideAllLayout();
		}
		setMoneyToView(model.price, model.recepit);
	}

	// 设置钱数到View
	private void setMoneyToView(String price, String recepit) {
		// The formatted string is compared with the shown text, so the count-up animation only
		// runs when the value changes, and it is then parsed as the animation's target.
		String oldMoney = "" + NumberUtils.getFormatPriceString(StringUtils.toDouble(price));
		if (!oldMoney.equals(mTextMoney.getText().toString().trim())) {
			mTextMoney.withNumber(Float.parseFloat(oldMoney));
			mTextMoney.setDuration(500);
			mTextMoney.start();
		}

		// The receipt value is formatted like the price before it is compared and parsed.
		String oldRecepit = "" + NumberUtils.getFormatPriceString(StringUtils.toDouble(recepit));
		if (!oldRecepit.equals(mTextRecepitMoney.getText().toString().trim())) {
			mTextRecepitMoney.withNumber(Float.parseFloat(oldRecepit));
			mTextRecepitMoney.setDuration(500);
			mTextRecepitMoney.start();
		}
	}

	// 项目点击数据
	private void getItemData(final int index) {
		// The request is keyed by the tab's checkItem entry, e.g. tab 2 sends checkItem[2].
		mPresenter.getData(checkItem[index]);
		showProgress();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.title_back) {
			finish();
		} else if (id == R.id.item_account_0) {
			clickItem(0);
		} else if (id == R.id.item_account_1) {
			clickItem(1);
		} else if (id == R.id.item_account_2) {
			clickItem(2);
		} else if (id == R.id.item_account_3) {
			clickItem(3);
		} else if (id == R.id.item_account_4) {
			clickItem(4);
		} else if (id == R.id.item_account_5) {
			clickItem(5);
		}
	}

	private void clickItem(final int index) {
		currentItem = index;
		setDataToView(index);
	}

	private void startInfoActivity(String date) {
		// Rows on tabs 2 to 5 ignore taps; only tabs 0 and 1 open the detail screen.
		if (currentItem == 0 || currentItem == 1) {
			Intent intent = new Intent(this, EarningInfoActivity.class);
			intent.putExtra("date", date);
			this.startActivity(intent);
		}
	}

	@Override
	public void earningListFailure(boolean notGood) {
		if (notGood) {
			errorLayout.showNetErrorLayout();
		}else {
			errorLayout.setNoDataLayout(6);
		}
		// Failures are not cached, so the next visit to this tab fetches again.
		adapter.setList(new ArrayList<EarningsModel.ListBean>());
	}

	@Override
	public void earningListSuccess(EarningsModel earningsModel) {
		if (earningsModel != null) {
			errorLayout.hideAllLayout();
			// Cached under currentItem so that returning to this tab skips the request.
			tempMap.put(currentItem, earningsModel);
			setData(earningsModel);
		}else {
			// A null result is not cached and shows the empty layout, so the tab is fetched again
			// on its next visit.
			adapter.setList(new ArrayList<EarningsModel.ListBean>());
			errorLayout.setNoDataLayout(6);
		}
	}
}
