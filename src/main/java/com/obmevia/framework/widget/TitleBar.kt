/*
 * Custom title bar view that reads a title, a right-icon resource and a background color from XML
 * attributes, then builds its content layout through TitleViewController and adds it as a child.
 * The init block finds the title text, root container and the right and back icons by id in that
 * layout, and applies the attribute values to them. After construction, callers can change the
 * title, replace the right icon or its click handler, and attach a back handler.
 */
package com.obmevia.framework.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obmevia.framework.controller.TitleViewController
import com.obmevia.pack.R

class TitleBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val rightImageId: Int
    private var title: String?
    private var bgColor: Int = Color.WHITE
    private val tvTitle: TextView
    private val root: RelativeLayout

    private val ivRight: ImageView
    private val ivBack: ImageView


    init {
        // Defaults when an attribute is absent: icon resource 0, null title, white background;
        // recycle must follow the reads so the TypedArray is released.
        context.obtainStyledAttributes(attrs, R.styleable.TitleBar).apply {
            rightImageId = this.getResourceId(R.styleable.TitleBar_rightImageId, 0)
            title = this.getString(R.styleable.TitleBar_title)
            bgColor = this.getColor(R.styleable.TitleBar_title_bar_background_color, Color.WHITE)
            this.recycle()
        }

        // Every view looked up below must exist in this layout under the given id.
        val layout = TitleViewController.createErrorLayout(context)
        tvTitle = layout.findViewById(R.id.tvTitleBarTitle)
        root = layout.findViewById(R.id.rl_title_bar_root)
        tvTitle.text = title
        ivRight = layout.findViewById(R.id.ivTitleBarRight)
        ivRight.setImageResource(rightImageId)
        ivBack = layout.findViewById(R.id.ivTitleBarBack)
        root.setBackgroundColor(bgColor)
        addView(layout)
    }

    /**
     * Both shorter constructors pass defStyleAttr 0, so no default style attribute is applied.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * A null argument leaves that part unchanged, so passing only a listener keeps the current
     * icon.
     */
    fun setRightIcon(
        rightImageId: Int? = null,
        clickListener: ((ImageView) -> Unit)? = null
    ) {
        rightImageId?.also {
            ivRight.setImageResource(rightImageId)
        }
        clickListener?.also {
            // Each call replaces any earlier listener on the right icon.
            ivRight.setOnClickListener { clickListener.invoke(ivRight) }
        }
    }

    /**
     * Returns the live ImageView, so changes made by callers show on screen directly.
     */
    fun getRightIcon() = ivRight

    fun setBackListener(clickListener: (ImageView) -> Unit) {
        ivBack.setOnClickListener { clickListener.invoke(ivBack) }
    }


    /**
     * Updates the stored field and the displayed text together so they stay in step.
     */
    fun setTitle(title: String) {
        this.title = title
        tvTitle.text = title
    }
}
