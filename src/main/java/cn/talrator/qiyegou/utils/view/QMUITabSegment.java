/*
 * Adds three things to QMUI's tab segment, each by wrapping a QMUI hook: Tab sets icon bounds,
 * setBold installs a TypefaceProvider and setOnTabClickListener adds an OnTabSelectedListener.
 */
package cn.talrator.qiyegou.utils.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * The mall's tab bar: QMUI's tab segment plus tabs whose icons take a given size, a switch that
 * draws the selected tab in bold, and a listener told of every tab the user picks.
 */
public class QMUITabSegment extends com.qmuiteam.qmui.widget.QMUITabSegment {

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    /**
     * Shares the Tab name but extends QMUI's own Tab, so it can be passed wherever QMUI expects
     * one.
     */
    public static class Tab extends com.qmuiteam.qmui.widget.QMUITabSegment.Tab {

        public Tab(CharSequence text) {
            super(text);
        }

        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            super(normalIcon, selectedIcon, text, dynamicChangeIconColor);
        }

        /**
         * With setIconSize the icons are drawn iconSize pixels square.
         */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor,
                   boolean setIconSize, int iconSize) {
            super(normalIcon, selectedIcon, text, dynamicChangeIconColor);
            // Bounds are set on the drawables passed in, so a drawable shared elsewhere is resized
            // there too; a null icon is skipped. For example iconSize 48 gives bounds 0,0 to
            // 48,48.
            if (setIconSize) {
                if (normalIcon != null) {
                    normalIcon.setBounds(0, 0, iconSize, iconSize);
                }
                if (selectedIcon != null) {
                    selectedIcon.setBounds(0, 0, iconSize, iconSize);
                }
            }
        }
    }

    public QMUITabSegment(Context context) {
        super(context);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUITabSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBold(final boolean bold) {
        // Unselected tabs are never bold, and the typeface is always Typeface.DEFAULT.
        setTypefaceProvider(new TypefaceProvider() {
            @Override
            public boolean isNormalTabBold() {
                return false;
            }

            @Override
            public boolean isSelectedTabBold() {
                return bold;
            }

            @Override
            public Typeface getTypeface() {
                return Typeface.DEFAULT;
            }
        });
    }

    /**
     * The listener hears each tab that gets picked, again or anew.
     */
    public void setOnTabClickListener(final OnTabClickListener listener) {
        // A null listener is not checked here and fails only when a tab is later picked or picked
        // again.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                listener.onTabClick(index);
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
                listener.onTabClick(index);
            }

            @Override
            public void onDoubleTap(int index) {
            }
        });
    }
}
