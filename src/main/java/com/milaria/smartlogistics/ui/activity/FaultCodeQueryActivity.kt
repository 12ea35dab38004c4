/*
 * Lets the user type a fault-code keyword, sends it to FaultCodeQueryViewModel when Enter is
 * released, and lists the matching faults. The view model's result LiveData drives the screen: a
 * success fills the list and shows or hides the empty layout, and an error clears the list.
 * Tapping a row, or getting exactly one match, opens FaultCodeDetailsActivity with that fault's
 * code.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.VehicleFaultDetailsVo
import com.milaria.smartlogistics.databinding.ActivityFaultCodeQuerBinding
import com.milaria.smartlogistics.ui.adapter.FaultListAdapter
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.FaultCodeQueryViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 故障码查询界面
 */
@AndroidEntryPoint(BaseActivity::class)
class FaultCodeQueryActivity : Hilt_FaultCodeQueryActivity() {

    private val mViewModel: FaultCodeQueryViewModel by viewModels()
    /**
     * Inflated lazily on first access, which getContentView triggers; every later access reuses
     * the same binding.
     */
    private val mViewBinding: ActivityFaultCodeQuerBinding by lazy {
        ActivityFaultCodeQuerBinding.inflate(
            layoutInflater
        )
    }

    private val faultListAdapter: FaultListAdapter by lazy {
        FaultListAdapter()
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.cdSearch.etSearchKey.hint = getString(R.string.fault_code_key)
        mViewBinding.rcvFault.layoutManager = LinearLayoutManager(this)
        mViewBinding.rcvFault.adapter = this.faultListAdapter

        faultListAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as VehicleFaultDetailsVo
            // A null faultCode is passed on as an empty string instead of skipping navigation.
            FaultCodeDetailsActivity.start(this, data.faultCode ?: "")
        }

        mViewModel.vehicleFaultCodeListLiveData.observe(this) { resource ->
            if (resource is Resource.Success) {
                val data = resource.data
                // Null and empty results both count as no matches.
                if (data == null || data.isEmpty()) {
                    mViewBinding.emptyLayout.show(3)
                } else {
                    mViewBinding.emptyLayout.hide()
                    // A single match opens its details directly
                    if (data.size == 1) {
                        FaultCodeDetailsActivity.start(this, data[0].faultCode ?: "")
                    }
                }
                // Runs for every success, including null or empty data, so rows from an earlier
                // search are always replaced.
                faultListAdapter.setList(data)
            } else if (resource is Resource.Error) {
                // An error drops the previous results rather than leaving them visible.
                faultListAdapter.setList(null)
                mViewBinding.emptyLayout.show(1)
            }
        }

        mViewBinding.cdSearch.etSearchKey.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                if (TextUtils.isEmpty(mViewBinding.cdSearch.etSearchKey.text.toString())) {
                    toast(getString(R.string.fault_code_key))
                } else {
                    mViewBinding.cdSearch.etSearchKey.clearFocus()
                    mViewModel.getFaultCodeList(mViewBinding.cdSearch.etSearchKey.text.toString())
                }
            }
            // Returning false leaves the key event unconsumed, so the text field still gets its
            // default key handling.
            false
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, FaultCodeQueryActivity::class.java)
            context.startActivity(starter)
        }
    }
}
