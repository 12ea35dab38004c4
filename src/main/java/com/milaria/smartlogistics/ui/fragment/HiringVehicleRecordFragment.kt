/*
 * Shows a paged list of call-vehicle records with pull-to-refresh and load-more. A refresh resets
 * pageIndex to 1 and a load-more increments it, and both ask the view model for that page. The
 * single LiveData observer then closes the spinner, switches the empty view and fills the list. It
 * replaces the list on page 1 and appends on later pages. pageIndex is shared by the listeners and
 * the observer, so the observer's branches depend on which request was made last.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.CallVehicleRecordVo
import com.milaria.smartlogistics.databinding.FragmentHiringCarRecordBinding
import com.milaria.smartlogistics.ui.adapter.HiringCarRecordAdapter
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.RemoteControlRecordViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class HiringVehicleRecordFragment : Hilt_HiringVehicleRecordFragment(), OnRefreshLoadMoreListener {

  /**
   * Scoped to the host activity, so the record LiveData is shared with anything else in that
   * activity using the same view model.
   */
  private val mViewModel: RemoteControlRecordViewModel by activityViewModels()
  private val mViewBinding by lazy {
    FragmentHiringCarRecordBinding.inflate(layoutInflater)
  }
  private val hiringCarRecords by lazy {
    mutableListOf<CallVehicleRecordVo>()
  }
  /**
   * The adapter holds the same list instance, so changing hiringCarRecords and then calling
   * notifyDataSetChanged is how new rows reach the screen.
   */
  private val hiringCarRecordAdapter by lazy {
    HiringCarRecordAdapter(requireContext(), hiringCarRecords)
  }
  private var pageIndex = 1

  companion object {
    @JvmStatic
    fun newInstance() = HiringVehicleRecordFragment()
  }

  override fun getContentView(): View {
    return mViewBinding.root
  }

  override fun getViewModel(): BaseViewModel {
    return mViewModel
  }

  override fun initView(view: View, savedInstanceState: Bundle?) {
    mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    // Load-more stays off until a page comes back with exactly 10 items.
    mViewBinding.refreshLayout.setEnableLoadMore(false)
    mViewBinding.rcvCallRecord.adapter = hiringCarRecordAdapter
    mViewModel.callVehicleRecordLiveData.observe(viewLifecycleOwner) { resource ->
      mViewBinding.refreshLayout.closeHeaderOrFooter()
      when (resource) {
        is Resource.Success -> {
          // The empty view appears only when page 1 returns null or no items, and later pages
          // always hide it.
          if (pageIndex == 1) {
            if (resource.data.isNullOrEmpty()) {
              mViewBinding.emptyLayout.show(3)
            } else {
              mViewBinding.emptyLayout.hide()
            }
          } else {
            mViewBinding.emptyLayout.hide()
          }
          if(pageIndex == 1){
            hiringCarRecords.clear()
          }
          resource.data?.let {
            // A page size of 10 is assumed: 10 items keep load-more on, while 7 items mark no more
            // data and turn it off. Null data leaves both flags unchanged.
            mViewBinding.refreshLayout.setNoMoreData(it.size < 10)
            mViewBinding.refreshLayout.setEnableLoadMore(it.size == 10)
            hiringCarRecords.addAll(it)
          }
          hiringCarRecordAdapter.notifyDataSetChanged()
        }

        is Resource.Error -> {
          // Undoes the increment from onLoadMore, so the next load-more asks for the same page
          // again.
          pageIndex -= 1
          mViewBinding.emptyLayout.show(1)
          resource.throwable?.message?.apply { toast(this) }
        }

        else -> {
          // ignore
        }
      }
    }
    // The first load is made after the observer is registered, so its result is handled above.
    onRefresh(mViewBinding.refreshLayout)
  }

  override fun onLoadMore(refreshLayout: RefreshLayout) {
    pageIndex += 1
    mViewModel.getCallVehicleRecord(pageIndex)
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    pageIndex = 1
    mViewModel.getCallVehicleRecord(pageIndex)
  }
}
