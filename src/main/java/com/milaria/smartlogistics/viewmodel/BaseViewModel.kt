/*
 * Base ViewModel that runs a task in a coroutine, shows and hides a shared loading flag around it,
 * and turns any failure into a NativeException for an optional callback. Both launchers route
 * through one private tryCatch. requestFlow wraps a single request as a shared Flow. The launchers
 * and requestFlow all write the same loading LiveData.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.network.exception.CONNECT_ERROR
import com.milaria.smartlogistics.network.exception.HTTP_ERROR
import com.milaria.smartlogistics.network.exception.NativeException
import com.milaria.smartlogistics.network.exception.PARSE_ERROR
import com.milaria.smartlogistics.network.exception.TIME_OUT_ERROR
import com.milaria.smartlogistics.network.exception.UNKNOWN_ERROR
import com.milaria.smartlogistics.network.exception.UNKNOWN_HOST_ERROR
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.HttpException
import kotlinx.coroutines.CoroutineScope

/**
 * BaseViewModel：封装通用数据请求、异常处理、加载状态管理
 */
open class BaseViewModel : ViewModel() {

    // 加载状态 LiveData
    private val _loadingLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Reading the lazy delegate here creates the MutableLiveData when the object is built, so both
     * properties refer to the same instance.
     */
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    /**
     * 协程扩展：UI 线程执行，自动捕获异常并处理
     * @param task 协程任务体
     * @param onFailure 错误回调（可选）
     */
    protected fun launchOnUI(
        task: suspend CoroutineScope.() -> Unit,
        onFailure: (Exception) -> Unit = {},
        onComplete: () -> Unit = {},
        isShowLoading: Boolean = true
    ): Job {
        // The job belongs to viewModelScope and is cancelled when the ViewModel is cleared. The
        // returned Job lets the caller cancel it earlier.
        return viewModelScope.launch(Dispatchers.Main) {
            tryCatch(task, onFailure, onComplete, isShowLoading)
        }
    }

    /**
     * 协程扩展：IO 线程执行，自动捕获异常并处理
     */
    protected fun launchOnIO(
        task: suspend CoroutineScope.() -> Unit,
        onFailure: (Exception) -> Unit = {},
        onComplete: () -> Unit = {},
        isShowLoading: Boolean = true
    ): Job {
        // Because tryCatch inherits this dispatcher, onFailure and onComplete also run on an IO
        // thread.
        return viewModelScope.launch(Dispatchers.IO) {
            tryCatch(task, onFailure, onComplete, isShowLoading)
        }
    }

    /**
     * 通用异常捕获逻辑
     */
    private suspend fun tryCatch(
        task: suspend CoroutineScope.() -> Unit,
        onFailure: (Exception) -> Unit = {},
        onComplete: () -> Unit = {},
        isShowLoading: Boolean
    ) {
        if (isShowLoading) {
            // postValue is used because this may run off the main thread, where setValue is not
            // allowed.
            _loadingLiveData.postValue(true)
        }
        // Provides the CoroutineScope that the task receives as its receiver.
        coroutineScope {
            runCatching {
                delay(5)
                task.invoke(this)
            }.onFailure {
                it.printStackTrace()
                // Callers get a NativeException, not the raw throwable. For example, a
                // SocketTimeoutException becomes TIME_OUT_ERROR.
                val exception = handlerApiException(it)
                onFailure(exception)
            }
            // runCatching has already absorbed any failure, so the flag is cleared and onComplete
            // runs after both success and failure.
            if (isShowLoading) {
                _loadingLiveData.postValue(false)
            }
            onComplete()
        }
    }

    /**
     * API 异常处理，转换为 NativeException
     */
    private fun handlerApiException(throwable: Throwable): NativeException {
        throwable.printStackTrace()
        // The first matching branch wins. An exception not listed here, such as
        // IllegalStateException, falls through to UNKNOWN_ERROR.
        return when (throwable) {
            is HttpException -> NativeException(code = HTTP_ERROR, msg = "网络异常，请稍后重试")
            is ConnectException -> NativeException(code = CONNECT_ERROR, msg = "请求失败，请检查网络后重试")
            is SocketTimeoutException, is TimeoutException -> NativeException(code = TIME_OUT_ERROR, msg = "请求超时，请稍后重试")
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> NativeException(code = PARSE_ERROR, msg = "数据解析失败")
            is UnknownHostException -> NativeException(code = UNKNOWN_HOST_ERROR, msg = "网络无连接，请检查网络后重试")
            else -> NativeException(code = UNKNOWN_ERROR, msg = "网络异常，请稍后重试")
        }

    }

    /**
     * Emits exactly one Resource. A thrown exception becomes Resource.Error instead of reaching
     * the collector. onCompletion sits before catch, so loading is still reset to false on
     * failure.
     */
    fun <T> requestFlow(request: suspend () -> Resource<T>): Flow<Resource<T>> {
        // shareIn makes the flow hot. The request starts with the first subscriber and stops 5
        // seconds after the last one leaves. A later subscriber then runs the request again. With
        // replay 0, a subscriber that arrives after the emission misses it.
        return flow { emit(request()) }
            .onStart { _loadingLiveData.postValue(true) }
            .onCompletion { _loadingLiveData.postValue(false) }
            .catch { emit(Resource.Error(it)) }
            .flowOn(Dispatchers.IO)
            .shareIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000), // 监听中共享，无订阅 5 秒后取消
                replay = 0 // 不回放最后一次数据
            )
    }
}
