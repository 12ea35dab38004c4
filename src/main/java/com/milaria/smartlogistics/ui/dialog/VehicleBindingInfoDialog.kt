/*
 * Shows a read-only summary of a VehicleBindingSubmitInfoVo in a dialog fragment with confirm and
 * cancel buttons. The data object comes from the constructor or create(), while cancel rules and
 * listeners come from chained setters. The fragment applies all of them only as it runs: cancel
 * rules in onCreateView, fields and handlers in onViewCreated, and window size in onResume. They
 * must therefore be set before show(). A dialog rebuilt from saved state closes itself, since none
 * of this is saved.
 */
package com.milaria.smartlogistics.ui.dialog

import com.milaria.smartlogistics.utils.screenWidth
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Checkable

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.milaria.smartlogistics.data.model.VehicleBindingSubmitInfoVo
import com.milaria.smartlogistics.databinding.DialogVehicleBindingInfoBinding
import com.milaria.smartlogistics.utils.getLastClickTime
import com.milaria.smartlogistics.utils.loge
import com.milaria.smartlogistics.utils.setLastClickTime

/**
 * 车辆绑定信息确认弹窗
 *
 * The default gives the fragment manager the no-argument constructor that it re-creates the
 * dialog with.
 */
class VehicleBindingInfoDialog(
    var vehicleBindingSubmitInfoVo: VehicleBindingSubmitInfoVo = VehicleBindingSubmitInfoVo()
) : DialogFragment() {

    /**
     * Callback for one button, run after its click passes the 800 ms check and before the dialog
     * is dismissed.
     */
    interface ClickEvent {
        fun onClickEvent()
    }

    /**
     * 支持点击外部取消
     */
    private var canceledOnTouchOutside = false

    /**
     * 是否支持返回键
     */
    private var canPressBack = false

    /**
     * 确定点击事件
     */
    private var confirmClickEvent: ClickEvent? = null

    /**
     * 取消点击事件
     */
    private var cancelClickEvent: ClickEvent? = null

    /**
     * Inflated once on first access, then reused by onCreateView and onViewCreated.
     */
    private val mViewBinding: DialogVehicleBindingInfoBinding by lazy {
        DialogVehicleBindingInfoBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Wraps the constructor; the setters on the returned dialog each return it, so calls can
         * be chained.
         */
        fun create(vehicleBindingSubmitInfoVo: VehicleBindingSubmitInfoVo): VehicleBindingInfoDialog {
            return VehicleBindingInfoDialog(vehicleBindingSubmitInfoVo)
        }

    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): VehicleBindingInfoDialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    fun setCanPressBack(canPressBack: Boolean): VehicleBindingInfoDialog {
        this.canPressBack = canPressBack
        return this
    }

    /**
     * Without a listener, the button still dismisses the dialog.
     */
    fun setConfirmClickListener(confirmClickEvent: ClickEvent): VehicleBindingInfoDialog {
        this.confirmClickEvent = confirmClickEvent
        return this
    }

    fun setCancelClickListener(cancelClickEvent: ClickEvent): VehicleBindingInfoDialog {
        this.cancelClickEvent = cancelClickEvent
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (e.g. after rotation), the dialog has lost its
        // vehicle data and listeners, which are not saved: close it rather than show buttons that
        // do nothing.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.run {
            // The title feature is requested before DialogFragment sets the content view after
            // onCreateView; both cancel flags default to false, so by default only the buttons
            // close the dialog.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            setCancelable(canPressBack)
        }
        // Keeps the fragment's own cancelable flag equal to the dialog's.
        setCancelable(canPressBack)
        return mViewBinding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // Width is 86% of screenWidth, truncated: a width of 720 gives 619.2, which becomes
            // 619.
            setLayout(
                (this@VehicleBindingInfoDialog.screenWidth * 0.86).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            attributes.dimAmount = 0.6f
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // With a transparent window background, only the layout's own drawing shows around the
            // content.
            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.transparent
                    )
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 800ms 内的重复点击被忽略
        mViewBinding.btConfirm.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A click 500 ms after the last accepted one fails the check and leaves the stored
            // time unchanged; one 900 ms after passes. Checkable views skip the check.
            if (currentTimeMillis - it.getLastClickTime() > 800 || it is Checkable) {
                it.setLastClickTime(currentTimeMillis)
                // Unlike CustomDialog, this runs the listener first and dismisses the dialog after
                // it.
                confirmClickEvent?.onClickEvent()
                dismiss()
            }
        }
        mViewBinding.btCancel.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.getLastClickTime() > 800 || it is Checkable) {
                it.setLastClickTime(currentTimeMillis)
                cancelClickEvent?.onClickEvent()
                dismiss()
            }
        }

        // The fields are read only once, here; changing the public vehicleBindingSubmitInfoVo
        // after the view exists does not update the texts.
        vehicleBindingSubmitInfoVo.run {
            // 绑定类型 "1" 时显示企业名称
            if ("1" == bingType) {
                mViewBinding.llEnterpriseName.visibility = View.VISIBLE
                mViewBinding.tvEnterpriseName.text = enterpriseName
            } else {
                mViewBinding.llEnterpriseName.visibility = View.GONE
            }

            // Each value is assigned as it is; a null value leaves the view with empty text.
            mViewBinding.tvName.text = name
            mViewBinding.tvIdNumber.text = idCard
            mViewBinding.tvVehicleVin.text = vin
            mViewBinding.tvEngineNumber.text = engineNo
            mViewBinding.tvPhoneNumber.text = phone
            mViewBinding.tvVehicleUse.text = vehicleUseValue
        }

    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (isAdded) {
                manager.beginTransaction().show(this).commitAllowingStateLoss()
            } else {
                // When the fragment is not added, any earlier record of it is removed, then it is
                // added under the tag in a separate commit; commitAllowingStateLoss does not throw
                // after the host's state is saved.
                manager.beginTransaction().remove(this).commitAllowingStateLoss()
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            // Failures are only logged; show() does not rethrow them.
            e.loge()
        }
    }
}
