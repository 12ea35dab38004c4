/*
 * Shows a bottom sheet with an optional title, a vertical list of SheetItemVo names and a cancel
 * row, all set through the nested Builder. Builder.create stores the Builder itself on the new
 * fragment, and onViewCreated reads the title, data, cancelable flag and both listeners from it. A
 * row tap passes the row's position to the ItemClickListener, a cancel tap calls the cancel
 * listener, and either way the sheet then dismisses itself.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.data.model.SheetItemVo
import com.milaria.smartlogistics.databinding.FragmentBottomSheetBinding
import com.milaria.smartlogistics.databinding.ItemBottomSheetBinding
import com.milaria.smartlogistics.utils.singleClick
import com.quasadex.duominuo.ui.widget.DefaultItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetListDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set only by Builder.create; when it is null the sheet has no title, an empty list, cannot be
     * cancelled, and clicks reach no listener.
     */
    var builder: Builder? = null
    private var _binding: ItemBottomSheetBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ItemBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Defaults to false here as in Builder, so back presses or outside taps close the sheet
        // only after setCancelable(true).
        isCancelable = builder?.cancelable ?: false
        _binding?.tvTitle?.text = builder?.title ?: ""
        // Hidden for both null and empty titles, e.g. setTitle("") leaves the title view gone.
        _binding?.tvTitle?.isVisible = !builder?.title.isNullOrEmpty()
        _binding?.list?.addItemDecoration(DefaultItemDecoration(requireContext(), 1, 1))
        _binding?.list?.layoutManager =
            LinearLayoutManager(context)
        // A null builder or null data gives an empty list, leaving only the title and cancel row.
        _binding?.list?.adapter = BottomSheetAdapter(builder?.data ?: emptyList())

        _binding?.tvCancel?.singleClick {
            // The cancel listener gets the clicked view and runs before the sheet dismisses.
            builder?.cancelClickListener?.onClick(it)
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class ViewHolder(binding: FragmentBottomSheetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val text: TextView = binding.text


        /**
         * position is captured when the row is bound, so a click reports the row's index at bind
         * time, then the fragment dismisses.
         */
        fun bind(sheetItemVo: SheetItemVo, position: Int) {
            text.text = sheetItemVo.name
            text.singleClick {
                builder?.onItemClickListener?.onItemClickListener(position)
                dismiss()
            }
        }
    }

    private inner class BottomSheetAdapter(
        private val sheetData: List<SheetItemVo>
    ) : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            return ViewHolder(
                FragmentBottomSheetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(sheetData[position], position)
        }

        override fun getItemCount(): Int = sheetData.size
    }

    /**
     * Every setter returns this for chaining; create hands this same instance, not a copy, to the
     * fragment.
     */
    class Builder {
        var title: String? = null

        var data: List<SheetItemVo>? = null

        var cancelClickListener: View.OnClickListener? = null

        var onItemClickListener: ItemClickListener? = null

        var cancelable: Boolean = false

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setData(sheetItemVo: List<SheetItemVo>): Builder {
            this.data = sheetItemVo
            return this
        }

        fun setCancelClickListener(cancelClickListener: View.OnClickListener): Builder {
            this.cancelClickListener = cancelClickListener
            return this
        }

        fun setOnItemClickListener(onItemClickListener: ItemClickListener): Builder {
            this.onItemClickListener = onItemClickListener
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun create(): BottomSheetListDialogFragment {
            val fragment = BottomSheetListDialogFragment()
            fragment.builder = this
            return fragment
        }
    }

    /**
     * Being a fun interface, it lets a Kotlin lambda taking the row position be passed to
     * setOnItemClickListener.
     */
    fun interface ItemClickListener {
        fun onItemClickListener(position: Int)
    }
}
