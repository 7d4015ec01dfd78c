/*
 * Builds a hidden numeric entry capped at NUMBER_LENGTH characters. It hands the full text to its
 * OnInputCompleteListener once the text reaches that length; callers clear it with
 * clearCurrentNumber and open or close the keyboard with showInputMethod and closeInputMethod.
 */
package cn.talsavia.qiyegou.order.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The six-digit pay password entry: digits only, hidden; when the sixth digit is typed it hands the
 * whole number to its listener.
 */
public class NumberInputView extends EditText {

    /**
     * Serves as both the filter limit and the completion test, so the text can never grow past the
     * length that triggers the callback.
     */
    private static final int NUMBER_LENGTH = 6;

    private OnInputCompleteListener mListener;

    public NumberInputView(Context context) {
        this(context, null);
    }

    public NumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly six characters, so deleting and retyping
                // the last digit reports the number again.
                if (s.length() == NUMBER_LENGTH && mListener != null) {
                    mListener.inputComplete(s.toString());
                }
            }
        });
    }

    public void setOnInputCompleteListener(OnInputCompleteListener listener) {
        mListener = listener;
    }

    public void clearCurrentNumber() {
        // Clearing also runs the watcher, but length 0 never matches, so nothing is reported.
        setText("");
    }

    public void showInputMethod() {
        // The view must be focusable before requestFocus, which otherwise has no effect.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void closeInputMethod() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public interface OnInputCompleteListener {
        void inputComplete(String content);
    }
}
