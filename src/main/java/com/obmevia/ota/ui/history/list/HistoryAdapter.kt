/*
 * Binds each History record to a row showing its version in the title and a shortened
 * update-finish time; the load-more module lets the list grow page by page.
 */
package com.obmevia.ota.ui.history.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obmevia.ota.net.response.History
import com.obmevia.pack.R

class HistoryAdapter : BaseQuickAdapter<History, BaseViewHolder>(R.layout.sdk_dftc_ota_item_view_history),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: History) {
        holder.setText(R.id.tv_title, "升级至${item.version}版本")
            .setText(R.id.tv_time, format(item.updateFinshTime))
    }

    // Keeps the part before the first space, with '-' replaced by '.'; null if there is no space
    private fun format(date: String?): String? {
        date?.run {
            val list = this.split(" ")
            // For example, "1-2 3" splits into two parts and gives "1.2". A value with no space
            // leaves one part and falls through to null.
            if (list.size > 1) {
                return list[0].replace("-", ".")
            }
        }
        return null
    }
}
