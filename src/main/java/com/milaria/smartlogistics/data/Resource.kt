/*
 * Wraps an outcome as Success with optional data or Error with an optional throwable.
 */
package com.milaria.smartlogistics.data

sealed class Resource<out R>(
    val data: R? = null,
    val throwable: Throwable? = null
) {

    class Success<out T>(data: T?) : Resource<T>(data = data)

    class Error<out T>(throwable: Throwable? = null) : Resource<T>(throwable = throwable)
}
