/*
 * Loads banner data and an unread-message flag for the potential-user home, each into its own
 * LiveData. A failure is posted as Resource.Error on the same LiveData, and neither request shows
 * loading.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.BannerVo
import com.milaria.smartlogistics.data.source.repository.CommonRepository
import com.milaria.smartlogistics.data.source.repository.MessageRepository
import javax.inject.Inject

class TSPPotentialUserViewModel @Inject constructor(
    private val commonRepository: CommonRepository,
    private val messageRepository: MessageRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _bannerLiveData = MutableLiveData<Resource<List<BannerVo>>>()
    val bannerLiveData: LiveData<Resource<List<BannerVo>>> = _bannerLiveData

    /**
     * Despite the count in its name, this holds a Boolean saying whether anything is unread.
     */
    private val _unreadMessageCountLiveData = MutableLiveData<Resource<Boolean>>()
    val unreadMessageCountLiveData: LiveData<Resource<Boolean>> = _unreadMessageCountLiveData

    fun getBannerData() {
        launchOnUI({
            // Each call replaces the previous banner list, because LiveData keeps only its latest
            // value.
            _bannerLiveData.value = commonRepository.getBannerData()
        }, {
            _bannerLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    /**
     * Posts whether any message is unread.
     */
    fun getUnreadCount() {
        // Makes the same request as the fleet view model's getUnreadCount.
        launchOnUI({
            _unreadMessageCountLiveData.value = messageRepository.hasUnreadMessage()
        }, {
            _unreadMessageCountLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }
}
