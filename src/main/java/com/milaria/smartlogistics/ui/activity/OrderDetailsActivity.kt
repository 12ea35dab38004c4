/*
 * Shows one order's header fields and its list of goods, identified by the order number passed in
 * the start intent. initView sets up the list, then observes the view model's order-details
 * LiveData, then asks the view model to load the order. Each emitted result goes through fillData,
 * which writes the text fields and appends goods rows. A missing order number skips the request
 * and fills the screen with placeholders.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.GoodsOrderVo
import com.milaria.smartlogistics.data.model.OrderDetailsVo
import com.milaria.smartlogistics.databinding.ActivityOrderDetailsBinding
import com.milaria.smartlogistics.ui.adapter.OrderDetailsAdapter
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.OrderDetailViewModel
import com.quasadex.duominuo.ui.widget.DefaultItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class OrderDetailsActivity : Hilt_OrderDetailsActivity() {

    companion object {

        private const val KEY_ORDER_SN = "orderSn"

        @JvmStatic
        fun start(context: Context, orderSn: String) {
            context.startActivity(
                Intent(context, OrderDetailsActivity::class.java)
                    .putExtra(KEY_ORDER_SN, orderSn)
            )
        }

    }

    private val mViewModel: OrderDetailViewModel by viewModels()

    private val mViewBinding by lazy {
        ActivityOrderDetailsBinding.inflate(layoutInflater)
    }

    /**
     * This list is handed to the adapter, and fillData fills it and then notifies the adapter.
     */
    private val goodsOrders by lazy {
        mutableListOf<GoodsOrderVo>()
    }

    private val orderDetailsAdapter by lazy {
        OrderDetailsAdapter(this, goodsOrders)
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel? {
        return mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rcvGoodsList.adapter = orderDetailsAdapter
        mViewBinding.rcvGoodsList.addItemDecoration(
            DefaultItemDecoration(
                this,
                RecyclerView.VERTICAL,
                1
            )
        )

        // The observer is tied to this activity's lifecycle, and each emission passes its data,
        // which may be null, to fillData.
        mViewModel.orderDetailsLiveData.observe(this) {
            fillData(it.data)
        }

        // Without an order number no request is made; fillData(null) shows "--" placeholders and
        // hides the pay status.
        intent.getStringExtra(KEY_ORDER_SN)?.let {
            mViewModel.getOperationOverview(it)
        } ?: run { toast("订单号不存在");fillData(null) }
    }

    private fun fillData(data: OrderDetailsVo?) {
        mViewBinding.tvOrderNumber.text = data?.info?.orderSn ?: "--"
        mViewBinding.tvOrderCreateTime.text = data?.info?.createtime
        mViewBinding.tvOrderAmount.text = data?.info?.orderPayed?.let {
            // %.02f gives two decimals, so 12.5 renders as "实付 12.50 元".
            String.format("实付 %.02f 元", it)
        } ?: "实付 -- 元"

        // A null status hides the view, so the failure text set below is not visible in that case;
        // any status other than 1 shows as failed.
        mViewBinding.tvPayStatus.visibility =
            if (data?.info?.payStatus != null) View.VISIBLE else View.GONE
        if (data?.info?.payStatus == 1) {
            mViewBinding.tvPayStatus.text = "支付成功"
            mViewBinding.tvPayStatus.setTextColor(
                ContextCompat.getColor(this, R.color.color_5cb531)
            )
        } else {
            mViewBinding.tvPayStatus.text = "支付失败"
            mViewBinding.tvPayStatus.setTextColor(
                ContextCompat.getColor(this, R.color.color_f27f8f)
            )
        }

        // Rows are appended rather than replaced, so each emission adds to the rows already
        // listed; a null list adds nothing.
        goodsOrders.addAll(data?.list ?: emptyList())
        orderDetailsAdapter.notifyDataSetChanged()
    }

}
