/*
 * A Toolbar that shows its own centred title with an optional subtitle, plus a clickable text at
 * the end edge, all built from plain TextViews in the init block. The title, subtitle and colour
 * setters of Toolbar are overridden to write to these views, so the Toolbar styleable attributes
 * are read again and passed through the same setters. Taps on the right text reach the callback,
 * at most one every 800 ms.
 */
package com.fenritec.common.view.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.TintTypedArray
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.utils.getLastClickTime
import com.milaria.smartlogistics.utils.setLastClickTime

/**
 * The non-null assertion throws before Toolbar is constructed if context is null.
 */
class TitleView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = com.chad.library.R.attr.toolbarStyle
) : Toolbar(context!!, attrs, defStyleAttr) {

    /**
     * Null until addTitleView runs, which is after the Toolbar constructor has finished, so
     * overridden setters called earlier by the superclass hit the safe calls and do nothing.
     */
    private var tvTitle: TextView? = null
    private var tvSubtitle: TextView? = null
    private var tvRightText: TextView? = null

    init {
        addTitleView(attrs, defStyleAttr)
    }

    private fun addTitleView(attrs: AttributeSet?, defStyleAttr: Int) {
        // The right text sits in a vertical LinearLayout pinned to the end edge, 30 px from it,
        // since the margin is a raw pixel value.
        val rightLayout = LinearLayout(this.context)
        val tlLp = Toolbar.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        tlLp.gravity = GravityCompat.END
        rightLayout.orientation = LinearLayout.VERTICAL
        rightLayout.gravity = Gravity.CENTER
        tlLp.marginEnd = 30
        addView(rightLayout, tlLp)

        val tvRightText = TextView(this.context)
        tvRightText.gravity = Gravity.CENTER
        tvRightText.textSize = 18f
        this.tvRightText = tvRightText
        rightLayout.addView(tvRightText)

        val llLp = Toolbar.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        llLp.gravity = Gravity.CENTER

        // Title and subtitle stack vertically in a layout centred in the toolbar, and the same
        // LayoutParams object is reused for the inner TextViews.
        val tvTitleLayout = LinearLayout(this.context)
        tvTitleLayout.orientation = LinearLayout.VERTICAL
        tvTitleLayout.gravity = Gravity.CENTER
        addView(tvTitleLayout, llLp)

        val tvTitle = TextView(this.context)
        tvTitle.gravity = Gravity.CENTER
        tvTitle.textSize = 18f
        this.tvTitle = tvTitle
        tvTitleLayout.addView(tvTitle, llLp)

        val tvSubtitle = TextView(this.context)
        tvSubtitle.gravity = Gravity.CENTER
        tvSubtitle.textSize = 10f
        // Stays hidden until one of the setSubtitle overloads shows it.
        tvSubtitle.visibility = View.GONE
        this.tvSubtitle = tvSubtitle
        tvTitleLayout.addView(tvSubtitle, llLp)
        // Attributes are read here because the superclass applied them before these views existed.
        val typedArray = TintTypedArray.obtainStyledAttributes(this.context, attrs, R.styleable.Toolbar, defStyleAttr, 0)

        val title = typedArray.getText(R.styleable.Toolbar_title)
        if (title != null) {
            setTitle(title)
        }
        val subtitle = typedArray.getText(R.styleable.Toolbar_subtitle)
        if (subtitle != null) {
            setSubtitle(subtitle)
        }
        if (typedArray.hasValue(R.styleable.Toolbar_titleTextColor)) {
            setTitleTextColor(typedArray.getColorStateList(R.styleable.Toolbar_titleTextColor))
        } else
            setTitleTextColor(ContextCompat.getColor(context, R.color.textPrimary)) // 设置标题文字初始颜色

        if (typedArray.hasValue(R.styleable.Toolbar_subtitleTextColor)) {
            setSubtitleTextColor(typedArray.getColorStateList(R.styleable.Toolbar_subtitleTextColor))
        }
        setRightTextColor(ContextCompat.getColor(context, R.color.textMinor)) // 设置右文本颜色
        typedArray.recycle()

        setNavigationIcon(R.mipmap.icon_title_back_white) // 设置导航键为白色
        setTitleTextColor(ContextCompat.getColor(context, R.color.textPrimary))
        // Only an Activity context is handled, and any other context leaves the tap with no
        // effect.
        setNavigationOnClickListener {
            (context as? Activity)?.onBackPressed()
        }

        // 800ms 内的重复点击忽略
        tvRightText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val temp = System.currentTimeMillis()
                // A tap counts when more than 800 ms have passed since the last counted tap, and
                // the stored time changes only on a counted tap. With a counted tap at 1000 and a
                // new tap at 1500, 500 is not over 800, so the new tap is dropped and 1000 stays
                // stored.
                if (temp - tvRightText.getLastClickTime() > 800 || tvRightText is Checkable) {
                    tvRightText.setLastClickTime (temp)
                    callback?.onClickEvent()
                }
            }
        })

    }

    /**
     * Writes to tvTitle without calling super, so these calls never reach Toolbar's own title
     * handling.
     */
    override fun setTitle(@StringRes titleId: Int) {
        tvTitle?.setText(titleId)
    }

    override fun setTitle(title: CharSequence) {
        tvTitle?.text = title
    }

    fun setRightText(@StringRes textId: Int) {
        tvRightText?.setText(textId)
    }

    fun setRightText(text: CharSequence) {
        tvRightText?.text = text
    }

    /**
     * The subtitle is shown on every call, even when the text is empty.
     */
    override fun setSubtitle(@StringRes resId: Int) {
        tvSubtitle?.setText(resId)
        tvSubtitle?.visibility = View.VISIBLE
    }

    override fun setSubtitle(subtitle: CharSequence) {
        tvSubtitle?.text = subtitle
        tvSubtitle?.visibility = View.VISIBLE
    }

    /**
     * The context argument is ignored, and the style is applied to tvTitle using the view's own
     * context.
     */
    override fun setTitleTextAppearance(context: Context, resId: Int) {
        tvTitle?.setTextAppearance(resId)
    }

    override fun setSubtitleTextAppearance(context: Context, resId: Int) {
        tvSubtitle?.setTextAppearance(resId)
    }

    override fun setTitleTextColor(color: Int) {
        tvTitle?.setTextColor(color)
    }

    override fun setTitleTextColor(colors: ColorStateList) {
        tvTitle?.setTextColor(colors)
    }

    override fun setSubtitleTextColor(color: Int) {
        tvSubtitle?.setTextColor(color)
    }

    override fun setSubtitleTextColor(colors: ColorStateList) {
        tvSubtitle?.setTextColor(colors)
    }

    fun setRightTextColor(color: Int) {
        tvRightText?.setTextColor(color)
    }

    fun setRightTextColor(colors: ColorStateList) {
        tvRightText?.setTextColor(colors)
    }

    /**
     * Receives taps on the right text that pass the 800 ms check; while it is null those taps do
     * nothing.
     */
    var callback: Callback? = null

    interface Callback {
        fun onClickEvent()
    }
}
