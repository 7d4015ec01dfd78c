package cn.talsavia.qiyegou;

import de.otto.edison.hal.HalRepresentation;

public class Navigation extends HalRepresentation {

    private String backgroundColor;

    private String fontColor;

    private String fontSelectColor;

    private String title;

    private String defaultImage;

    private String defaultSelectionImage;

    public String getBackgroundColor() {
        if (backgroundColor == null)
            return "#ffffff";
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getFontColor() {
        if (fontColor == null)
            return "#5B5A5A";
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getFontSelectColor() {
        if (fontSelectColor == null)
            return "#8FB740";
        return fontSelectColor;
    }

    public void setFontSelectColor(String fontSelectColor) {
        this.fontSelectColor = fontSelectColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public String getDefaultSelectionImage() {
        return defaultSelectionImage;
    }

    public void setDefaultSelectionImage(String defaultSelectionImage) {
        this.defaultSelectionImage = defaultSelectionImage;
    }
}
