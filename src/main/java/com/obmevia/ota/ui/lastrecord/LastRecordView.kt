/*
 * Callbacks the presenter drives: a success and a failure method for each request, each success
 * taking a nullable response, plus showing and hiding loading.
 */
package com.obmevia.ota.ui.lastrecord

import com.obmevia.framework.mvp.base.MvpView
import com.obmevia.ota.net.response.GetTaskInfoResponse
import com.obmevia.ota.net.response.ReadAppMessageResponse

interface LastRecordView : MvpView {
    fun getTaskInfoSuccess(response: GetTaskInfoResponse?)
    fun getTaskInfoFail()
    fun getReadAppMessageSuccess(response: ReadAppMessageResponse?)
    fun getReadAppMessageFail()
    fun showLoading()
    fun hideLoading()
}
