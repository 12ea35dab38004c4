/*
 * Lets the user register a vehicle by its VIN: text watchers on the VIN and engine-ID fields keep
 * the add button enabled only while the VIN is non-empty. A click, debounced per button, sends the
 * trimmed VIN with a fixed model value of "0" to the view model. The activity observes
 * addVehicleLiveData: on success it posts AddTSPVehicleEvent on the default EventBus and closes
 * itself, and on error it shows the throwable's message as a toast.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Checkable
import androidx.activity.viewModels
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.databinding.ActivityTspaddVehicleBinding
import com.milaria.smartlogistics.event.AddTSPVehicleEvent
import com.milaria.smartlogistics.utils.getLastClickTime
import com.milaria.smartlogistics.utils.setLastClickTime
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.TSPAddVehicleViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(BaseActivity::class)
class TSPAddVehicleActivity : Hilt_TSPAddVehicleActivity() {

    private val mViewModel: TSPAddVehicleViewModel by viewModels()
    private val mViewBinding: ActivityTspaddVehicleBinding by lazy { ActivityTspaddVehicleBinding.inflate(layoutInflater) }

    companion object {
        @JvmStatic
        fun starter(context: Context) {
            val intent = Intent(context, TSPAddVehicleActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        val etVin = mViewBinding.etVin
        etVin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(text: Editable?) {
                verifyBtnEnable()
            }
        })
        val etEngineId = mViewBinding.etEngineId
        etEngineId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(text: Editable?) {
                verifyBtnEnable()
            }
        })
        val btnAddVehicle = mViewBinding.btnAddVehicle
        btnAddVehicle.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A click counts only if more than 800 ms have passed since the last accepted click,
            // or if the button implements Checkable. With a last accepted click at 1000 ms, a tap
            // at 1500 (diff 500) is dropped and one at 1900 (diff 900) goes through.
            if (currentTimeMillis - btnAddVehicle.getLastClickTime() > 800 || btnAddVehicle is Checkable) {
                // The time is stored before the request starts, so the next 800 ms window is
                // measured from this accepted click.
                btnAddVehicle.setLastClickTime(currentTimeMillis)
                val vin = mViewBinding.etVin.text.toString().trim()
                val model = "0"
                mViewModel.addVehicle(vin, model)
            }
        }

        // The observer is bound to this activity's lifecycle, and only the Success and Error cases
        // act.
        mViewModel.addVehicleLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // The event is posted before finishing so that subscribers learn a vehicle was
                    // added.
                    EventBus.getDefault().post(AddTSPVehicleEvent())
                    this.finish()
                }
                is Resource.Error -> {
                    it.throwable?.message?.toast()
                }
            }
        }

    }

    /**
     * Only the VIN decides the enabled state, so text typed into the engine-ID field alone never
     * enables the button.
     */
    private fun verifyBtnEnable() {
        val verify = !mViewBinding.etVin.text.isNullOrEmpty()
        mViewBinding.btnAddVehicle.isEnabled = verify
    }

}
