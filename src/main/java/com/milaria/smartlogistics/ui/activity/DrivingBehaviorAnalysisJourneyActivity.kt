/*
 * Shows a paged list of driving-behaviour journeys for one vehicle, opened through start with a
 * vin and a time type as intent extras. initView wires pull-to-refresh and load-more to the view
 * model, observes its journey LiveData and asks for the first page. Each successful result
 * replaces the list when it is page 1 and appends to it otherwise. pageIndex is shared by the
 * listeners and the observer, so the observer judges each result by the page that was last
 * requested.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.DrivingBehaviorJourneyVo
import com.milaria.smartlogistics.databinding.ActivityDrivingBehaviorAnalysisJourneyBinding
import com.milaria.smartlogistics.ui.adapter.DrivingBehaviorAnalysisJourneyAdapter
import com.milaria.smartlogistics.ui.widget.EmptyLayout
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisJourneyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class DrivingBehaviorAnalysisJourneyActivity : Hilt_DrivingBehaviorAnalysisJourneyActivity() {

    private val mViewBinding by lazy { ActivityDrivingBehaviorAnalysisJourneyBinding.inflate(layoutInflater) }
    private val mViewModel: DrivingBehaviorAnalysisJourneyViewModel by viewModels()

    /**
     * Both extras must be present: the !! throws on first use if the activity was started without
     * them, as start always supplies them.
     */
    private val vin by lazy { intent?.getStringExtra(KEY_VIN)!! }
    private val timeType by lazy { intent?.getStringExtra(KEY_TIME_TYPE)!! }
    /**
     * Pages count from 1; refresh resets it and load-more raises it before each request.
     */
    private var pageIndex = 1
    private val journeyData by lazy { arrayListOf<DrivingBehaviorJourneyVo>() }
    /**
     * The adapter is built over the same journeyData list, so the observer changes that list in
     * place and then notifies the adapter.
     */
    private val journeyAdapter by lazy {
        DrivingBehaviorAnalysisJourneyAdapter(this, vin, journeyData)
    }

    override fun getContentView() = mViewBinding.root

    override fun getViewModel() = mViewModel

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            mViewModel.getDrivingBehaviorJourney(pageIndex, PAGE_SIZE, timeType, vin)
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            mViewModel.getDrivingBehaviorJourney(pageIndex, PAGE_SIZE, timeType, vin)
        }
        // Load-more stays off until a full first page has arrived.
        mViewBinding.refreshLayout.setEnableLoadMore(false)
        mViewBinding.rcvJourneyList.adapter = journeyAdapter

        mViewModel.drivingBehaviorJourneyLiveData.observe(this) {
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            when (it) {
                is Resource.Success -> {
                    // The empty view is judged only on the first page, since a short later page
                    // still leaves earlier rows on screen.
                    if (pageIndex == 1) {
                        if (it.data.isNullOrEmpty()) {
                            mViewBinding.emptyLayout.show(3)
                        } else {
                            mViewBinding.emptyLayout.hide()
                        }
                    } else {
                        mViewBinding.emptyLayout.hide()
                    }

                    // Clearing only on page 1 makes a refresh replace the rows while later pages
                    // append.
                    if (pageIndex == 1) {
                        journeyData.clear()
                    }
                    // With PAGE_SIZE 2, a page of 2 keeps load-more on; a page of 1 or 0 marks no
                    // more data and turns load-more off.
                    it.data?.let { list ->
                        mViewBinding.refreshLayout.setNoMoreData(list.size < PAGE_SIZE)
                        mViewBinding.refreshLayout.setEnableLoadMore(list.size == PAGE_SIZE)
                        journeyData.addAll(list)
                    }
                    journeyAdapter.notifyDataSetChanged()
                }
                is Resource.Error -> {
                    // step back so the failed page is requested again next time
                    pageIndex--
                    mViewBinding.emptyLayout.show(1)
                    it.throwable?.message?.toast()
                }
                else -> {

                }
            }
        }

        // First request, made after the observer is attached.
        mViewModel.getDrivingBehaviorJourney(pageIndex, PAGE_SIZE, timeType, vin)
    }


    companion object {
        private const val KEY_VIN = "vin"
        private const val KEY_TIME_TYPE = "timeType"
        /**
         * Results are compared against this count to decide whether another page may exist.
         */
        private const val PAGE_SIZE = 2

        @JvmStatic
        fun start(context: Context, vin: String, timeType: String) {
            val starter = Intent(context, DrivingBehaviorAnalysisJourneyActivity::class.java)
                .putExtra(KEY_VIN, vin)
                .putExtra(KEY_TIME_TYPE, timeType)
            context.startActivity(starter)
        }
    }
}
