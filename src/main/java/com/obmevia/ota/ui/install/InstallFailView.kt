/*
 * View contract driven by `InstallFailPresenter`: it covers the loading state and one success
 * callback.
 */
package com.obmevia.ota.ui.install

import com.obmevia.framework.mvp.base.MvpView

interface InstallFailView : MvpView {

    fun executeSuccess()
    fun showLoading()
    fun hideLoading()
}
