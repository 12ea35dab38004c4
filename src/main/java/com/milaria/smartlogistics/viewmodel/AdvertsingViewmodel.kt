/*
 * Drives a countdown: counterDownTime emits 0 once, four seconds after it first gets an active
 * observer.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData

import javax.inject.Inject

import kotlinx.coroutines.delay

class AdvertsingViewmodel @Inject constructor(
    private val state: SavedStateHandle
) : BaseViewModel() {
    /**
     * 倒计时
     */
    val counterDownTime = liveData {
        // Waits 4 × 1000 = 4000 milliseconds before emitting.
        delay(4 * 1000)
        emit(0)
    }
}
