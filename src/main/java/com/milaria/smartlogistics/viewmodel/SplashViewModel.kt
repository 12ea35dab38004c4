/*
 * Fetches the splash-screen advertisement from CommonRepository and publishes only its data part,
 * or null, through advertisingLiveData.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.model.AdvertisingVo
import com.milaria.smartlogistics.data.source.repository.CommonRepository
import javax.inject.Inject
import kotlinx.coroutines.withTimeoutOrNull

class SplashViewModel @Inject constructor(
    private val commonRepository: CommonRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _advertisingLiveData = MutableLiveData<AdvertisingVo>()
    val advertisingLiveData: LiveData<AdvertisingVo>
        get() = _advertisingLiveData

    /**
     * Every outcome posts a value. Success posts advertising.data. A timeout makes
     * withTimeoutOrNull return null, so null is posted. A failure posts null through onFailure.
     * Observers must therefore treat null as no advertisement.
     */
    fun getAdvertising() {
        launchOnUI(
            task = {
                // Give up on the advertisement after 3 seconds so the splash screen is not held up
                val advertising = withTimeoutOrNull(3000L) {
                    // withTimeoutOrNull can only cancel at a suspension point, so the 3-second
                    // limit holds only if getAdvertising suspends.
                    commonRepository.getAdvertising()
                }
                _advertisingLiveData.value = advertising?.data
            },
            onFailure = { e ->
                _advertisingLiveData.value = null
            },
            isShowLoading = false
        )
    }

}
