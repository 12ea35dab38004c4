/*
 * Shows one knowledge record's question and answer, taken from the parcelable extra that start
 * puts into the launching Intent. The record is read once in initView, and the screen keeps no
 * other state. getContentView and getViewModel hand the binding root and the view model to the
 * base class.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.viewModels
import com.milaria.smartlogistics.data.model.KnowledgeRecords
import com.milaria.smartlogistics.databinding.ActivityKnowledgeDetailsBinding
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.KnowledgeDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * @description   知识库详情
 */
@AndroidEntryPoint(BaseActivity::class)
class KnowledgeDetailsActivity : Hilt_KnowledgeDetailsActivity() {
    private val mViewModel: KnowledgeDetailsViewModel by viewModels()
    private val mViewBinding: ActivityKnowledgeDetailsBinding by lazy {
        ActivityKnowledgeDetailsBinding.inflate(layoutInflater)
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * This stays null when the Intent has no record under the key. The safe calls below then leave
     * both views with empty text.
     */
    private var knowledgeDetails: KnowledgeRecords? = null
    override fun initView(savedInstanceState: Bundle?) {
        knowledgeDetails = intent.getParcelableExtra(KNOWLEDGE_DETAILS)
        mViewBinding.tvQuestion.text = knowledgeDetails?.questions
        // ScrollingMovementMethod lets each TextView scroll its own text when it is longer than
        // the view.
        mViewBinding.tvQuestion.movementMethod = ScrollingMovementMethod.getInstance()
        mViewBinding.tvAnswer.text = knowledgeDetails?.answer
        mViewBinding.tvAnswer.movementMethod = ScrollingMovementMethod.getInstance()
    }

    companion object {
        private const val KNOWLEDGE_DETAILS = "knowledgeDetails"

        /**
         * The record goes in under the same key constant that initView reads, so the details
         * screen receives this exact record.
         */
        @JvmStatic
        fun start(context: Context, knowledgeDetails: KnowledgeRecords) {
            context.startActivity(
                Intent(context, KnowledgeDetailsActivity::class.java).putExtra(
                    KNOWLEDGE_DETAILS, knowledgeDetails
                )
            )
        }
    }
}
