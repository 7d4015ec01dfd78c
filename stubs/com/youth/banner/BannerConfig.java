// Stand-in for com.youth.banner (BannerConfig), written from the app's callers.
package com.youth.banner;

/** Banner styles and indicator positions (the callers also pass these numbers as literals). */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    public static final int TIME = 2000;
    public static final boolean IS_AUTO_PLAY = true;
}
