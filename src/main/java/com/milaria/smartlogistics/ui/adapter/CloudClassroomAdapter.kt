/*
 * Lists cloud classroom records as cards showing the name, introduction, creation time and cover.
 * Tapping a card opens the details screen for that record. onBindViewHolder passes each record to
 * RecordHolder.bind, and the stored context is the one used to launch the details screen.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.CloudClassroomRecords
import com.milaria.smartlogistics.databinding.ItemCloudClassroomBinding
import com.milaria.smartlogistics.ui.activity.CloudClassroomDetailsActivity
import com.milaria.smartlogistics.utils.singleClick

/**
 * data is a var, but replacing it does not refresh the RecyclerView by itself, so a notify call
 * must follow any reassignment.
 */
class CloudClassroomAdapter(
    var context: Context,
    var data: List<CloudClassroomRecords>
) : RecyclerView.Adapter<CloudClassroomAdapter.RecordHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder {
        val view = ItemCloudClassroomBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecordHolder(view)
    }

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class RecordHolder(private val viewBinding: ItemCloudClassroomBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(records: CloudClassroomRecords) {
            // A missing text field shows "--", so a recycled card never keeps text from the record
            // it showed before.
            viewBinding.tvClassName.text = records.classroomName ?: "--"
            viewBinding.tvClassInfo.text = records.introduce ?: "--"
            viewBinding.tvClassTime.text = records.createdTime ?: "--"
            // The cover fades in, with the placeholder image shown while loading and again if the
            // load fails.
            viewBinding.ivClassCover.load(records.cover) {
                crossfade(true)
                placeholder(R.mipmap.img_placeholder)
                error(R.mipmap.img_placeholder)
            }
            // The whole record object is passed to the details screen, not just an identifier.
            viewBinding.root.singleClick {
                CloudClassroomDetailsActivity.start(
                    context,
                    records
                )
            }
        }
    }

}
