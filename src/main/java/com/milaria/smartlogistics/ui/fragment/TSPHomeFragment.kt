/*
 * Picks which child screen fills one container from the login state and a role string that the
 * view model fetches. Setup stores a default authentication URL, requests the authentication
 * config, and then either asks for the role or shows the potential-user screen. Two observers
 * react to the results: one switches the child screen, the other overwrites the stored URL. Child
 * switching reuses fragments found by class-name tag, hides all other children and applies the
 * change at once.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.ConfigVo
import com.milaria.smartlogistics.databinding.FragmentTspHomeBinding
import com.milaria.smartlogistics.event.SetDefaultTspVehicleEvent
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.TSPHomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(BaseFragment::class)
class TSPHomeFragment : Hilt_TSPHomeFragment() {

	companion object {
		fun newInstance(): TSPHomeFragment {
			return TSPHomeFragment()
		}
	}

	private val mViewBinding: FragmentTspHomeBinding by lazy {
		FragmentTspHomeBinding.inflate(layoutInflater)
	}

	private val mViewModel: TSPHomeViewModel by viewModels()

	override fun getContentView(): View {
		return mViewBinding.root
	}

	override fun getViewModel(): BaseViewModel {
		return mViewModel
	}

	override fun initView(view: View, savedInstanceState: Bundle?) {
		// The default is saved before the config request, so it stays unless a config entry later
		// supplies a spare value.
		DataStoreHelper.saveAuthenticationUrl("http://203.0.113.10:20501/realcert/index.html#/desktop?brand=99")
		mViewModel.getAuthenticationConfig()

		if (DataStoreHelper.isLogin()) {
			mViewModel.getUserRole()
		} else if (!DataStoreHelper.isLogin()) {
			childFragmentManager.beginTransaction()
				.displayFragment<TSPPotentialUserFragment>(R.id.fragment_container_view)
		}

		// The role is saved before switching, and any role not matched below, null included, falls
		// back to the potential-user screen.
		mViewModel.userTspRoleLiveData.observe(this) {
			DataStoreHelper.saveTSPUserRole(it.data as String?)
			when (it.data) {
				"P", "S" -> {
					// Roles "P" and "S" post the event before the owner home is shown.
					EventBus.getDefault().post(SetDefaultTspVehicleEvent())
					childFragmentManager.beginTransaction()
						.displayFragment<TSPVehicleOwnerHomeFragment>(R.id.fragment_container_view)
				}
				"D", "CA", "SCA" -> {
					childFragmentManager.beginTransaction()
						.displayFragment<OrganizationVehicleTeamFragment>(R.id.fragment_container_view)
				}
				else -> {
					childFragmentManager.beginTransaction()
						.displayFragment<TSPPotentialUserFragment>(R.id.fragment_container_view)
				}
			}
		}

		mViewModel.getAuthenticationConfigLiveData()
			.observe(this) { resources ->
				if (resources is Resource.Success) {
					// Each non-null spare value is saved in turn, so with several entries the last
					// one wins.
					resources.data?.let { configVoList ->
						configVoList.forEach { configVo: ConfigVo ->
							configVo.spareValue?.let {
								DataStoreHelper.saveAuthenticationUrl(it)
							}
						}
					}
				} else if (resources is Resource.Error) {
					// An error without a message shows no toast.
					resources.throwable?.message?.let {
						toast(it)
					}
				}
			}
	}

	/**
	 * The class name is the tag, so each type has at most one instance here. Calling this twice
	 * for TSPPotentialUserFragment adds it once and then only shows it.
	 */
	private inline fun <reified T : BaseFragment> FragmentTransaction.displayFragment(containerId: Int) {
		val targetTag = T::class.java.name
		val targetFragment = childFragmentManager.findFragmentByTag(targetTag)
		var current = targetFragment
		if (current == null) {
			// 创建fragment
			current = T::class.java.newInstance()
			add(containerId, current, targetTag)
		}
		// 隐藏不是查询的fragment
		childFragmentManager.fragments
			.filter {
				// 查询到的 fragment 不隐藏
				it != current
			}
			.forEach {
				hide(it)
			}
		// 显示查询的fragment
		show(current)
		commitAllowingStateLoss()

		// Runs the commit at once, so a following call finds the new fragment by its tag.
		childFragmentManager.executePendingTransactions()
	}

	override fun onResume() {
		super.onResume()
		// Skips the refresh while hidden, because onHiddenChanged repeats the check when this
		// fragment is shown again.
		if (isVisible) {
			if (DataStoreHelper.isLogin()) {
				mViewModel.getUserRole()
			} else {
				childFragmentManager.beginTransaction()
					.displayFragment<TSPPotentialUserFragment>(R.id.fragment_container_view)
			}
		}
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		if (hidden.not()) {
			if (DataStoreHelper.isLogin()) {
				mViewModel.getUserRole()
			} else {
				childFragmentManager.beginTransaction()
					.displayFragment<TSPPotentialUserFragment>(R.id.fragment_container_view)
			}
		}
	}
}
