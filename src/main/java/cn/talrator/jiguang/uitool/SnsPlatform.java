package cn.talrator.jiguang.uitool;

/**
 * A platform offered on the {@link ShareBoard}: what it shows and the share platform name it
 * stands for.
 */
public class SnsPlatform {
    public final String mShowWord;
    public final int mIcon;
    public final String mKeyword;

    public SnsPlatform(String showWord, int icon, String keyword) {
        this.mShowWord = showWord;
        this.mIcon = icon;
        this.mKeyword = keyword;
    }
}
