/*
 * One callback through which install progress from MQTT pushes reaches the screen.
 */
package com.obmevia.ota.ui.install

import com.obmevia.framework.mvp.base.MvpView
import com.obmevia.ota.net.response.NewVersionInfo

interface InstallView : MvpView {
    fun instalStatus(step: Int?, response: NewVersionInfo?, failReason: String?)
}
