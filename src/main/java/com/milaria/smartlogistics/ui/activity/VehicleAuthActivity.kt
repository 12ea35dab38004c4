/*
 * Shows the authorization records of one vehicle, identified by the VIN passed in the launching
 * intent. A pull-to-refresh (also fired automatically at start) asks the view model for the
 * records, and the LiveData observers copy the result into the shared list behind the adapter and
 * toggle the empty layout. Long-pressing a record opens a delete sheet, and a successful delete
 * refetches the list. The add and detail screens go through one result launcher, and RESULT_OK
 * from either also refetches.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.SheetItemVo
import com.milaria.smartlogistics.data.model.VehicleAuthDetailVo
import com.milaria.smartlogistics.databinding.ActivityVehicleAuthBinding
import com.milaria.smartlogistics.ui.adapter.VehicleAuthRecordAdapter
import com.milaria.smartlogistics.ui.fragment.BottomSheetListDialogFragment
import com.milaria.smartlogistics.ui.fragment.CommonDialog
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.TSPVehicleAuthViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The class extends the generated Hilt_VehicleAuthActivity, so the real superclass BaseActivity is
 * named in the annotation.
 */
@AndroidEntryPoint(BaseActivity::class)
class VehicleAuthActivity : Hilt_VehicleAuthActivity() {

    private val mViewModel: TSPVehicleAuthViewModel by viewModels()
    private val mViewBinding by lazy { ActivityVehicleAuthBinding.inflate(layoutInflater) }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * This list is the adapter's backing data: observers mutate it in place and then notify the
     * adapter, rather than handing over a new list.
     */
    private val authRecords by lazy { ArrayList<VehicleAuthDetailVo>() }

    private val vehicleAuthRecordAdapter by lazy { VehicleAuthRecordAdapter(this, authRecords) }

    /**
     * Read on first use. It is null unless the activity was opened with the VIN extra, and every
     * vin!! below then throws.
     */
    private val vin by lazy { intent.getStringExtra(KEY_VIN) }

    override fun initView(savedInstanceState: Bundle?) {
        // Long press leads to the delete flow. Tapping a record opens the detail screen through
        // the result launcher so a change made there can trigger a refetch.
        vehicleAuthRecordAdapter.callback = object : VehicleAuthRecordAdapter.Callback {
            override fun onLongClickListener(authId: String, status: String) {
                showBottomOperateDialog(authId, status)
            }

            override fun onIntoAuthDetail(data: VehicleAuthDetailVo) {
                betweenActivityResultLauncher.launch(AuthDetailActivity.getIntent(this@VehicleAuthActivity, data))
            }
        }
        // 初始化RecycleView
        mViewBinding.rcvAuthList.adapter = vehicleAuthRecordAdapter
        // Records arrive in one request, so only the refresh header is used.
        mViewBinding.refreshLayout.setEnableLoadMore(false)
        mViewBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getAuthRecords(vin!!)
        }

        mViewModel.vehicleAuthRecordLiveData.observe(this) {
            // Runs before the Success/Error branch so the refresh spinner stops whatever the
            // outcome.
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            if (it is Resource.Success) {
                // Null and empty data are treated alike: the empty state plus an add-authorization
                // button.
                if (it.data.isNullOrEmpty()) {
                    mViewBinding.emptyLayout.show(3, "暂无授权信息哦~")
                    mViewBinding.emptyLayout.showBottomBtn("添加授权")
                } else {
                    mViewBinding.emptyLayout.hide()
                    mViewBinding.emptyLayout.showBottomBtn(null)
                }
                // Clearing first makes a refresh replace the list instead of appending to it; with
                // null data the list ends up empty.
                authRecords.clear()
                it.data?.apply { authRecords.addAll(this) }
                vehicleAuthRecordAdapter.notifyDataSetChanged()
            } else if (it is Resource.Error) {
                // On error the old records stay in the list; only the empty layout and a toast
                // report the failure.
                mViewBinding.emptyLayout.show(1)
                mViewBinding.emptyLayout.showBottomBtn(null)
                it.throwable?.message?.toast()
            }
        }
        mViewModel.delVehicleAuthRecordLiveData.observe(this) {
            if (it is Resource.Success) {
                // After a delete the whole list is refetched instead of the record being removed
                // locally.
                mViewModel.getAuthRecords(vin!!)
            } else if (it is Resource.Error) {
                it.throwable?.message?.toast()
            }
        }

        mViewBinding.emptyLayout.setBottomBtnListener {
            betweenActivityResultLauncher.launch(AuthAddActivity.getIntent(this, vin!!))
        }

        // 点击添加授权
        mViewBinding.btnAddAuth.singleClick {
            betweenActivityResultLauncher.launch(AuthAddActivity.getIntent(this, vin!!))
        }

        // 自动请求数据
        mViewBinding.refreshLayout.autoRefresh()
    }

    private fun showBottomOperateDialog(authId: String, status: String) {
        BottomSheetListDialogFragment.Builder()
            .setData(listOf(SheetItemVo("删除授权")))
            .setOnItemClickListener(object : BottomSheetListDialogFragment.ItemClickListener {
                override fun onItemClickListener(position: Int) {
                    // The sheet has a single item, so position is ignored. A record with status
                    // "EFFECTIVE" cannot be deleted and only gets an explanatory dialog.
                    if (status == "EFFECTIVE") {
                        showAuthEffectiveDialog()
                    } else {
                        showCancelAuthDialog(authId)
                    }
                }
            }).create().showNow(supportFragmentManager, "showBottomOperateDialog")
    }

    private fun showAuthEffectiveDialog() {
        CommonDialog.create()
            .setMessage("当前正在授权中，请先结束授权")
            .setPositiveText("确认")
            .setTopImage(R.mipmap.icon_pup_fair)
            .setHasNegativeButton(false)
            .showNow(supportFragmentManager, "showNeedAgreeDialog")
    }

    /**
     * The delete request is sent only from the positive button, and its result comes back through
     * delVehicleAuthRecordLiveData.
     */
    private fun showCancelAuthDialog(authId: String) {
        CommonDialog.create()
            .setMessage("确定删除当前授权信息吗？")
            .setPositiveText("确认")
            .setNegativeText("取消")
            .setPositiveClickListener(object : CommonDialog.ClickEvent {
                override fun onClickEvent() {
                    mViewModel.delAuthRecords(authId)
                }
            })
            .showNow(supportFragmentManager, "showCancelAuthDialog")
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val betweenActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            parserLastActivityData(it)
        }

    private fun parserLastActivityData(result: ActivityResult) {
        // Only RESULT_OK refetches; a cancelled add or detail screen leaves the list as it is.
        when (result.resultCode) {
            RESULT_OK -> {
                mViewModel.getAuthRecords(vin!!)
            }
        }
    }

    companion object {
        private const val KEY_VIN = "VIN"

        @JvmStatic
        fun start(context: Context, vin: String) {
            val intent = Intent(context, VehicleAuthActivity::class.java)
                .putExtra(KEY_VIN, vin)

            context.startActivity(intent)
        }
    }
}
