package com.milaria.smartlogistics.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter whose list is made of sections: each section is a header, its items and,
 * when hasFooterInSection says so, a footer.
 *
 * Subclasses describe the sections (getSectionCount, getItemCountForSection, hasFooterInSection)
 * and create/bind the three kinds of holder; the flat adapter positions are worked out here. The
 * layout is rebuilt whenever the adapter is notified of a change, so after changing the data call
 * notifyDataSetChanged (or another notify method).
 *
 * @param H holder of a section header
 * @param VH holder of an item
 * @param F holder of a section footer
 */
abstract class SectionedRecyclerViewAdapter<H : RecyclerView.ViewHolder, VH : RecyclerView.ViewHolder, F : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * All three are negative. Every holder is made through one of them, and any other type
         * falls to the item branch.
         */
        private const val TYPE_SECTION_HEADER = -1
        private const val TYPE_SECTION_FOOTER = -2
        private const val TYPE_ITEM = -3
    }

    /**
     * For every adapter position: the section it belongs to.
     */
    private var sectionForPosition = IntArray(0)

    /**
     * For every adapter position: the item index inside its section (-1 for a header or footer).
     */
    private var positionWithinSection = IntArray(0)

    /**
     * True at a header position. For a section item, both this and isFooter are false.
     */
    private var isHeader = BooleanArray(0)

    private var isFooter = BooleanArray(0)

    /**
     * Number of positions, headers and footers included.
     */
    private var count = 0

    /**
     * Set when the data may have changed; the positions are worked out again on next use.
     */
    private var isDirty = true

    init {
        // The adapter watches its own notifications. Any notify call marks the positions stale,
        // and they are rebuilt lazily on the next lookup.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                isDirty = true
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                isDirty = true
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                isDirty = true
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                isDirty = true
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                isDirty = true
            }
        })
    }

    /**
     * 分组数量
     */
    protected abstract fun getSectionCount(): Int

    /**
     * 分组内的条目数量
     */
    protected abstract fun getItemCountForSection(section: Int): Int

    /**
     * 分组是否有尾部
     */
    protected abstract fun hasFooterInSection(section: Int): Boolean

    protected abstract fun onCreateSectionHeaderViewHolder(parent: ViewGroup?, viewType: Int): H

    /**
     * Only called for sections that have a footer; may return null when hasFooterInSection is
     * always false.
     */
    protected abstract fun onCreateSectionFooterViewHolder(parent: ViewGroup?, viewType: Int): F?

    protected abstract fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): VH

    protected abstract fun onBindSectionHeaderViewHolder(holder: H, section: Int)

    protected abstract fun onBindSectionFooterViewHolder(holder: F, section: Int)

    /**
     * @param position the item's index inside its section
     */
    protected abstract fun onBindItemViewHolder(holder: VH, section: Int, position: Int)

    /**
     * Changing the data without a notify call keeps the old count and the old position tables.
     */
    override fun getItemCount(): Int {
        setupIndicesIfNeeded()
        return count
    }

    override fun getItemViewType(position: Int): Int {
        setupIndicesIfNeeded()
        return when {
            // A position is never both header and footer, so the order of these checks doesn't
            // matter.
            isHeader[position] -> TYPE_SECTION_HEADER
            isFooter[position] -> TYPE_SECTION_FOOTER
            else -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SECTION_HEADER -> onCreateSectionHeaderViewHolder(parent, viewType)
            TYPE_SECTION_FOOTER -> onCreateSectionFooterViewHolder(parent, viewType)
                ?: throw IllegalStateException("hasFooterInSection returned true but no footer holder was created")
            else -> onCreateItemViewHolder(parent, viewType)
        }
    }

    /**
     * The casts hold only if each onCreate method returns the holder class declared as H, VH or F.
     * Otherwise binding throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        setupIndicesIfNeeded()
        // Valid for every position, headers and footers included.
        val section = sectionForPosition[position]
        when {
            isHeader[position] -> onBindSectionHeaderViewHolder(holder as H, section)
            isFooter[position] -> onBindSectionFooterViewHolder(holder as F, section)
            else -> onBindItemViewHolder(holder as VH, section, positionWithinSection[position])
        }
    }

    private fun setupIndicesIfNeeded() {
        if (!isDirty) return
        isDirty = false

        val sectionCount = getSectionCount()
        var total = 0
        for (section in 0 until sectionCount) {
            // Example: two sections of 2 and 0 items, with a footer only on the first, give
            // (1+2+1)+(1+0+0) = 5 positions.
            total += 1 + getItemCountForSection(section) + if (hasFooterInSection(section)) 1 else 0
        }
        count = total
        sectionForPosition = IntArray(total)
        positionWithinSection = IntArray(total)
        isHeader = BooleanArray(total)
        isFooter = BooleanArray(total)

        var index = 0
        // Second pass: the subclass must give the same counts and footer answers as in the first
        // pass, or index runs past the arrays. For the example above: 0 header s0, 1-2 items, 3
        // footer s0, 4 header s1.
        for (section in 0 until sectionCount) {
            // Every section gets a header, even one with no items.
            setPrecomputedItem(index++, isHeader = true, isFooter = false, section = section, position = -1)
            for (position in 0 until getItemCountForSection(section)) {
                setPrecomputedItem(index++, isHeader = false, isFooter = false, section = section, position = position)
            }
            if (hasFooterInSection(section)) {
                setPrecomputedItem(index++, isHeader = false, isFooter = true, section = section, position = -1)
            }
        }
    }

    private fun setPrecomputedItem(index: Int, isHeader: Boolean, isFooter: Boolean, section: Int, position: Int) {
        this.isHeader[index] = isHeader
        this.isFooter[index] = isFooter
        sectionForPosition[index] = section
        positionWithinSection[index] = position
    }
}
