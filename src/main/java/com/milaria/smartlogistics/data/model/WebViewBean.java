/*
 * Carries the display settings for a web view screen as one mutable Serializable bean, so the
 * whole set can be passed or stored through Java serialization. Each property has a plain getter
 * and setter with no checks, so nulls and any int values are stored exactly as given.
 */
package com.milaria.smartlogistics.data.model;

import java.io.Serializable;

public class WebViewBean implements Serializable {

    /**
     * A fixed serialVersionUID means serialized forms stay readable only while this value is
     * unchanged; changing it makes deserializing older data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6346275853525686729L;
    private String title;
    private String url;
    private int rightImgRes;
    private int leftImgRes;
    private String rightText;
    private String intentFrom;
    private boolean isTransparentTheme;
    /**
     * These two flags start as true, so a bean whose setters are never called shows the title text
     * and allows refresh, while the transparent-theme flag starts as false.
     */
    private boolean showTitleText = true;
    private boolean enableRefresh = true;
    /**
     * Stays 0 when never set, like both image resource fields above.
     */
    private int titleBackgroundColor;

    public int getLeftImgRes() {
        return leftImgRes;
    }

    public void setLeftImgRes(int leftImgRes) {
        this.leftImgRes = leftImgRes;
    }

    public boolean isTransparentTheme() {
        return isTransparentTheme;
    }

    public void setTransparentTheme(boolean transparentTheme) {
        isTransparentTheme = transparentTheme;
    }

    public boolean isShowTitleText() {
        return showTitleText;
    }

    public void setShowTitleText(boolean showTitleText) {
        this.showTitleText = showTitleText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRightImgRes() {
        return rightImgRes;
    }

    public void setRightImgRes(int rightImgRes) {
        this.rightImgRes = rightImgRes;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public String getIntentFrom() {
        return intentFrom;
    }

    public void setIntentFrom(String intentFrom) {
        this.intentFrom = intentFrom;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public int getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public void setTitleBackgroundColor(int titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
    }
}
