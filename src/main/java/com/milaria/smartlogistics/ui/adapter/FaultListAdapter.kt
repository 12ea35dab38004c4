/*
 * Renders each vehicle fault record as an item_fault row, putting its code and description after
 * fixed labels, while BaseQuickAdapter supplies the holders and list data.
 */
package com.milaria.smartlogistics.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.VehicleFaultDetailsVo

class FaultListAdapter : BaseQuickAdapter<VehicleFaultDetailsVo, BaseViewHolder>(R.layout.item_fault) {
    override fun convert(holder: BaseViewHolder, item: VehicleFaultDetailsVo) {
        holder.setText(R.id.tvFaultCode, "故障代码：${item.faultCode}")
                .setText(R.id.tvFaultContent, "故障描述：${item.faultName}")
    }
}
