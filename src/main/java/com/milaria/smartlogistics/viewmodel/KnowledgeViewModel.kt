/*
 * Loads knowledge entries from TSPRepository by page, question text and type, and publishes the
 * Resource result, or Resource.Error on failure, to knowledgeLiveData.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.KnowledgeVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

class KnowledgeViewModel @Inject constructor(
    private val tspRepository: TSPRepository
) : BaseViewModel() {

    private val _knowledgeLiveData = MutableLiveData<Resource<KnowledgeVo>>()
    val knowledgeLiveData: LiveData<Resource<KnowledgeVo>> get() = _knowledgeLiveData

    /**
     * Each call replaces the value observers see with the latest result, and the request passes
     * isShowLoading as false to launchOnUI.
     */
    fun queryKnowledge(pageSize: Int, pageNo: Int, questions: String, type: Int) {
        launchOnUI({
            val result = tspRepository.queryKnowledge(pageSize, pageNo, questions, type)
            _knowledgeLiveData.value = result
        }, {
            _knowledgeLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

}
