/*
 * Converts an ApiResponse into a Resource: a SUCCEED status gives Success with the payload, and
 * any failure gives Error wrapping a ServerException. Three error codes mean the login is invalid,
 * so the stored login flag is cleared and a LoginInvalidEvent is posted. Other failures look up a
 * local message in a bundled properties file and fall back to the server text.
 */
@file:JvmName("ApiResponseKt")

package com.milaria.smartlogistics.data

import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.event.LoginInvalidEvent
import com.milaria.smartlogistics.network.exception.ServerException
import com.milaria.smartlogistics.utils.ResourceUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Properties
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

/**
 * The match is exact, so any other status, including null, counts as failure.
 */
val <T : Any?> ApiResponse<T>.isSuccess: Boolean
    get() = status == "SUCCEED"

fun <T> ApiResponse<T>.asResource(): Resource<T> {
    return if (isSuccess) {
        Resource.Success(data = data)
    } else {
        if ("USER.0011" == errorCode || "API-GATEWAY.401" == this.errorCode || "API-GATEWAY.0007" == this.errorCode) {
            // Blocks the calling thread until the flag is saved, so it is cleared before the event
            // is posted.
            runBlocking {
                DataStoreHelper.saveIsLogin(false)
            }
            // 登录状态已失效
            EventBus.getDefault().post(LoginInvalidEvent())
            Resource.Error(throwable = ServerException(errorCode))
        } else {
            // Non-login failures use an empty code when errorCode is missing; the local message
            // takes priority over the server's.
            Resource.Error(
                throwable = ServerException(
                    errorCode.orEmpty(), getErrorMessage(errorCode) ?: errorMessage
                )
            )
        }
    }
}

fun getErrorMessage(errorCode: String?): String? {
    if(errorCode == null || errorCode.isEmpty()){
        return null
    }
    return try {
        ResourceUtils.loadRaw(App.instance, R.raw.error_message).use {
            val properties = Properties()
            BufferedReader(
                InputStreamReader(it)
            ).use { reader ->
                properties.load(reader)
                properties.getProperty(errorCode)
            }
        }
    } catch (e: Exception) {
        // Any read or parse failure gives null, so the caller uses the server message instead.
        null
    }
}
