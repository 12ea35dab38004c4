/*
 * Shows a single message handed over through the launching Intent. The start method packs the
 * MessageVo as a parcelable extra under KEY_MESSAGE. initView unpacks that extra to fill the
 * title, body and time.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.milaria.smartlogistics.data.model.MessageVo
import com.milaria.smartlogistics.databinding.ActivityMessageDetailBinding
import com.milaria.smartlogistics.utils.TimeUtils
import com.milaria.smartlogistics.viewmodel.BaseViewModel

class MessageDetailActivity : BaseActivity() {
    companion object {
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun start(context: Context, messageVo: MessageVo) {
            val intent = Intent(context, MessageDetailActivity::class.java)
                .putExtra(KEY_MESSAGE, messageVo)
            context.startActivity(intent)
        }
    }

    private val mViewBinding by lazy {
        ActivityMessageDetailBinding.inflate(layoutInflater)
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is missing, nothing is filled in and the layout keeps its defaults.
        intent.getParcelableExtra<MessageVo>(KEY_MESSAGE)?.apply {
            mViewBinding.titleView.setTitle(getChType())
            mViewBinding.tvMessageContent.text = content ?: "--"
            mViewBinding.tvMessageTime.text =
                createdTime?.let {
                    TimeUtils.millis2String(it, "yyyy.MM.dd HH:mm:ss")
                } ?: "--"
        }
    }

    /**
     * This screen keeps no view model and reads only the Intent.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }
}
