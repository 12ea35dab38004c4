/*
 * MVP view contract for the history list; it adds nothing to MvpView.
 */
package com.obmevia.ota.ui.history.list

import com.obmevia.framework.mvp.base.MvpView

interface HistoryListView : MvpView {
}
