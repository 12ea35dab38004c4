/*
 * Lists vehicle teams by fleet name and reports a tap on a row's text as that row's position,
 * throttled to one tap per 800 ms. The host registers a single listener with setCallback. Until it
 * does, taps are still throttled but reach no one. bind sets the text and a fresh click listener
 * each time a row is reused.
 */
package com.milaria.smartlogistics.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.data.model.TSPVehicleTeamVo
import com.milaria.smartlogistics.databinding.ItemOrganizationVehicleTeamBinding
import com.milaria.smartlogistics.utils.getLastClickTime
import com.milaria.smartlogistics.utils.setLastClickTime

class OrganizationVehicleTeamAdapter(private val data: List<TSPVehicleTeamVo>) :
    RecyclerView.Adapter<OrganizationVehicleTeamAdapter.ViewHolder>() {
    /**
     * Stays null until setCallback; each call replaces the previous listener.
     */
    private var callback: Callback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemOrganizationVehicleTeamBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    inner class ViewHolder(private val _binding: ItemOrganizationVehicleTeamBinding) :
        RecyclerView.ViewHolder(_binding.root) {
        fun bind(teamVo: TSPVehicleTeamVo, position: Int) {
            with(_binding) {
                // A null fleet name shows as "--".
                _binding.tvItem.text = teamVo.fleetName ?: "--"
                // The position captured here is the one from bind time and is the value reported
                // to the callback.
                tvItem.setOnClickListener {
                    val currentTimeInMillis = System.currentTimeMillis()
                    // ignore repeated clicks within 800 ms
                    if (currentTimeInMillis - tvItem.getLastClickTime() > 800 || tvItem is Checkable) {
                        // Storing the time first means a repeat tap 500 ms later fails the
                        // over-800 check and is dropped.
                        tvItem.setLastClickTime(currentTimeInMillis)
                        (tvItem as TextView).let { callback?.onItemClick(position) }
                    }
                }
            }
        }
    }

    /**
     * onItemClick receives an index into the list given to the adapter.
     */
    interface Callback {
        fun onItemClick(position: Int)
    }
}
