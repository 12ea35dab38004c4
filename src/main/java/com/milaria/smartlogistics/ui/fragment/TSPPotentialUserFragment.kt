/*
 * Home screen for users who are logged out or have no vehicle yet. It shows banners from the view
 * model and a message icon that marks unread messages for logged-in users. Every tap re-checks
 * DataStoreHelper.isLogin, so logging in elsewhere changes where the tiles lead without a reload.
 * Pull to refresh repeats the same loadData as the first load.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.databinding.FragmentTspPotentialUserBinding
import com.milaria.smartlogistics.ui.activity.LoginActivity
import com.milaria.smartlogistics.ui.activity.MessageCenterActivity
import com.milaria.smartlogistics.ui.activity.ServiceStationAndDistributorActivity
import com.milaria.smartlogistics.ui.activity.TSPAddVehicleActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleManagerActivity
import com.milaria.smartlogistics.ui.adapter.BannerAdapter
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.TSPPotentialUserViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The TSP home of a user who is not logged in or has no vehicle yet: the banners, and vehicle tiles that lead to
 * logging in, or to adding a vehicle once logged in.
 */
@AndroidEntryPoint(BaseFragment::class)
class TSPPotentialUserFragment : Hilt_TSPPotentialUserFragment() {

    private val mViewBinding: FragmentTspPotentialUserBinding by lazy {
        FragmentTspPotentialUserBinding.inflate(layoutInflater)
    }

    private val mViewModel: TSPPotentialUserViewModel by viewModels()

    /**
     * Starts empty; each successful banner result replaces its whole content.
     */
    private val bannerAdapter = BannerAdapter(mutableListOf())

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // This screen has no empty state, so the layout is hidden once at start.
        mViewBinding.emptyLayout.hide()
        // The banner is tied to this fragment's lifecycle.
        mViewBinding.banner.addBannerLifecycleObserver(this).setAdapter(bannerAdapter)
        mViewBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        setClickListener()

        mViewModel.bannerLiveData.observe(this) { resource ->
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            when (resource) {
                is Resource.Success -> bannerAdapter.setDatas(resource.data.orEmpty())
                is Resource.Error -> resource.throwable?.message?.let { toast(it) }
                else -> {}
            }
        }
        // data true shows the unread icon; false or null shows the plain one.
        mViewModel.unreadMessageCountLiveData.observe(this) {
            mViewBinding.ivMsg.setImageResource(
                if (it.data == true) R.mipmap.ic_message_unread else R.mipmap.ic_message
            )
        }
        loadData()
    }

    private fun loadData() {
        mViewModel.getBannerData()
        // When logged out, no count is asked for and the icon keeps its last image.
        if (DataStoreHelper.isLogin()) {
            mViewModel.getUnreadCount()
        }
    }

    private fun setClickListener() {
        mViewBinding.ivMsg.singleClick {
            // Logged out, the message icon opens the login screen instead.
            if (DataStoreHelper.isLogin()) MessageCenterActivity.start(requireContext()) else LoginActivity.start(requireContext())
        }
        mViewBinding.tvVehicleManager.singleClick {
            if (DataStoreHelper.isLogin()) TSPVehicleManagerActivity.start(requireContext()) else LoginActivity.start(requireContext())
        }
        mViewBinding.viewServiceStation.singleClick {
            // Opens without a login check, unlike the other tiles.
            ServiceStationAndDistributorActivity.start(requireContext(), 0)
        }
        // All seven tiles share one action: add a vehicle when logged in, else log in.
        listOf(
            mViewBinding.viewVehicleCondition, mViewBinding.viewVehicleDiagnosis, mViewBinding.viewVehicleAuth,
            mViewBinding.viewOtaUpgrade, mViewBinding.viewDrivingBehavior, mViewBinding.viewOneClickRescue,
            mViewBinding.tvCarAddress
        ).forEach { tile ->
            tile.singleClick {
                if (DataStoreHelper.isLogin()) TSPAddVehicleActivity.starter(requireContext()) else LoginActivity.start(requireContext())
            }
        }
    }
}
