/*
 * Shows a static upgrading picture while an OTA upgrade runs. BaseFragment calls getContentView
 * for the layout and initView to fill it.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.View

import coil.load

import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.databinding.FragmentOtaUpgradingBinding
import com.milaria.smartlogistics.viewmodel.BaseViewModel

class OTAUpgradingFragment : BaseFragment() {
    private var _binding: FragmentOtaUpgradingBinding? = null
    private val binding get() = _binding!!

    override fun getContentView(): View {
        _binding = FragmentOtaUpgradingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Coil loads the mipmap resource asynchronously into the image view.
        binding.ivUpgrading.load(R.mipmap.img_upgrading)
    }

    /**
     * Has no view model because the screen has no data to load.
     */
    override fun getViewModel(): BaseViewModel? = null
    companion object {
        fun newInstance() = OTAUpgradingFragment() .apply {}
    }
}
