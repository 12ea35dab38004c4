package com.obmevia.framework.mvp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obmevia.framework.controller.ErrorViewController
import com.obmevia.framework.controller.GlobalController
import com.obmevia.framework.widget.TitleBar
import com.obmevia.pack.R

/**
 * Base page of the SDK: an optional TitleBar (useTitleBar, titled with getPageName) above the
 * page layout (getLayout). onCreate then calls initView, initListener and initData in that order.
 * showError puts ErrorViewController.ERROR_LAYOUT over the content; a tap on it calls onReload.
 */
abstract class MvpActivity : AppCompatActivity() {

    /**
     * Set only when useTitleBar() is true; reading it otherwise throws.
     */
    lateinit var titleBar: TitleBar
        private set

    private lateinit var container: FrameLayout
    private var errorView: View? = null

    abstract fun getLayout(): Int

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData(savedInstanceState: Bundle?)

    open fun getPageName(): String = ""

    open fun useTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = getLayout()
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        if (useTitleBar()) {
            titleBar = TitleBar(this).apply {
                id = R.id.baseTitleBar
                setTitle(getPageName())
                setBackListener { onBackPressed() }
            }
            root.addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        container = FrameLayout(this).apply { id = R.id.baseFlContainer }
        // Height 0 with weight 1 makes the container take the space left below the title bar.
        root.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        // The page's views go into the container, so an error view added later sits above them.
        LayoutInflater.from(this).inflate(layout, container, true)
        setContentView(root)
        // Runs after setContentView, so the init methods can find the page's views.
        initView()
        initListener()
        initData(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        GlobalController.registerTopActivity(this)
    }

    override fun onDestroy() {
        GlobalController.unRegisterTopActivity(this)
        super.onDestroy()
    }

    fun getContext(): Context = this

    /**
     * Shows the error layout over the page; msg, when not empty, goes into its tv_error_message.
     */
    fun showError(msg: String?) {
        // Inflated once per page and reused, so ERROR_LAYOUT changes after that do not reach this
        // page.
        val view = errorView ?: LayoutInflater.from(this)
            .inflate(ErrorViewController.ERROR_LAYOUT, container, false).also {
                it.id = R.id.baseNetworkError
                it.isClickable = true
                it.setOnClickListener { onReload() }
                container.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                errorView = it
            }
        // A null or empty msg keeps the text already shown, from the layout or an earlier call.
        if (!msg.isNullOrEmpty()) {
            // The layout need not have a tv_error_message.
            view.findViewById<TextView?>(R.id.tv_error_message)?.text = msg
        }
        view.visibility = View.VISIBLE
        // Without this, views added to the container after the error view would cover it.
        view.bringToFront()
    }

    /**
     * Called when the error layout is tapped; hides it. Pages override it to load again.
     */
    open fun onReload() {
        // An override that does not call super leaves the error view showing.
        errorView?.visibility = View.GONE
    }
}
