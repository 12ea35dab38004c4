/*
 * Bottom sheet for creating a fleet. Confirm sends the typed name to the view model, and its live
 * data answers. On success the host's Callback is told and the sheet closes; on error the message
 * is toasted and the sheet stays open for another try. The callback is a plain field, so it must
 * be set again after re-creation.
 */
package com.milaria.smartlogistics.ui.fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.databinding.FragmentCreateVehicleTeamDialogBinding
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.CreateVehicleTeamViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 创建车队弹框: a fleet name field; confirm posts it, and a saved fleet closes the sheet and tells
 * the callback so the caller reloads its list.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CreateVehicleTeamFragment : Hilt_CreateVehicleTeamFragment() {
    companion object {
        fun newInstance() = CreateVehicleTeamFragment()
    }

    interface Callback {
        fun onSaveVehicleTeam()
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    private val mViewBinding: FragmentCreateVehicleTeamDialogBinding by lazy {
        FragmentCreateVehicleTeamDialogBinding.inflate(layoutInflater)
    }

    private val mViewModel by viewModels<CreateVehicleTeamViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ADJUST_PAN shifts the window so the name field stays visible above the keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.tvCancel.singleClick {
            dismiss()
        }
        mViewBinding.tvConfirm.singleClick {
            // The text is sent as typed; no trimming or empty check is made here.
            mViewModel.createVehicleTeam(mViewBinding.etVehicleTeamName.text.toString())
        }
        // Only Success and Error are handled; any other Resource state changes nothing.
        mViewModel.addVehicleTeamLiveData.observe(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // The host is told first, so it can start reloading its list while the sheet
                    // closes.
                    callback?.onSaveVehicleTeam()
                    dismiss()
                }
                is Resource.Error -> {
                    // An error without a message shows no toast.
                    resource.throwable?.message?.let { it.toast() }
                }
            }
        }
    }
}
