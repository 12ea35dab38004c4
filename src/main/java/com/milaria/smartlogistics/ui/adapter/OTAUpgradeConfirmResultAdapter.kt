/*
 * Shows a fixed list of OTA upgrade preconditions, one row each with the condition text and an
 * icon that marks whether it passed. The list is taken as given and has no update methods.
 */
package com.milaria.smartlogistics.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.PreCondition
import com.milaria.smartlogistics.databinding.ItemOtaUpgradeConfirmResultBinding

class OTAUpgradeConfirmResultAdapter(private val data: List<PreCondition>) :
    RecyclerView.Adapter<OTAUpgradeConfirmResultAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemOtaUpgradeConfirmResultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(val binding: ItemOtaUpgradeConfirmResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(preCondition: PreCondition) {
            binding.apply {
                tvCondition.text = preCondition.condition
                ivStatus.setImageResource(
                    if (preCondition.status == true) {
                        R.mipmap.icon_check_success
                    } else {
                        R.mipmap.icon_check_fail
                    }
                )
            }
        }
    }
}
