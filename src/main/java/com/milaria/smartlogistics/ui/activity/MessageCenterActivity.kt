/*
 * Shows the user's messages as a paged list that can be pulled to refresh. The view model's paging
 * flow is submitted to the adapter, and the adapter's load states drive both the refresh spinner
 * and the empty or error layout. Tapping a row updates that row in place. A long press asks for
 * confirmation, deletes the message through the view model and then reloads the whole list.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.milaria.smartlogistics.data.model.MessageVo
import com.milaria.smartlogistics.databinding.ActivityMessageCenterBinding
import com.milaria.smartlogistics.ui.adapter.FooterAdapter
import com.milaria.smartlogistics.ui.adapter.MessageListAdapter
import com.milaria.smartlogistics.ui.fragment.CommonDialog
import com.milaria.smartlogistics.ui.widget.EmptyLayout
import com.milaria.smartlogistics.viewmodel.MessageCenterViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 消息中心
 */
@AndroidEntryPoint(BaseActivity::class)
class MessageCenterActivity : Hilt_MessageCenterActivity() {

    private val mViewBinding by lazy { ActivityMessageCenterBinding.inflate(layoutInflater) }
    private val mViewModel: MessageCenterViewModel by viewModels()

    /**
     * Tapping an unread row marks it read on the server; on success the row's dot is hidden.
     */
    private val messageListAdapter: MessageListAdapter by lazy {
        // The read flag is changed on the row's own object and only that row is rebound. A
        // negative position still sets the flag but skips the rebind.
        MessageListAdapter(this) { position, messageVo ->
            messageVo.id?.let { id ->
                mViewModel.readMessage(id) {
                    // This runs only in the success callback, so a failed request leaves the row
                    // unread.
                    messageVo.readed = true
                    if (position >= 0) messageListAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageCenterActivity::class.java))
        }
    }

    override fun getContentView(): View = mViewBinding.root
    override fun getViewModel(): MessageCenterViewModel = mViewModel

    override fun initView(savedInstanceState: Bundle?) {
        // A pull reloads from the first page; the spinner is turned off by the load-state
        // collector below.
        mViewBinding.refreshLayout.setOnRefreshListener { messageListAdapter.refresh() }
        mViewBinding.rcvMessage.layoutManager = LinearLayoutManager(this)
        // The footer follows the append state, so paging errors show at the list's end, and retry
        // repeats only the failed load.
        mViewBinding.rcvMessage.adapter =
            messageListAdapter.withLoadStateFooter(FooterAdapter { messageListAdapter.retry() })

        lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives.
            mViewModel.messageListFlow.collectLatest { data -> messageListAdapter.submitData(data) }
        }

        // Load 状态监听
        lifecycleScope.launch {
            messageListAdapter.loadStateFlow.collectLatest {
                // Turned off on both success and error, so a failed refresh never leaves the
                // spinner running.
                if (it.refresh !is LoadState.Loading) mViewBinding.refreshLayout.isRefreshing = false
                when {
                    it.refresh is LoadState.Error -> mViewBinding.emptyLayout.show(EmptyLayout.TYPE_ERROR)
                    // Error is checked first. The empty view needs a finished refresh, no further
                    // pages and zero rows: a first page of 0 items with the end reached shows it,
                    // but 0 items with more pages pending hides it.
                    it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached
                            && messageListAdapter.itemCount == 0 -> mViewBinding.emptyLayout.show(EmptyLayout.TYPE_EMPTY)
                    else -> mViewBinding.emptyLayout.hide()
                }
            }
        }

        // 长按删除
        messageListAdapter.setCallback(object : MessageListAdapter.Callback {
            override fun onLongClick(messageVo: MessageVo) {
                CommonDialog.create()
                    .setMessage("确定删除该消息吗？")
                    .setPositiveText("删除")
                    .setPositiveClickListener(object : CommonDialog.ClickEvent {
                        override fun onClickEvent() {
                            // A message without an id is left alone, though the dialog has already
                            // closed. After a delete the list is reloaded from the server instead
                            // of one row being removed.
                            messageVo.id?.let { id ->
                                mViewModel.deleteMessage(id) { messageListAdapter.refresh() }
                            }
                        }
                    })
                    .showNow(supportFragmentManager, "deleteMessageDialog")
            }
        })
    }
}
