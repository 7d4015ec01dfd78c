/*
 * Dialog for entering a goods category name, used both to add a category and to rename one. It
 * holds the sibling category list, the category being edited and an edit flag, supplied by the
 * five-argument constructor or by updateUI. Confirming rejects an empty name or one already in the
 * list by showing a hint under the field. Otherwise it hands the name, the id (blank when adding)
 * and the edit flag to the listener. Typing again hides the hint.
 */
package cn.talrator.goods.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.goods.R;
import cn.talrator.goods.moudle.GoodsTypes;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class DialogClassifyEdit extends AlertDialog implements View.OnClickListener {

    private Context mContext;
    private TextView mTvNameHint;
    private EditText mEdClassName;
    /**
     * Names the typed text is checked against; when null or empty, any non-empty name passes.
     */
    private List<GoodsTypes.SonBean> mGoodsClassifyListBeans;
    private GoodsTypes.SonBean goodsClassifyListBean;
    private boolean isEdit;
    private OnDialogClickListener onSQRDialogClickListener;

    public DialogClassifyEdit(Context context) {
        super(context, R.style.OrderRemindDialog);
        mContext = context;
    }


    public DialogClassifyEdit(Context context, List<GoodsTypes.SonBean> mGoodsClassifyListBeans, GoodsTypes.SonBean goodsClassifyListBean, boolean isEdit,
                              OnDialogClickListener onSQRDialogClickListener) {
        this(context);
        this.mGoodsClassifyListBeans = mGoodsClassifyListBeans;
        this.goodsClassifyListBean = goodsClassifyListBean;
        this.isEdit = isEdit;
        this.onSQRDialogClickListener = onSQRDialogClickListener;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.goods_classtiy_dialog);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);//居中
        WindowManager.LayoutParams lp = window.getAttributes();//获取对话框当前的参数值
        // Integer math divides before multiplying, so a 1085 px wide screen gives 1085 / 10 = 108,
        // times 7 = 756 px.
        lp.width = QMUIDisplayHelper.getScreenWidth(getContext()) / 10 * 7; //宽高可设置具体大小
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        //强制弹出键盘
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        ImageView iv_close = findViewById(R.id.iv_close);
        mEdClassName = findViewById(R.id.ed_class_name);
        Button btn_cancel = findViewById(R.id.btn_cancel);
        Button btn_affirm = findViewById(R.id.btn_affirm);
        mTvNameHint = findViewById(R.id.tv_name_hint);

        // When updateUI ran before the dialog was first created, the field did not exist yet, so
        // the values it stored are applied here.
        if (goodsClassifyListBean != null && isEdit)
            mEdClassName.setText(goodsClassifyListBean.getName());

        iv_close.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_affirm.setOnClickListener(this);

        mEdClassName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Any edit, including the setText calls in updateUI, hides the previous warning.
                hintUi(0, "");
            }
        });

    }

    //更新UI
    public void updateUI(List<GoodsTypes.SonBean> goodsClassifyListBeans, GoodsTypes.SonBean bean, boolean isEdit) {

        // Fields are stored before show(), so both onCreate (run by show() on first display) and
        // the confirm handler see the new list, bean and mode.
        this.mGoodsClassifyListBeans = goodsClassifyListBeans;
        this.goodsClassifyListBean = bean;
        this.isEdit = isEdit;

        if (mEdClassName != null && bean != null && isEdit) {
            mEdClassName.setText(bean.getName());
            mEdClassName.setSelection(mEdClassName.length());
        } else {
            if (mEdClassName != null)
                mEdClassName.setText("");
        }


        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {

            dismiss();

        } else if (id == R.id.btn_cancel) {

            dismiss();

        } else if (id == R.id.btn_affirm) {

            // Confirming never dismisses this dialog; the caller closes it after handling the
            // name.
            if (onSQRDialogClickListener == null)
                return;

            String claName = mEdClassName.getText().toString();

            if (TextUtils.isEmpty(claName)) {
                hintUi(2, "分类名称不可为空");
                return;
            }

            // Exact, case-sensitive match against every listed name.
            if (isNameRepeat(claName)) {
                hintUi(1, "该分类名称已经存在");
                return;
            }

            // The id is sent only when editing an existing bean; adding sends an empty string.
            onSQRDialogClickListener.onAgreeClick(claName,
                    isEdit && goodsClassifyListBean != null ? goodsClassifyListBean.getId() : "", isEdit);

        }
    }

    public interface OnDialogClickListener {
        void onAgreeClick(String clsName, String clsId, boolean isEdit);
    }


    /**
     * 更新UI
     *
     * @param type 0 影藏  1提示已经存在 2不允许为空
     */
    public void hintUi(int type, String littleHint) {

        if (type == 0) {
            mTvNameHint.setVisibility(View.GONE);
            mTvNameHint.setText("");
        } else {
            mTvNameHint.setVisibility(View.VISIBLE);
            mTvNameHint.setText(littleHint);
        }

    }


    /**
     * 检查名称是否重复
     */
    private boolean isNameRepeat(String clsName) {

        if (mGoodsClassifyListBeans == null || mGoodsClassifyListBeans.size() <= 0)
            return false;

        for (GoodsTypes.SonBean bean : mGoodsClassifyListBeans) {
            // Calling equals on the typed name means a bean with a null name never matches.
            if (clsName.equals(bean.getName()))
                return true;
        }

        return false;
    }
}
