/*
 * Shows a paged, searchable list of knowledge records. The search field, pull-to-refresh and
 * load-more each reset or advance the shared pageNo, then ask KnowledgeViewModel.queryKnowledge
 * for that page. The knowledgeLiveData observer merges each result into knowledgeData, which the
 * adapter displays. The observer reads pageNo only when a result arrives, so pageNo must be set
 * before each query for the result to be replaced or appended correctly. The title and question
 * type come from the Intent built by start.
 */
package com.milaria.smartlogistics.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.KnowledgeRecords
import com.milaria.smartlogistics.databinding.ActivityKnowledgeBinding
import com.milaria.smartlogistics.ui.adapter.KnowledgeAdapter
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.KnowledgeViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * @description   知识库
 */
@AndroidEntryPoint(BaseActivity::class)
class KnowledgeActivity : Hilt_KnowledgeActivity() {
    private val mViewModel: KnowledgeViewModel by viewModels()
    private val mViewBinding: ActivityKnowledgeBinding by lazy {
        ActivityKnowledgeBinding.inflate(layoutInflater)
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * Falls back to type 1 when the launching Intent carries no questionsType extra.
     */
    private val questionsType: Int by lazy { intent.getIntExtra(QUESTIONS_TYPE, 1) }
    private val activityTitle by lazy { intent.getStringExtra(ACTIVITY_TITLE) }
    /**
     * The adapter holds this same list instance, so results are cleared and added in place and
     * then announced with notifyDataSetChanged.
     */
    private val knowledgeData: MutableList<KnowledgeRecords> by lazy { mutableListOf() }
    private val knowledgeAdapter: KnowledgeAdapter by lazy { KnowledgeAdapter(this, knowledgeData) }
    private val pageSize = 10
    /**
     * Pages start at 1: refresh and search reset it to 1, load more increments it, and a failed
     * load takes the increment back.
     */
    private var pageNo = 1
    /**
     * The current search text is sent with every query, including refresh and load more, so paging
     * stays within the same search.
     */
    private var questions: String = ""

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.titleView.setTitle(activityTitle)
        //知识库搜索
        mViewBinding.cdSearch.etSearchKey.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                search()
            }
            // Returning false leaves the key event unconsumed, so the field still handles Enter
            // itself.
            false
        }
        mViewBinding.cdSearch.etSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit, including clearing the field, restarts the query from page 1 with the
            // new text.
            override fun afterTextChanged(s: Editable?) {
                search()
            }
        })
        mViewBinding.rvFaqList.adapter = knowledgeAdapter
        mViewBinding.refreshLayout.autoRefresh()
        mViewBinding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            mViewModel.queryKnowledge(pageSize, pageNo, questions, questionsType)
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            pageNo++
            mViewModel.queryKnowledge(pageSize, pageNo, questions, questionsType)
        }
        mViewModel.knowledgeLiveData.observe(this) {
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            when (it) {
                is Resource.Success -> {
                    // The empty state appears only when the first page has no records; an empty
                    // later page keeps the rows already shown.
                    if (pageNo == 1 && (it.data?.records.isNullOrEmpty())) {
                        mViewBinding.emptyLayout.show(3)
                    } else {
                        mViewBinding.emptyLayout.hide()
                    }
                    // Page 1 replaces the list, and later pages are appended after the existing
                    // rows.
                    if (pageNo == 1) {
                        knowledgeData.clear()
                    }
                    // Load more stays enabled while pages remain: with pages = 3, a result for
                    // page 2 keeps it on and page 3 turns it off. The pages value is
                    // force-unwrapped, so a response without it throws a NullPointerException
                    // here.
                    it.data?.let { data ->
                        mViewBinding.refreshLayout.setEnableLoadMore(pageNo < data.pages!!)
                        knowledgeData.addAll(data.records)
                    }
                    knowledgeAdapter.notifyDataSetChanged()
                }
                is Resource.Error -> {
                    // After a failed load the next load more asks for the page that failed again.
                    if (pageNo > 1) pageNo--
                    it.throwable?.message?.toast()
                    // Errors show the empty layout with argument 1 on any page, while successes
                    // use 3 only for an empty first page.
                    mViewBinding.emptyLayout.show(1)
                }
            }
        }
    }

    /**
     * Resets to page 1 and reads the field before querying, so the observer treats the result as a
     * fresh first page.
     */
    private fun search() {
        pageNo = 1
        questions = mViewBinding.cdSearch.etSearchKey.text.toString()
        // The tvFaq header is visible only while the search text is empty.
        mViewBinding.tvFaq.visibility =
            if (TextUtils.isEmpty(questions)) View.VISIBLE else View.GONE
        mViewModel.queryKnowledge(pageSize, pageNo, questions, questionsType)
    }


    companion object {
        private const val QUESTIONS_TYPE = "questionsType"
        private const val ACTIVITY_TITLE = "activityTitle"

        /**
         * Sets both extras under the same keys that the lazy properties read back.
         */
        @JvmStatic
        fun start(context: Context, activityTitle: String, questionsType: Int) {
            context.startActivity(
                Intent(context, KnowledgeActivity::class.java)
                    .putExtra(QUESTIONS_TYPE, questionsType)
                    .putExtra(ACTIVITY_TITLE, activityTitle)
            )
        }
    }
}
