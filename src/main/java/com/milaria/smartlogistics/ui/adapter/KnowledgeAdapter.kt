/*
 * Lists knowledge records as question and answer rows, and tapping a row opens the detail screen
 * for that record. Each bind shows empty text for a null question or answer. Both context and data
 * are vars, and the list is read on every count and bind.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.data.model.KnowledgeRecords
import com.milaria.smartlogistics.databinding.ItemFaqBinding
import com.milaria.smartlogistics.ui.activity.KnowledgeDetailsActivity
import com.milaria.smartlogistics.utils.singleClick

class KnowledgeAdapter(var context: Context, var data: List<KnowledgeRecords>) : RecyclerView.Adapter<KnowledgeAdapter.RecordHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KnowledgeAdapter.RecordHolder {
        val viewBinding = ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecordHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: KnowledgeAdapter.RecordHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class RecordHolder(private val viewBinding: ItemFaqBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(records: KnowledgeRecords) {
            viewBinding.tvQuestion.text = records.questions ?: ""
            viewBinding.tvAnswer.text = records.answer ?: ""
            // The listener is replaced on each bind and captures that bind's record, so a row
            // always opens the record it currently shows.
            viewBinding.root.singleClick {
                KnowledgeDetailsActivity.start(context, records)
            }
        }
    }
}
