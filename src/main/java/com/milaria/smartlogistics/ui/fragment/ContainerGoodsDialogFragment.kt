/*
 * Bottom dialog listing a container's goods, which are passed in as parcelable arguments. The
 * adapter reports the selected count and total price through its callback, and both are shown in
 * the footer. Settling is passed to the host's Callback only when something is selected. Closing
 * clears the selection and then dismisses.
 */
package com.milaria.smartlogistics.ui.fragment

import com.milaria.smartlogistics.utils.screenWidth
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.milaria.smartlogistics.data.model.CounterGoodsInfoVo
import com.milaria.smartlogistics.databinding.FragmentContainerGoodsDialogBinding
import com.milaria.smartlogistics.ui.adapter.ContainerGoodsAdapter
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast

/**
 * Description: 货柜商品选择dialog，"去结算"交给 Callback（打开支付dialog）
 */
class ContainerGoodsDialogFragment : DialogFragment() {

    /**
     * Set through setCallback and not kept in the arguments, so a re-created dialog has none and
     * settling does nothing.
     */
    interface Callback {
        fun clickSubmit()
    }

    companion object {
        private const val KEY_GOODS_LIST = "goodsList"

        fun newInstance(list: List<CounterGoodsInfoVo>): ContainerGoodsDialogFragment =
            ContainerGoodsDialogFragment().apply {
                arguments = Bundle().apply {
                    // putParcelableArrayList needs an ArrayList, so any List is copied into one.
                    putParcelableArrayList(KEY_GOODS_LIST, ArrayList(list))
                }
            }
    }

    private val mViewBinding: FragmentContainerGoodsDialogBinding by lazy {
        FragmentContainerGoodsDialogBinding.inflate(layoutInflater)
    }

    private val goodsList: List<CounterGoodsInfoVo> by lazy {
        // With no arguments, the list is empty.
        arguments?.getParcelableArrayList<CounterGoodsInfoVo>(KEY_GOODS_LIST).orEmpty()
    }

    private val goodsAdapter by lazy { ContainerGoodsAdapter(requireContext(), goodsList) }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requested here, before the dialog window gets its content, because requestFeature can't
        // be called after that.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return mViewBinding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { win ->
            win.attributes.dimAmount = 0.6f
            win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Full screen width, and only as tall as its content.
            win.setLayout(this@ContainerGoodsDialogFragment.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            win.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewBinding.rcvGoods.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rcvGoods.adapter = goodsAdapter
        // Shows "已选0件" and "¥0.00" until the adapter reports a selection.
        showGoods(0, 0.0)
        goodsAdapter.callback = object : ContainerGoodsAdapter.Callback {
            override fun onGoodsChange(number: Int, price: Double) {
                showGoods(number, price)
            }
        }
        mViewBinding.btnToSettle.singleClick {
            // Nothing in the basket: there is nothing to pay for.
            if (goodsAdapter.getSelectGoodsSize() == 0) {
                "请选择商品".toast()
                // Nothing selected: a toast is shown and the callback is not called.
                return@singleClick
            }
            // The goods dialog stays open under the pay dialog.
            callback?.clickSubmit()
        }
        mViewBinding.ivClose.singleClick {
            // The selection is cleared before dismissing, so the adapter keeps no chosen goods.
            goodsAdapter.clearSelectGoods()
            dismissAllowingStateLoss()
        }
    }

    private fun showGoods(number: Int, price: Double) {
        mViewBinding.tvGoodsNumber.text = "已选${number}件"
        // Two decimals in the default locale, e.g. 12.5 gives "¥12.50".
        mViewBinding.tvAmount.text = String.format("¥%.02f", price)
    }
}
