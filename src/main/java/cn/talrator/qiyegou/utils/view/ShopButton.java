/*
 * Implements a quantity stepper for buying goods: a minus button, a plus button and a number field
 * that opens a numeric input dialog when tapped. Every change of the count goes through verifyNum.
 * It raises the count to the minimum when it is below it and enables or disables the three
 * controls against the stock held in sku. When asked, it also reports one of four stock states to
 * the registered OnSkuStateListener. Set sku and the minimum before setCount, since verifyNum
 * reads both.
 */
package cn.talrator.qiyegou.utils.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.R;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.ToastUtils;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class ShopButton extends LinearLayout implements View.OnClickListener {
    private TextView mTvNum;
    private TextView mTvSoldOut;
    private FrameLayout mTvNumJian;
    private FrameLayout mTvNumJia;
    private Context context;
    /**
     * Stock available. It stays 0 until setSku is called, and verifyNum treats 0 as sold out.
     */
    private int sku = 0;
    /**
     * Lowest allowed count. Any count below it is raised to it before display.
     */
    private int minCount = 1;

    public ShopButton(Context context) {
        super(context);
        init(context);
    }

    public ShopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_shop_button, this);
        mTvNumJian = view.findViewById(R.id.tv_num_jian);
        mTvNumJia = view.findViewById(R.id.tv_num_jia);
        mTvNum = view.findViewById(R.id.tv_goods_num);
        mTvSoldOut = view.findViewById(R.id.tv_sold_out);
        mTvNum.setOnClickListener(this);
        mTvNumJian.setOnClickListener(this);
        mTvNumJia.setOnClickListener(this);
        // Minus starts disabled until a verifyNum call decides whether the count can go lower.
        mTvNumJian.setEnabled(false);
    }

    /**
     * The sku 0 check comes before the below-minimum check, so zero stock always reports soldOut.
     * Examples with minCount 2: sku 1 calls special(num) and locks plus and the number. Sku 5 with
     * num 5 disables plus and calls normal(5). Sku 5 with num 7 calls inadequate(7). Sku 9 with
     * num 3 keeps plus enabled and calls normal(3).
     */
    public void verifyNum(boolean isShowTips) {
        int num = TextFormat.toInt(mTvNum.getText().toString());
        if (num < minCount) {
            mTvNum.setText(String.valueOf(minCount));
            num = minCount;
        }
        // Minus is enabled only while the count is above the minimum, so stepping down can never
        // pass it.
        if (num <= minCount) {
            mTvNumJian.setEnabled(false);
        } else {
            mTvNumJian.setEnabled(true);
        }
        // The in-stock look is restored first, and the branches below then lock whichever controls
        // the stock requires.
        mTvNum.setEnabled(true);
        mTvNum.setVisibility(View.VISIBLE);
        mTvSoldOut.setVisibility(View.GONE);
        if (sku == 0) {
            mTvNumJian.setEnabled(false);
            mTvNumJia.setEnabled(false);
            mTvNum.setEnabled(false);
            if (listener != null && isShowTips) {
                listener.soldOut();
            }
        } else if (sku < minCount) {
            mTvNumJia.setEnabled(false);
            mTvNum.setEnabled(false);
            if (listener != null && isShowTips) {
                listener.special(num);
            }
        } else if (sku <= num) {
            mTvNumJia.setEnabled(false);
            if (this.sku < num) {
                if (listener != null && isShowTips) {
                    listener.inadequate(num);
                }
            } else {
                if (listener != null && isShowTips) {
                    listener.normal(num);
                }
            }
        } else {
            mTvNumJia.setEnabled(true);
            if (this.sku < num) {
                if (listener != null && isShowTips) {
                    listener.inadequate(num);
                }
            } else {
                if (listener != null && isShowTips) {
                    listener.normal(num);
                }
            }
        }
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    /**
     * A minimum of 0 is stored as 1.
     */
    public void setMinCount(int minCount) {
        if (minCount == 0) {
            minCount = 1;
        }
        this.minCount = minCount;
    }

    public void setCount(int num, boolean isShowTips) {
        if (num < minCount) {
            num = minCount;
        }
        mTvNum.setText(String.valueOf(num));
        verifyNum(isShowTips);
    }

    /**
     * Clamps the same way as setCount but leaves button states and the listener untouched, so call
     * verifyNum afterwards if those must reflect the new count.
     */
    public void setCountNotVerify(int num) {
        if (num < minCount) {
            num = minCount;
        }
        mTvNum.setText(String.valueOf(num));
    }

    public int getNum() {
        return TextFormat.toInt(mTvNum.getText().toString());
    }

    @Override
    public void onClick(View v) {
        int num = TextFormat.toInt(mTvNum.getText().toString());
        int id = v.getId();
        // Tapping the number opens a numeric dialog prefilled with the current count.
        if (id == R.id.tv_goods_num) {
            final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
            QMUIDialog dialog = builder.setTitle("输入您要购买的数量")
                    .setPlaceholder("输入您要购买的数量")
                    .setInputType(InputType.TYPE_CLASS_NUMBER)
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            Editable et = builder.getEditText().getText();
                            // Empty input keeps the dialog open and shows a toast. Otherwise the
                            // typed text replaces the count and is verified with tips shown.
                            if (!TextUtils.isEmpty(et)) {
                                mTvNum.setText(et);
                                verifyNum(true);
                                dialog.dismiss();
                            } else {
                                ToastUtils.makeTextShort("请填入数量");
                            }
                        }
                    }).create();
            builder.getEditText().setText(mTvNum.getText().toString());
            // Input is limited to four digits, so a typed count tops out at 9999.
            builder.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            // Selecting all the text lets the first keystroke replace the old count.
            builder.getEditText().selectAll();
            dialog.show();
        } else if (id == R.id.tv_num_jian) {
            // Stepping down relies on verifyNum to raise any result below the minimum back up to
            // it.
            mTvNum.setText(String.valueOf(num - 1));
            verifyNum(true);
        } else if (id == R.id.tv_num_jia) {
            mTvNum.setText(String.valueOf(num + 1));
            verifyNum(true);
        }
    }

    /**
     * Stock states reported by verifyNum. Every callback except soldOut receives the count that
     * was checked.
     */
    public interface OnSkuStateListener {
        void soldOut();
        void special(int num);
        void inadequate(int num);
        void normal(int num);
    }

    /**
     * While this is null, verifyNum still updates the controls but makes no callbacks.
     */
    private OnSkuStateListener listener;

    public void setOnSkuStateListener(OnSkuStateListener listener) {
        this.listener = listener;
    }
}
