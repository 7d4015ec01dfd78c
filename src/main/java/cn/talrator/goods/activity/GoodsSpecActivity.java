/*
 * Lets a merchant edit a goods item's specifications as a list of input rows and returns them to
 * the caller. The caller passes a buy type code and, optionally, a list of GoodsSkuInfo; the code
 * picks which price fields each row shows, the header label and the save checks. Each row is
 * inflated by addSpecView, shown in the parent layout and kept as a ViewHolder in the same order.
 * Save calls complete() to rebuild the list from those holders, then isEverySkuComplete() to check
 * it, then putextra() to return it. Back returns the current list at once, without rebuilding or
 * checking it.
 */
package cn.talrator.goods.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.goods.R;
import cn.talrator.goods.R2;
import cn.talrator.goods.moudle.GoodsSkuInfo;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.view.SwitchView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GoodsSpecActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_operator)
    TextView mTitleOperator;
    @BindView(R2.id.merchant_goods_spec_sell_txt)
    TextView mMerchantGoodsSpecSellTxt;
    @BindView(R2.id.merchant_goods_edit_spec_parent_lay)
    LinearLayout mMerchantGoodsEditSpecParentLay;
    @BindView(R2.id.merchant_goods_edit_add_spec)
    TextView mMerchantGoodsEditAddSpec;
    /**
     * Starts as the list from the intent and is replaced with a new list each time complete()
     * runs, so the back button returns the intent list until a save has been tried.
     */
    private ArrayList<GoodsSkuInfo> arrayGoodsSkuInfo;

    public static String BUYTYPE = "buy_type";
    /**
     * Codes used throughout: "0" shows only the sell price, "1" shows original and presale prices,
     * "2" shows original and discount prices.
     */
    public String buy_type;// 购买类型 0现货  1预售 2折扣


    private LayoutInflater inflater;
    /**
     * Holds only the row inflated most recently; each row is reached later through viewHolders.
     */
    private View childView;
    /**
     * One holder per row, in the order the rows were added; complete() reads rows by this index.
     */
    private ArrayList<ViewHolder> viewHolders;
    /**
     * Passed to setResult as the result code, not used as a request code.
     */
    private int requestCode_goodsspec = 123;


    @Override
    protected int setLayoutResID() {
        return R.layout.goods_activity_edit_spec;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent it = getIntent();
        // Read before initView(), because the labels and the row fields it sets up depend on
        // buy_type.
        buy_type = it.getStringExtra(BUYTYPE);
        arrayGoodsSkuInfo = (ArrayList<GoodsSkuInfo>) it.getSerializableExtra("goods_sku");
        initView();
    }

    private void initView() {
        mTitleBack.setOnClickListener(this);
        mTitleName.setText("编辑规格");

        mTitleOperator.setText("保存");
        mTitleOperator.setOnClickListener(this);
        mMerchantGoodsEditAddSpec.setOnClickListener(this);//增加规格

        // The three checks are separate ifs; only one can match, and any other code leaves the
        // label as the layout sets it.
        if (buy_type.equals("0")) {
            mMerchantGoodsSpecSellTxt.setText("现货");
        }
        if (buy_type.equals("2")) {
            mMerchantGoodsSpecSellTxt.setText("折扣");
        }
        if (buy_type.equals("1")) {
            mMerchantGoodsSpecSellTxt.setText("预售");
        }

        inflater = LayoutInflater.from(getApplicationContext());
        viewHolders = new ArrayList<>();
        // Always starts with at least one row: an empty row when no list or an empty list was
        // passed in.
        if (arrayGoodsSkuInfo != null && arrayGoodsSkuInfo.size() > 0) {
            for (int i = 0; i < arrayGoodsSkuInfo.size(); i++) {
                addSpecView(arrayGoodsSkuInfo.get(i));
            }
        } else {
            addSpecView(null);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            // Returns the list without calling complete(), so edits made in the rows since the
            // last save attempt are not included.
            putextra();
        } else if (id == R.id.title_operator) {
            // complete() must run first, because the check and the returned extras read
            // arrayGoodsSkuInfo, which only complete() refills from the rows.
            complete();
            // On a failed check a toast is shown and the screen stays open so the row can be
            // fixed.
            if (isEverySkuComplete(arrayGoodsSkuInfo)) {
                putextra();
            }
        } else if (id == R.id.merchant_goods_edit_add_spec) {
            addSpecView(null);
        }
    }

    /**
     * Returns true when every non-null entry is complete, and false at the first
     * failing entry after showing its toast. Checks run in this order: price, limit price, limit
     * price not above price, spec name, then stock, which is required only when is_limitless is
     * "0". Equal prices pass: price "10" with limit "10" is accepted, while limit "10.5" is
     * rejected.
     */
    private boolean isEverySkuComplete(ArrayList<GoodsSkuInfo> arrayGoodsSkuInfo) {
        for (int i = 0; i < arrayGoodsSkuInfo.size(); i++) {
            GoodsSkuInfo goodSkuInfo = arrayGoodsSkuInfo.get(i);
            if (goodSkuInfo != null) {
                // Only the branch that matches buy_type runs, so for any other code every entry
                // passes.
                if (buy_type.equals("2")) {
                    if (TextUtils.isEmpty(goodSkuInfo.price)) {
                        showToast("请输入原价");
                        return false;
                    } else if (TextUtils.isEmpty(goodSkuInfo.limit_price)) {
                        showToast("请输入折扣价");
                        return false;
                    } else if (Float.parseFloat(goodSkuInfo.limit_price) > Float.parseFloat(goodSkuInfo.price)) {
                        showToast("折扣价不能大于原价");
                        return false;
                    } else if (TextUtils.isEmpty(goodSkuInfo.key_name)) {
                        showToast("请输入规格");
                        return false;
                    } else if (goodSkuInfo.is_limitless.equals("0") && TextUtils.isEmpty(goodSkuInfo.sku)) {
                        showToast("请输入库存");
                        return false;
                    }
                }
                if (buy_type.equals("1")) {
                    if (TextUtils.isEmpty(goodSkuInfo.price)) {
                        showToast("请输入原价");
                        return false;
                    } else if (TextUtils.isEmpty(goodSkuInfo.limit_price)) {
                        showToast("请输入预售价");
                        return false;
                    } else if (Float.parseFloat(goodSkuInfo.limit_price) > Float.parseFloat(goodSkuInfo.price)) {
                        showToast("预售价不能大于原价");
                        return false;
                    } else if (TextUtils.isEmpty(goodSkuInfo.key_name)) {
                        showToast("请输入规格");
                        return false;
                    } else if (goodSkuInfo.is_limitless.equals("0") && TextUtils.isEmpty(goodSkuInfo.sku)) {
                        showToast("请输入库存");
                        return false;
                    }
                }
                if (buy_type.equals("0")) {
                    if (TextUtils.isEmpty(goodSkuInfo.price)) {
                        showToast("请输入原价");
                        return false;
                    } else if (TextUtils.isEmpty(goodSkuInfo.key_name)) {
                        showToast("请输入规格");
                        return false;
                    } else if (goodSkuInfo.is_limitless.equals("0") && TextUtils.isEmpty(goodSkuInfo.sku)) {
                        showToast("请输入库存");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Widgets of one inflated row; the three price groups are shown or hidden by buy type when the
     * row is created.
     */
    public class ViewHolder {
        private EditText spec_edit_goods_name;
        private EditText spec_edit_sell_price;
        private EditText spec_edit_buy_sku;
        private EditText spec_edit_yuan_price;
        private EditText spec_edit_zhekou_price;
        private EditText spec_edit_yushou_price;
        private SwitchView spec_is_limitless_switch;
        private LinearLayout spec_edit_yuan_price_lin;
        private LinearLayout spec_edit_zhekou_pric_lin;
        private LinearLayout spec_edit_yushou_price_lin;
        private LinearLayout spec_edit_sell_price_lin;
        /**
         * The id of the entry the row was filled from, copied back by complete(); it stays null
         * for rows added empty.
         */
        private String id;
    }


    private void putextra() {
        Intent it = new Intent();
        // "resultadd" carries the whole list, including incomplete entries, while "result" carries
        // only the filtered entries, or null.
        it.putExtra("resultadd", arrayGoodsSkuInfo);
        it.putExtra("result", getAddSuccessGoodeSkuInfor());
        setResult(requestCode_goodsspec, it);
        finish();
    }

    /**
     * Returns null when there is nothing to filter. Otherwise returns only the entries that have
     * every field their buy type needs. Unlike isEverySkuComplete, it does not compare the two prices.
     */
    private ArrayList<GoodsSkuInfo> getAddSuccessGoodeSkuInfor() {
        ArrayList<GoodsSkuInfo> skuInfoArrayList = null;
        if (arrayGoodsSkuInfo != null && arrayGoodsSkuInfo.size() > 0) {
            skuInfoArrayList = new ArrayList<>();
            for (GoodsSkuInfo item : arrayGoodsSkuInfo) {
                // For a buy type other than "0", "1" or "2" no branch matches and an empty list is
                // returned, not null.
                if (buy_type.equals("2")) {
                    if (!TextUtils.isEmpty(item.key_name)
                            && !TextUtils.isEmpty(item.limit_price)
                            && (item.is_limitless.equals("1") || item.is_limitless.equals("0") && !TextUtils.isEmpty(item.sku))
                            && !TextUtils.isEmpty(item.price)
                            ) {
                        skuInfoArrayList.add(item);
                    }
                } else if (buy_type.equals("1")) {
                    if (!TextUtils.isEmpty(item.key_name)
                            && !TextUtils.isEmpty(item.limit_price)
                            && (item.is_limitless.equals("1") || item.is_limitless.equals("0") && !TextUtils.isEmpty(item.sku))
                            && !TextUtils.isEmpty(item.price)
                            ) {
                        skuInfoArrayList.add(item);
                    }
                } else if (buy_type.equals("0")) {
                    if (!TextUtils.isEmpty(item.key_name)
                            && (item.is_limitless.equals("1") || item.is_limitless.equals("0") && !TextUtils.isEmpty(item.sku))
                            && !TextUtils.isEmpty(item.price)
                            ) {
                        skuInfoArrayList.add(item);
                    }
                }
            }
        }
        return skuInfoArrayList;
    }

    private void addSpecView(GoodsSkuInfo skuInfo) {
        // Inflated without a parent, so the row takes its layout parameters from the parent layout
        // when added below.
        childView = inflater.inflate(R.layout.goods_edit_spec_items, null);
        final ViewHolder vh = new ViewHolder();
        vh.spec_edit_goods_name = (EditText) childView.findViewById(R.id.spec_edit_goods_name);
        vh.spec_edit_sell_price = (EditText) childView.findViewById(R.id.spec_edit_sell_price);
        vh.spec_edit_buy_sku = (EditText) childView.findViewById(R.id.spec_edit_buy_sku);
        vh.spec_edit_yushou_price = (EditText) childView.findViewById(R.id.spec_edit_yushou_price);
        vh.spec_edit_zhekou_price = (EditText) childView.findViewById(R.id.spec_edit_zhekou_price);
        vh.spec_edit_yuan_price = (EditText) childView.findViewById(R.id.spec_edit_yuan_price);
        vh.spec_is_limitless_switch = (SwitchView) childView.findViewById(R.id.spec_is_limitless_switch);
        vh.spec_edit_yuan_price_lin = (LinearLayout) childView.findViewById(R.id.spec_edit_yuan_price_lin);
        vh.spec_edit_zhekou_pric_lin = (LinearLayout) childView.findViewById(R.id.spec_edit_zhekou_pric_lin);
        vh.spec_edit_yushou_price_lin = (LinearLayout) childView.findViewById(R.id.spec_edit_yushou_price_lin);
        vh.spec_edit_sell_price_lin = (LinearLayout) childView.findViewById(R.id.spec_edit_sell_price_lin);

        // Example: for buy type "2" the original price and discount groups show while the sell and
        // presale groups are gone.
        if (buy_type.equals("0")) {
            vh.spec_edit_yuan_price_lin.setVisibility(View.GONE);
            vh.spec_edit_zhekou_pric_lin.setVisibility(View.GONE);
            vh.spec_edit_yushou_price_lin.setVisibility(View.GONE);
            vh.spec_edit_sell_price_lin.setVisibility(View.VISIBLE);
        }
        if (buy_type.equals("2")) {
            vh.spec_edit_yuan_price_lin.setVisibility(View.VISIBLE);
            vh.spec_edit_zhekou_pric_lin.setVisibility(View.VISIBLE);
            vh.spec_edit_yushou_price_lin.setVisibility(View.GONE);
            vh.spec_edit_sell_price_lin.setVisibility(View.GONE);
        }
        if (buy_type.equals("1")) {
            vh.spec_edit_yuan_price_lin.setVisibility(View.VISIBLE);
            vh.spec_edit_zhekou_pric_lin.setVisibility(View.GONE);
            vh.spec_edit_yushou_price_lin.setVisibility(View.VISIBLE);
            vh.spec_edit_sell_price_lin.setVisibility(View.GONE);
        }

        // The holder is added in the same step as the row, so viewHolders index i and the i-th
        // added row stay paired.
        viewHolders.add(vh);
        mMerchantGoodsEditSpecParentLay.addView(childView);


        if (skuInfo != null) {
            vh.id = skuInfo.id;
            vh.spec_edit_goods_name.setText(skuInfo.key_name);
            // The stored price fills both the sell price and the original price fields; complete()
            // reads whichever one the buy type uses.
            vh.spec_edit_sell_price.setText(skuInfo.price);
            vh.spec_edit_buy_sku.setText(skuInfo.sku);
            // The switch and the stock field are set together, so a limitless entry shows its
            // switch on and hides the stock input.
            if (skuInfo.is_limitless.equals("1")) {
                vh.spec_is_limitless_switch.setState(true);
                vh.spec_edit_buy_sku.setVisibility(View.INVISIBLE);
            } else {
                vh.spec_is_limitless_switch.setState(false);//初始设置为关  也就是 设置无限库存为否
                vh.spec_edit_buy_sku.setVisibility(View.VISIBLE);
            }
            vh.spec_edit_yuan_price.setText(skuInfo.price);

            // A limit price stored as the text "null" is treated as absent and leaves both limit
            // price fields empty.
            if (!TextUtils.isEmpty(skuInfo.limit_price) && !skuInfo.limit_price.equals("null")) {
                // The limit price fills both the discount and presale fields; only the one visible
                // for the buy type is read back.
                vh.spec_edit_zhekou_price.setText(skuInfo.limit_price);
                vh.spec_edit_yushou_price.setText(skuInfo.limit_price);
            }
        }

        // Watchers are added after the prefilling setText calls, so loaded values are not
        // reformatted by them.
        vh.spec_edit_sell_price.addTextChangedListener(new MyEditTextChangedListener(vh.spec_edit_sell_price));
        vh.spec_edit_yuan_price.addTextChangedListener(new MyEditTextChangedListener(vh.spec_edit_yuan_price));
        vh.spec_edit_zhekou_price.addTextChangedListener(new MyEditTextChangedListener(vh.spec_edit_zhekou_price));
        vh.spec_edit_yushou_price.addTextChangedListener(new MyEditTextChangedListener(vh.spec_edit_yushou_price));

        // Each direction clears the stock text, so switching to limitless and back always leaves
        // an empty stock field.
        vh.spec_is_limitless_switch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                vh.spec_is_limitless_switch.toggleSwitch(true);
                vh.spec_edit_buy_sku.setText("");
                vh.spec_edit_buy_sku.setVisibility(View.INVISIBLE);
            }

            @Override
            public void toggleToOff() {
                vh.spec_is_limitless_switch.toggleSwitch(false);
                vh.spec_edit_buy_sku.setText("");
                vh.spec_edit_buy_sku.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * The chosen date is written into the TextView stored as the tag of the given view; the picker
     * shows only year, month and day columns.
     */
    private void initTimePicker(final View view) {
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pattern still includes hours, minutes and seconds, taken from the selected
                // Date.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                TextView textView = (TextView) view.getTag();
                textView.setText(simpleDateFormat.format(date));
            }
        }).setLabel("年", "月", "日", "", "", "").setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(true).setDividerColor(Color.DKGRAY).build();

        timePickerView.show();

    }


    private void complete() {
        // A new list is built each time, so entries loaded from the intent are replaced by what
        // the rows now hold.
        arrayGoodsSkuInfo = new ArrayList<>();
        int layChildCount = mMerchantGoodsEditSpecParentLay.getChildCount();
        // Reads as many rows as the parent layout has children minus two, taking holders from
        // index 0 up; for example, 5 children read holders 0 to 2.
        for (int i = 0; i < layChildCount - 2; i++) {
            GoodsSkuInfo goodsSkuInfo = new GoodsSkuInfo();
            ViewHolder viewHolder = viewHolders.get(i);
            // The sell price is taken first as price and then replaced by the original price for
            // buy types "1" and "2".
            goodsSkuInfo.price = viewHolder.spec_edit_sell_price.getText().toString();
            goodsSkuInfo.key_name = viewHolder.spec_edit_goods_name.getText().toString();
            goodsSkuInfo.id = viewHolder.id;
            // If the switch reports neither state, is_limitless stays as the new GoodsSkuInfo
            // leaves it.
            if (viewHolder.spec_is_limitless_switch.getState() == SwitchView.STATE_SWITCH_ON) {
                goodsSkuInfo.is_limitless = "1";
                viewHolder.spec_edit_buy_sku.setVisibility(View.INVISIBLE);
            } else if (viewHolder.spec_is_limitless_switch.getState() == SwitchView.STATE_SWITCH_OFF) {
                goodsSkuInfo.is_limitless = "0";
                viewHolder.spec_edit_buy_sku.setVisibility(View.VISIBLE);
            }
            // Only the stock text is trimmed; names and prices are stored as typed.
            goodsSkuInfo.sku = viewHolder.spec_edit_buy_sku.getText().toString().trim();
            if (buy_type.equals("2")) {
                goodsSkuInfo.price = viewHolder.spec_edit_yuan_price.getText().toString();
                goodsSkuInfo.limit_price = viewHolder.spec_edit_zhekou_price.getText().toString();
            }
            if (buy_type.equals("1")) {
                goodsSkuInfo.price = viewHolder.spec_edit_yuan_price.getText().toString();
                goodsSkuInfo.limit_price = viewHolder.spec_edit_yushou_price.getText().toString();
            }
            arrayGoodsSkuInfo.add(goodsSkuInfo);
        }
    }

    //edittext 价格
    public static class MyEditTextChangedListener implements TextWatcher {
        /**
         * The field this watcher reformats; the same instance is the source of the Editable passed
         * to afterTextChanged.
         */
        private EditText editText;

        public MyEditTextChangedListener(EditText et) {
            editText = et;
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {

        }

        /**
         * Each setText call here runs this watcher again with the new text, which then passes the
         * checks and ends the chain.
         */
        @Override
        public void afterTextChanged(Editable s) {
            StringUtils.toDouble(s.toString().trim());
            //数据有值不为空
            if (editText.getText().toString().trim() != null && !editText.getText().toString().trim().equals("")) {
                if (editText.getText().toString().trim().substring(0, 1).equals(".")) {
                    editText.setText("0" + editText.getText().toString().trim());
                    editText.setSelection(2);
                }
            }
            // A leading zero not followed by "." cuts the text to that zero: typing "05" leaves
            // "0" with the cursor after it.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
            // Keeps at most two digits after the point: "3.141" has three, so it becomes "3.14"
            // and the cursor moves to the end at 4.
            if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {//小数大于2位
                editText.setText(s.toString().subSequence(0, s.toString().indexOf(".") + 3));
                editText.setSelection(s.toString().subSequence(0, s.toString().indexOf(".") + 3).length());
            }

        }
    }
}
