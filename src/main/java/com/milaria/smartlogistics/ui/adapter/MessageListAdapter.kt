/*
 * Renders a paged list of messages, one row per MessageVo, showing a type icon, title, intro text,
 * time and an unread marker. PagingDataAdapter diffs incoming pages with COMPARATOR, and each bind
 * re-attaches click and long-click listeners that capture that row's message. A click is
 * debounced, reports unread messages through the readMessage lambda, then opens BrowserActivity
 * for HTML or URL content or MessageDetailActivity for anything else. Long clicks are passed to an
 * optional Callback registered with setCallback.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.data.model.MessageVo
import com.milaria.smartlogistics.data.model.WebViewBean
import com.milaria.smartlogistics.databinding.ItemMessageListBinding
import com.milaria.smartlogistics.enums.MessageContentType
import com.milaria.smartlogistics.enums.MessageType
import com.milaria.smartlogistics.ui.activity.BrowserActivity
import com.milaria.smartlogistics.ui.activity.MessageDetailActivity
import com.milaria.smartlogistics.utils.lastClickTime

class MessageListAdapter(private val context: Context, private val readMessage: (position: Int, messageVo: MessageVo) -> Unit) :
    PagingDataAdapter<MessageVo, MessageListAdapter.ViewHolder>(COMPARATOR) {
    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<MessageVo>() {
            // Rows count as the same item when their ids match; contents are then compared with
            // equals() to decide whether the row must be rebound.
            override fun areItemsTheSame(oldItem: MessageVo, newItem: MessageVo): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: MessageVo, newItem: MessageVo): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Stays null until setCallback is called; long presses before that are still consumed, but
     * nothing is notified.
     */
    private var callback: Callback? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a placeholder that is not loaded yet; bind then skips all
        // updates, so the row keeps whatever it showed before.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding =
            ItemMessageListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(viewBinding)
    }

    inner class ViewHolder(val viewBinding: ItemMessageListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(messageVo: MessageVo?) {
            messageVo?.run {
                viewBinding.apply {
                    ivMessageType.setImageResource(getMessageTypeIcon())
                    tvMessageType.text = messageVo.title ?: ""
                    tvMessageIntro.text = messageVo.content
                    tvMessageTime.text = messageVo.getFormatCreateTime()
                    // Null counts as unread, so only an explicit true hides the marker.
                    viewUnread.visibility =
                        if (readed == true) View.GONE else View.VISIBLE
                    // HTML and URL messages carry a link in content, so the intro uses fixed text
                    // chosen by message type; alarms are the one type that still shows content.
                    if (contentType == MessageContentType.HTML.name
                        || contentType == MessageContentType.URL.name
                    ) {
                        // Link and HTML messages show a generic intro instead of the raw content
                        tvMessageIntro.text = when (type) {
                            MessageType.ALARM.name -> content
                            MessageType.PLATFORM_MSG.name -> "尊敬的用户您好，您收到一条新的平台资讯"
                            MessageType.OTA.name -> "尊敬的车主您好，您收到一条新的OTA升级消息"
                            else -> "尊敬的用户您好，您收到一条新的系统消息"
                        }
                    } else {
                        tvMessageIntro.text = content
                    }

                    root.setOnClickListener(object :
                        View.OnClickListener{
                        override fun onClick(view: View) {
                            //防连点
                            val currentTime = System.currentTimeMillis()
                            // A click within 800 ms of the previous one on this row is dropped.
                            // For example, clicks at 1000 and 1500 differ by 500, so the second is
                            // ignored; a click at 1900 differs by 900 and goes through. Checkable
                            // roots are never debounced.
                            if ((currentTime - root.lastClickTime <= 800L) && root !is Checkable) {
                                return
                            }
                            root.lastClickTime = currentTime
                            // The read callback fires only for messages not marked read and uses
                            // the row's position at click time, not at bind time.
                            if (readed != true) {
                                readMessage(bindingAdapterPosition,messageVo)
                            }
                            if (contentType == MessageContentType.HTML.name
                                || contentType == MessageContentType.URL.name
                            ) {
                                val webViewBean = WebViewBean()

                                webViewBean.title = messageVo.title
                                // For both HTML and URL types the content string is handed to the
                                // browser as its URL.
                                webViewBean.url = messageVo.content

                                BrowserActivity.start(context, webViewBean)
                            } else {
                                MessageDetailActivity.start(context, messageVo)
                            }
                        }
                    })

                    viewBinding.root.setOnLongClickListener{
                        callback?.onLongClick(messageVo)
                        // Returning true consumes the long press, so the click listener does not
                        // also run.
                        true
                    }

                }
            }
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun onLongClick(messageVo: MessageVo)
    }
}
