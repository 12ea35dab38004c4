/*
 * Bottom-sheet dialog for editing a vehicle's plate number. newInstance packs the vehicle id and
 * current plate into arguments, onCreate reads them back, and the view prefills the field. Confirm
 * sends the text to EditPlateNumViewModel, whose editPlateNumberLiveData reports the outcome: on
 * success the text goes to callback and the sheet closes, and on error the message is toasted. The
 * host must set callback itself, since it is not saved in arguments.
 */
package com.milaria.smartlogistics.ui.fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.databinding.FragmentEditPlateNumberBinding
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.EditPlateNumViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_EditPlateNumberFragment on top of BottomSheetDialogFragment, which is why
 * the class extends that generated type.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class EditPlateNumberFragment : Hilt_EditPlateNumberFragment() {
    companion object {
        private const val ARG_VEHICLE_ID = "vehicleId"
        private const val ARG_PLATE_NUM = "plateNum"

        fun newInstance(vehicleId: String, plateNum: String?) =
            EditPlateNumberFragment().apply {
                arguments = bundleOf().also { bundle ->
                    bundle.putString(ARG_VEHICLE_ID, vehicleId)
                    bundle.putString(ARG_PLATE_NUM, plateNum)
                }
            }
    }

    interface Callback {
        fun setPlateNumSuccess(plateNum: String)
    }

    var callback: Callback? = null
    private var vehicleId: String? = null
    private var plateNumber: String? = null

    /**
     * Inflated once per fragment instance, so every call to onCreateView returns the same root
     * view.
     */
    private val mViewBinding: FragmentEditPlateNumberBinding by lazy {
        FragmentEditPlateNumberBinding.inflate(layoutInflater)
    }

    private val mViewModel by viewModels<EditPlateNumViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        vehicleId = arguments?.getString(ARG_VEHICLE_ID)
        plateNumber = arguments?.getString(ARG_PLATE_NUM)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Panning both the dialog and host windows keeps the focused field visible above the
        // keyboard instead of resizing the layout.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the sheet, so it closes only through
        // Cancel or a successful update.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        mViewBinding.etPlateNumber.setText(plateNumber)

        mViewBinding.tvCancel.singleClick {
            dismiss()
        }

        mViewBinding.tvConfirm.singleClick {
            val newNumber = mViewBinding.etPlateNumber.text.toString()
            // Throws if the fragment was built without a vehicle id, i.e. not through newInstance.
            mViewModel.updatePlateNumber(vehicleId!!, newNumber)
        }

        mViewModel.editPlateNumberLiveData.observe(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // The field is read again here, so callback receives whatever it holds when
                    // the result arrives.
                    val newNumber = mViewBinding.etPlateNumber.text.toString()
                    callback?.setPlateNumSuccess(newNumber)
                    dismiss()
                }
                is Resource.Error -> {
                    // An error without a message shows nothing, and the sheet stays open for
                    // another try.
                    resource.throwable?.message?.let { it.toast() }
                }
                else -> {}
            }
        }
    }
}
