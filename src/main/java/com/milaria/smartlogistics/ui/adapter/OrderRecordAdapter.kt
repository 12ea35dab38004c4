/*
 * Shows each order in a fixed list as a row with its number, creation time, paid amount, a colored
 * pay-status label and a pay-channel icon. onCreateViewHolder inflates the row binding from the
 * parent's context, and onBindViewHolder hands the item at that position to the holder's bind.
 * bind also installs a click handler, throttled to one tap per 800 ms, that opens
 * OrderDetailsActivity for that order. The adapter's own context is used both to look up label
 * colors and to start the activity.
 */
package com.milaria.smartlogistics.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.OrderInfo
import com.milaria.smartlogistics.databinding.ItemOperationOverviewBinding
import com.milaria.smartlogistics.ui.activity.OrderDetailsActivity
import com.milaria.smartlogistics.utils.getLastClickTime
import com.milaria.smartlogistics.utils.setLastClickTime

class OrderRecordAdapter(val context: Context, val data: List<OrderInfo>) :
    RecyclerView.Adapter<OrderRecordAdapter.OrderRecordHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderRecordHolder {
        return OrderRecordHolder(
            ItemOperationOverviewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: OrderRecordHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class OrderRecordHolder(val viewBinding: ItemOperationOverviewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(orderInfo: OrderInfo) {
            viewBinding.tvOrderNumber.text = orderInfo.orderSn
            viewBinding.tvOrderCreateTime.text = orderInfo.createtime
            // A null amount shows as "-- 元"; otherwise it gets two decimals, so 12.5 becomes
            // "12.50 元".
            viewBinding.tvOrderAmount.text = orderInfo.orderPayed?.let {
                String.format("%.02f", it) + " 元"
            } ?: "-- 元"
            // Only a status of exactly 1 gets the success text and green-named color; every other
            // value, null included, shows the failure text.
            when (orderInfo.payStatus) {
                1 -> {
                    viewBinding.tvPayStatus.text = "支付成功"
                    viewBinding.tvPayStatus.setTextColor(ContextCompat.getColor(context, R.color.color_5cb531))
                }
                else -> {
                    viewBinding.tvPayStatus.text = "支付失败"
                    viewBinding.tvPayStatus.setTextColor(ContextCompat.getColor(context, R.color.color_f27f8f))
                }
            }
            // Ids 1 and 2 share one icon and ids 3 and 4 another; any other id, null included,
            // falls back to the cutLine color resource cropped to a circle.
            when(orderInfo.payId){
                1, 2 -> {
                    viewBinding.ivPayChannel.load(R.mipmap.ic_pay_wechat)
                }
                3, 4 -> {
                    viewBinding.ivPayChannel.load(R.mipmap.ic_pay_alipay)
                }
                else -> {
                    viewBinding.ivPayChannel.load(R.color.cutLine){
                        transformations(CircleCropTransformation())
                    }
                }
            }

            with(viewBinding.root) {
                // The listener is replaced on every bind, so a recycled row opens the order it
                // currently shows rather than an earlier one.
                this.setOnClickListener {
                    val currentTimeInMillis = System.currentTimeMillis()
                    // ignore repeated clicks within 800 ms
                    if (currentTimeInMillis - this.getLastClickTime() > 800 || this is Checkable) {
                        // The time is stored before launching, so with a tap at 1000 ms and
                        // another at 1500 ms the gap is 500, not over 800, and the second is
                        // ignored.
                        this.setLastClickTime(currentTimeInMillis)
                        (this as ConstraintLayout).let {
                            // A null order number is passed as an empty string instead of skipping
                            // the launch.
                            OrderDetailsActivity.start(
                                this@OrderRecordAdapter.context,
                                orderInfo.orderSn ?: ""
                            )
                        }
                    }
                }
            }
        }
    }
}
