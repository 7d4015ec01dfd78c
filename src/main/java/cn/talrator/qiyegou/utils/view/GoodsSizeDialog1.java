/*
 * Shows a bottom dialog where the user picks one value for each property of a goods item. It then
 * finds the SKU that matches those picks and returns it with a quantity. onStart either asks the
 * presenter to load the properties for gid, with results arriving in getGoodsAttr or
 * getGoodsAttrFail, or builds the dialog at once from data passed to setData(GoodsSizeNew, int).
 * setData fills the key and value arrays and builds the rows of choices; a click on a choice
 * updates value and calls refresh, which updates price, stock, picture and the quantity button.
 * The fetch path needs gid, and the other path needs setData to have been called, before the
 * dialog starts.
 */
package cn.talrator.qiyegou.utils.view;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.R;
import cn.talrator.qiyegou.utils.model.GoodsSizeNew;
import cn.talrator.qiyegou.utils.model.SkuInfo;
import cn.talrator.qiyegou.utils.model.SkuProperty;
import cn.talrator.qiyegou.utils.presenter.GoodsSizePresenter;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.glide.GlideUtils;

import com.welravia.shopping.recyclerviewhelper.StateLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格dialog
 */
public class GoodsSizeDialog1 extends DialogFragment implements View.OnClickListener, GoodsSizeMvpView {

    /**
     * Argument key. When true, onStart loads the properties through the presenter instead of using
     * the data given to setData.
     */
    private static final String KEY_SIZE = "getSize";

    private ImageView mIvGoodsPic;
    private ImageView mIvClose;
    private TextView mTvSelectSize;
    private TextView mTvGoodsPrice;
    private TextView mTvConfirm;
    private TextView mTvCurrencyPrice;
    private TextView mTvReducePrice;
    private ShopButton mShopButton;
    private TextView mTvSku;
    private TextView mTvGoodsOriginPrice;
    private TextView mTvMinCount;
    private MaxScrollView msv;

    private StateLayout mStateLayout;
    /**
     * Title views and choice rows built by setData, one of each per property and in the same
     * order. Both lists are cleared on every rebuild and in onDestroyView.
     */
    private List<TextView> mTextViewList = new ArrayList<>();
    private List<QMUIFloatLayout> mQMUIFloatLayoutList = new ArrayList<>();

    private LinearLayout mLlProperty;

    /**
     * SKU last matched by refresh, or one preset through setGoodsSize. Its sp array seeds the
     * first selection in setData, and confirm hands it to the listener.
     */
    private SkuInfo mGoodsSize;

    /**
     * Passed back unchanged as the first argument of the listener's confirm call.
     */
    private boolean confirmType;

    private OnConfirmClickListener listener;

    private GoodsSizePresenter mPresenter;

    /**
     * The stock line is shown only when this equals 1.
     */
    private int isShowSKu = 1;

    private int limitNum;//限购数量

    private String gid;

    /**
     * key[i] holds the id of property i and value[i] the id of its selected value. setData sizes
     * both arrays to the property count, and refresh reads them to match a SKU.
     */
    private String[] key;
    private String[] value;

    private GoodsSizeNew goodsSizeNew;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setData(GoodsSizeNew goodsSizeNew,int isShowSKu) {
        this.goodsSizeNew = goodsSizeNew;
        this.isShowSKu = isShowSKu;
    }


    public interface OnConfirmClickListener {
        void confirm(boolean type, SkuInfo goodsSize);
    }

    /**
     * The getSize flag is stored in the arguments so that onStart can read it.
     */
    public static GoodsSizeDialog1 newInstance(boolean getSize) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_SIZE, getSize);
        GoodsSizeDialog1 fragment = new GoodsSizeDialog1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.transparentFrameWindowStyle);

        // The presenter pushes its results back to this fragment through the GoodsSizeMvpView
        // callbacks.
        mPresenter = new GoodsSizePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        mIvGoodsPic = null;
        mIvClose = null;
        mTvSelectSize = null;
        mTvGoodsPrice = null;
        mTvConfirm = null;
        mTvCurrencyPrice = null;
        mTvReducePrice = null;
        mShopButton = null;
        mTvSku = null;
        mTvGoodsOriginPrice = null;
        mTvMinCount = null;
        msv=null;
        mStateLayout = null;
        mLlProperty = null;

        mGoodsSize = null;
        mTextViewList.clear();
        mQMUIFloatLayoutList.clear();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView detaches and nulls the presenter, so a view rebuilt for the same fragment
        // gets a new one here.
        if (mPresenter == null) {
            mPresenter = new GoodsSizePresenter();
            mPresenter.attachView(this);
        }
        View inflate = inflater.inflate(R.layout.qyg_dialog_goods_size1, container, false);
        mIvGoodsPic = (ImageView) inflate.findViewById(R.id.iv_goods_pic);
        mIvClose = (ImageView) inflate.findViewById(R.id.iv_close);
        mTvSelectSize = (TextView) inflate.findViewById(R.id.tv_select_size);
        mTvGoodsPrice = (TextView) inflate.findViewById(R.id.tv_goods_price);
        mTvConfirm = (TextView) inflate.findViewById(R.id.tv_confirm);
        mLlProperty = (LinearLayout) inflate.findViewById(R.id.ll_property);
        mTvReducePrice = (TextView) inflate.findViewById(R.id.reduction_price);
        mTvCurrencyPrice = (TextView) inflate.findViewById(R.id.tv_currency_price);
        mTvSku = (TextView) inflate.findViewById(R.id.tv_goods_sku);
        mTvGoodsOriginPrice = (TextView) inflate.findViewById(R.id.tv_goods_origin_price);
        msv = (MaxScrollView) inflate.findViewById(R.id.msv);
        mStateLayout = (StateLayout) inflate.findViewById(R.id.state);
        // Minimum height is 9/20 of the screen height, with the division done first; a 1920 px
        // screen gives 1920/20*9 = 864 px, the same value MaxScrollView uses as its cap.
        msv.setMinimumHeight(QMUIDisplayHelper.getScreenHeight(getActivity()) / 20 * 9);
        mIvClose.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        // The quantity label and ShopButton are created in code rather than in the layout, so that
        // setData can append them again after the property rows on each rebuild.
        mTvMinCount = new TextView(getActivity());
        mTvMinCount.setText("数量");
        mTvMinCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mTvMinCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_text_color_purchase));
        mShopButton = new ShopButton(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(getActivity(), 120), QMUIDisplayHelper.dp2px(getActivity(), 30));
        mShopButton.setLayoutParams(layoutParams);

        if (!confirmType) {
            mTvConfirm.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.qyg_button));
        } else {
            mTvConfirm.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.qyg_button));
        }
        // Retry after a failed load shows the loading state and repeats the same fetch for gid.
        mStateLayout.setOnClickRetryListener(new StateLayout.OnClickRetryListener() {
            @Override
            public void onError() {
                mStateLayout.setLoadingState();
                mPresenter.getGoodsSize(gid);
            }

            @Override
            public void onEmpty() {

            }
        });
        // ShopButton reports the stock state for the chosen quantity. Only normal re-enables
        // confirm; the other three disable it with a message, and inadequate also shows a toast.
        mShopButton.setOnSkuStateListener(new ShopButton.OnSkuStateListener() {
            @Override
            public void normal(int num) {
                mTvConfirm.setText("确定");
                mTvConfirm.setEnabled(true);
            }

            @Override
            public void inadequate(int surplusNum) {
                ToastUtils.makeTextShort("库存不足");
                mTvConfirm.setText("库存不足");
                mTvConfirm.setEnabled(false);
            }

            @Override
            public void soldOut() {
                mTvConfirm.setText("售罄");
                mTvConfirm.setEnabled(false);
            }

            @Override
            public void special(int surplusNum) {
                mTvConfirm.setText("库存不足");
                mTvConfirm.setEnabled(false);
            }
        });
        return inflate;
    }

    /**
     * Adds one choice view per property value, in list order, to the row for property position.
     */
    private void filtrateList(List<SkuProperty.PropertyValuesBean> list, QMUIFloatLayout qmuiFloatLayout, int position) {
        for (int i = 0; i < list.size(); i++) {
            qmuiFloatLayout.addView(createNewFlexItemTextView(list.get(i), position));
        }
    }

    /**
     * Rebuilds every property row from scratch, so calling it again replaces the old rows instead
     * of adding to them.
     */
    private void setData(GoodsSizeNew goodsSizeNew) {
        key = new String[goodsSizeNew.getSkuProperties().size()];
        value = new String[goodsSizeNew.getSkuProperties().size()];
        for (QMUIFloatLayout qmuiFloatLayout : mQMUIFloatLayoutList) {
            qmuiFloatLayout.removeAllViews();
        }

        mTextViewList.clear();
        mQMUIFloatLayoutList.clear();
        mLlProperty.removeAllViews();
        // conversion runs before the preset SKU's sp array is read below.
        if (mGoodsSize != null) {
            mGoodsSize.conversion();
        }
        int spaceVer = QMUIDisplayHelper.dp2px(getActivity(), 10);
        for (int i = 0; i < goodsSizeNew.getSkuProperties().size(); i++) {
            key[i]  = goodsSizeNew.getSkuProperties().get(i).getId();
            // With no preset SKU, each property starts at its first value. Otherwise the value id
            // for property i is read from sp at index i*2+1, so property 1 reads sp[3].
            if(mGoodsSize==null) {
                value[i]  = goodsSizeNew.getSkuProperties().get(i).getPropertyValues().get(0).getId();
            }else{
                value[i]  = mGoodsSize.sp[i * 2 + 1];
            }


            TextView textView = new TextView(getActivity());
            textView.setText(goodsSizeNew.getSkuProperties().get(i).getName());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_text_color_purchase));
            mLlProperty.addView(textView);
            mTextViewList.add(textView);
            QMUIFloatLayout qmuiFloatLayout = new QMUIFloatLayout(getActivity());

            qmuiFloatLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            qmuiFloatLayout.setGravity(Gravity.LEFT);
            qmuiFloatLayout.setChildHorizontalSpacing(spaceVer);
            qmuiFloatLayout.setChildVerticalSpacing(spaceVer);

            mLlProperty.addView(qmuiFloatLayout);
            mQMUIFloatLayoutList.add(qmuiFloatLayout);
        }
        // Choice views are added only after value is fully filled, because
        // createNewFlexItemTextView compares each id to value[position] to mark the first
        // selection.
        for (int i = 0; i < mQMUIFloatLayoutList.size(); i++) {
            filtrateList(goodsSizeNew.getSkuProperties().get(i).getPropertyValues(), mQMUIFloatLayoutList.get(i), i);
        }
        // The quantity label and button go below all properties. removeAllViews above has already
        // detached them, so adding them again is allowed.
        mLlProperty.addView(mTvMinCount);
        mLlProperty.addView(mShopButton);

        // Resolves the initial selection to a SKU and fills in price and stock.
        refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is set up in onStart, when the dialog window exists: full width, height
        // fitted to content, docked at the bottom.
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // In fetch mode the state layout is shown and the quantity controls are hidden while the
        // presenter loads; otherwise the data passed in is built right away.
        if (getArguments().getBoolean(KEY_SIZE)) {
            mStateLayout.setVisibility(View.VISIBLE);
            mTvMinCount.setVisibility(View.GONE);
            mShopButton.setVisibility(View.GONE);
            mPresenter.getGoodsSize(gid);
        } else {
            mStateLayout.setVisibility(View.GONE);
            mIvGoodsPic.setVisibility(View.VISIBLE);
            setData(goodsSizeNew);
        }
    }

    /**
     * Builds one selectable choice for a property value. Its tag holds the value id, which a click
     * writes into value[position].
     */
    private View createNewFlexItemTextView(SkuProperty.PropertyValuesBean str, int position) {
        final TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);

        textView.setTextSize(12);
        textView.setBackgroundResource(R.drawable.goods_size);
        textView.setText(str.getPropertyValue());

        textView.setTag(str.getId());

        if (value[position].equals(str.getId())) {
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            textView.setSelected(true);
        } else {
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.qyg_gray_bleak));
            textView.setSelected(false);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears every choice in the same row so that only one value per property stays
                // selected.
                ViewGroup parent = (ViewGroup) textView.getParent();
                for (int i =0;i<parent.getChildCount();i++){
                    ((TextView) parent.getChildAt(i)).setSelected(false);
                    ((TextView) parent.getChildAt(i)).setTextColor(ContextCompat.getColor(getActivity(), R.color.qyg_gray_bleak));
                }


                textView.setSelected(true);
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                if(value.length>position)
                value[position] = (String) textView.getTag();
                // Matches the SKU again for the new combination.
                refresh();
            }
        });

        int spaceHor = QMUIDisplayHelper.dp2px(getActivity(), 10);
        int paddingVer = QMUIDisplayHelper.dp2px(getActivity(), 7);
        ViewCompat.setPaddingRelative(textView, spaceHor, paddingVer, spaceHor, paddingVer);

        return textView;
    }

    /**
     * Takes the first SKU whose spidStr contains, as substrings, both key[i] and value[i] for
     * every property, stores it in mGoodsSize and shows its data. If no SKU matches, or there are
     * no properties or no SKUs, confirm is disabled and shows the no-such-spec label. Nothing
     * happens when goodsSizeNew is null.
     */
    private void refresh() {
        // Hidden first, so that when nothing matches the coin text stays hidden.
        mTvCurrencyPrice.setVisibility(View.INVISIBLE);

        if (goodsSizeNew != null) {
            List<SkuInfo> skuInfos = goodsSizeNew.getSkuInfos();
            boolean isContain = false;
            for (SkuInfo skuInfo : skuInfos) {
                // a sku matches only when every selected property id and value is part of it
                isContain = false;
                for(int i=0; i<value.length;i++) {
                    if (skuInfo.getSpidStr().contains(value[i]) && skuInfo.getSpidStr().contains(key[i])) {
                        isContain = true;
                    }else{
                        isContain = false;
                        break;
                    }
                }
                if(isContain){
                    this.mGoodsSize =skuInfo;
                    GlideUtils.loadImageView(getActivity(), skuInfo.getIcon(), mIvGoodsPic);
                    mTvSelectSize.setText("已选择" + ":" + skuInfo.getSpStrVal().replace("|", " "));
                    boolean setInvisible = TextFormat.toFloat(skuInfo.getCoinDeductible()) <= 0;
                    mTvCurrencyPrice.setVisibility(ViewUtils.isInvisible(setInvisible));

                    // The later call decides: the coin text is gone when the deductible is 0 or
                    // less, and the same rule applies to the reduction text.
                    mTvCurrencyPrice.setVisibility(ViewUtils.isGone(TextFormat.toFloat(skuInfo.getCoinDeductible()) <= 0));
                    mTvReducePrice.setVisibility(ViewUtils.isGone(TextFormat.toFloat(skuInfo.getReducePrice()) <= 0));

                    if (mTvCurrencyPrice.getVisibility() == View.VISIBLE) {
                        mTvCurrencyPrice.setText("金币可抵扣" + StringUtils.subZeroAndDot(skuInfo.getCoinDeductible()) + "元");
                    }
                    if (mTvReducePrice.getVisibility() == View.VISIBLE) {
                        mTvReducePrice.setText("立减" + StringUtils.subZeroAndDot(skuInfo.getReducePrice()) + "元");
                    }

                    mTvSku.setVisibility(ViewUtils.isGone(isShowSKu != 1));
                    mTvSku.setText("库存" + skuInfo.getStock() + "份");
                    // If the discount price is 0, only the regular price is shown. Otherwise the
                    // discount is the main price and the regular price is shown struck through,
                    // unless it is 0; price 100 with discount 80 shows 80 with 100 crossed out.
                    if (TextFormat.toFloat(skuInfo.getDiscountPrice()) == 0) {
                        mTvGoodsOriginPrice.setVisibility(View.GONE);
                        mTvGoodsPrice.setText(StringUtils.formatPrice(skuInfo.getPrice()));
                    } else {
                        mTvGoodsPrice.setText(StringUtils.formatPrice(skuInfo.getDiscountPrice()));
                        if (TextFormat.toFloat(skuInfo.getPrice()) == 0) {
                            mTvGoodsOriginPrice.setVisibility(View.GONE);
                        } else {
                            mTvGoodsOriginPrice.setVisibility(View.VISIBLE);
                            mTvGoodsOriginPrice.setText(StringUtils.formatPrice1(skuInfo.getPrice()));
                            mTvGoodsOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    }
                    break;
                }
            }
            // The button takes its minimum, stock and starting count from the matched SKU. The
            // label combines minimum purchase and limit: minimum 3 and limit 10 give
            // "数量（3份起购),限购10份".
            if (isContain) {
                mShopButton.setMinCount(mGoodsSize.getMinSaleNum());
                mShopButton.setSku(mGoodsSize.getStock());
                mShopButton.setCount(mGoodsSize.getNum(), true);
                if (mGoodsSize.getMinSaleNum() > 1 && limitNum > 0) {
                    mTvMinCount.setText("数量（" + mGoodsSize.getMinSaleNum() + "份起购)," + "限购" + limitNum + "份");
                } else if (mGoodsSize.getMinSaleNum() > 1) {
                    mTvMinCount.setText("数量（" + mGoodsSize.getMinSaleNum() + "份起购)");
                } else if (limitNum > 0) {
                    mTvMinCount.setText("限购" + limitNum + "份");
                } else {
                    mTvMinCount.setText("数量");
                }
            } else {
                mTvConfirm.setText("暂无此规格");
                mTvConfirm.setEnabled(false);
            }
        }
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    /**
     * A SKU preset here chooses which values setData selects first.
     */
    public void setGoodsSize(SkuInfo goodsSize) {
        this.mGoodsSize = goodsSize;
    }

    public void setConfirmType(boolean confirmType) {
        this.confirmType = confirmType;
    }

    /**
     * Confirm writes the button's quantity into the matched SKU before calling the listener. The
     * dialog is dismissed even when there is no listener or no match.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            if (listener != null && mGoodsSize != null) {

                this.mGoodsSize.setNum(mShopButton.getNum());

                listener.confirm(confirmType, mGoodsSize);
            }
            dismiss();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * A null result shows the empty state with its hint; otherwise the data is stored and the rows
     * are built.
     */
    @Override
    public void getGoodsAttr(GoodsSizeNew goodsSize) {
        if (goodsSize == null) {
            mStateLayout.setVisibility(View.VISIBLE);
            mIvGoodsPic.setVisibility(View.INVISIBLE);
            mStateLayout.setEmptyState();
            mStateLayout.setEmptyHint("暂无规格");
        } else {
            mStateLayout.setVisibility(View.GONE);
            mIvGoodsPic.setVisibility(View.VISIBLE);
            this.goodsSizeNew = goodsSize;
            setData(goodsSize);
        }
    }

    /**
     * Shows the error state, whose retry repeats the fetch.
     */
    @Override
    public void getGoodsAttrFail() {
        mStateLayout.setVisibility(View.VISIBLE);
        mStateLayout.setErrorState();
    }

    /**
     * The progress and toast callbacks do nothing here; loading feedback comes from the state
     * layout.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * Returns null, so no lifecycle is supplied.
     */
    @Override
    public Lifecycle bindLifeCycle() {
        return null;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
}
