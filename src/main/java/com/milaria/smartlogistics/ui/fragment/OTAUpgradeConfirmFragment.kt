/*
 * Shows the preconditions for an OTA upgrade of one vehicle, identified by the vin passed through
 * newInstance. initView requests the preconditions, then renders the returned strings as bullet
 * lines, or shows a toast with the error message. A tap on the safe-check view is passed to
 * whatever Callback was set, and the binding is released when the view is destroyed.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.databinding.FragmentOtaUpgradeConfirmBinding
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.OTAUpgradeViewModel
import kotlin.LazyThreadSafetyMode

class OTAUpgradeConfirmFragment : BaseFragment() {
  private val mViewModel: OTAUpgradeViewModel by activityViewModels()
  private var _binding: FragmentOtaUpgradeConfirmBinding? = null
  /**
   * Valid only between getContentView and onDestroyView; reading it outside that window throws.
   */
  private val binding get() = _binding!!

  private val vin: String by lazy(LazyThreadSafetyMode.NONE) {
    // Throws if the fragment was created without the vin argument that newInstance sets.
    arguments?.getString(ARG_VIN)!!
  }

  companion object {
    private const val ARG_VIN = "vin"

    fun newInstance(vin: String): OTAUpgradeConfirmFragment {
      val fragment = OTAUpgradeConfirmFragment()
      fragment.arguments = bundleOf(
        ARG_VIN to vin
      )
      return fragment
    }
  }

  override fun getContentView(): View {
    _binding = FragmentOtaUpgradeConfirmBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun getViewModel(): BaseViewModel {
    return mViewModel
  }

  override fun initView(view: View, savedInstanceState: Bundle?) {
    // The request is made before observing, but LiveData hands its latest value to a new observer,
    // so the result is still rendered.
    mViewModel.queryPreCondition(vin)
    mViewModel.otaUpgradePreConditionLiveData.observe(this) { resource ->
      when(resource){
        is Resource.Success -> {
          val stringBuilder = StringBuilder()
          // For ["A", "B"] this builds "· A\n· B". Null or empty data leaves the text empty.
          resource.data?.forEachIndexed { index, s ->
            if(index == 0){
              stringBuilder.append("· ").append(s)
            }else{
              stringBuilder.append("\n· ").append(s)
            }
          }
          binding.tvConfirmInfo.text = stringBuilder
        }
        is Resource.Error -> {
          resource.throwable?.message?.apply { toast(this) }
        }
        else -> {}
      }
    }
    binding.tvSafeCheck.singleClick {
      // Does nothing if setCallback has not been called.
      callback?.safeCheck()
    }
  }

  private var callback: Callback? = null

  interface Callback {
    fun safeCheck()
  }

  fun setCallback(callback: Callback) {
    this.callback = callback
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }
}
