/*
 * Runs an optional security-code check by calling a static authenticate(Context, CallBack) found
 * by reflection. If it is absent or throws, the error is only logged and callBack is not called
 * here.
 */
package com.obmevia.framework.controller

import android.content.Context
import com.obmevia.framework.log.TLog

object SecurityCodeController {
    const val AUTHENTICATE_SUCCESS = "authenticate_success"
    const val NEED_SECURITY_CODE_ERROR = 12_009_050
    fun checkSecurityCode(context: Context, callBack: CallBack) {
        // The security code module is optional and is looked up by reflection
        try {
            val clazz = Class.forName("com.obmevia.securityCode.SecurityCodeService")
            val method =
                clazz.getMethod("authenticate", Context::class.java, CallBack::class.java)
            method.invoke(null, context, callBack)
        }catch (e:Exception){
            TLog.i(e.message)
        }
    }
    interface CallBack{
        fun onCall()
    }
}
