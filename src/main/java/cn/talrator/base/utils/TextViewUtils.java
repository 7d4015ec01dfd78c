/*
 * Two stateless text helpers. getText returns the text with a drawable shown at its end. showInput
 * makes an EditText focusable, focuses it, moves the cursor to the end and asks the input method
 * to show the keyboard.
 */
package cn.talrator.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Text with a small picture after it (an edit mark), and opening the keyboard for an input.
 */
public class TextViewUtils {

    public static CharSequence getText(Context context, String text, int drawableRes) {
        // A space is appended as a placeholder, and the ImageSpan then covers exactly that one
        // character, so the picture sits after the text without replacing any of it.
        SpannableString spannable = new SpannableString(text + " ");
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            // Drawables with no intrinsic size would get zero bounds and not show, so they fall
            // back to 32 by 32 px.
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 32;
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 32;
            drawable.setBounds(0, 0, w, h);
            spannable.setSpan(new ImageSpan(drawable), text.length(), text.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static void showInput(EditText editText, Context context) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The selection is moved to the end so that typing goes on after the existing text instead
        // of at position 0.
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
