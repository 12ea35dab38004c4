/*
 * Shows a bottom sheet that cannot be cancelled, offering album, camera or cancel, and forwards
 * the first two choices to a Callback the caller sets after newInstance. Each choice dismisses the
 * sheet first, then calls the callback; cancel only dismisses.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.milaria.smartlogistics.databinding.FragmentChooseAvatarDialogBinding
import com.milaria.smartlogistics.utils.singleClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 选择头像弹窗
 */
class ChooseAvatarDialogFragment : BottomSheetDialogFragment() {

    /**
     * Inflated lazily on first use and kept afterwards, so onCreateView returns the same root view
     * every time.
     */
    private val mViewBinding by lazy { FragmentChooseAvatarDialogBinding.inflate(layoutInflater) }

    var callback: Callback? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // 禁止取消
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        mViewBinding.tvOpenAlbum.singleClick {
            // dismissAllowingStateLoss still closes the sheet after the state has been saved,
            // where dismiss would throw.
            dismissAllowingStateLoss()
            callback?.onOpenAlbum()
        }

        mViewBinding.tvTakePictures.singleClick {
            dismissAllowingStateLoss()
            callback?.onTakePictures()

        }

        mViewBinding.tvCancel.singleClick {
            dismissAllowingStateLoss()
        }
    }


    interface Callback {
        fun onOpenAlbum()
        fun onTakePictures()
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChooseAvatarDialogFragment()
    }
}
