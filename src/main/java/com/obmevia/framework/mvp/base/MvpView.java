package com.obmevia.framework.mvp.base;

import android.content.Context;

/**
 * What a presenter may ask of any view: its context and showing the page's error state. MvpActivity
 * implements both, so the view interfaces of the pages only add their own calls.
 */
public interface MvpView {

    Context getContext();

    /**
     * Replaces the page content with the error layout; msg may be empty.
     */
    void showError(String msg);
}
