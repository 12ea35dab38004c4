/*
 * Serves as the base for dialog fragments, where each subclass supplies a ready view, an optional
 * view model and a setup step. onCreateView ignores the inflater and returns getContentView.
 * onViewCreated then links the view model's loading flag to the host activity before calling
 * initView.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.milaria.smartlogistics.ui.activity.BaseActivity
import com.milaria.smartlogistics.viewmodel.BaseViewModel

abstract class BaseDialogFragment: DialogFragment() {

    companion object {
        private const val STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN"
    }

    abstract fun getContentView(): View

    abstract fun getViewModel(): BaseViewModel?

    abstract fun initView(view: View,savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return getContentView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view's lifecycle and is skipped when the view model or its
        // loadingLiveData is null. The indicator only works if the host is a BaseActivity;
        // otherwise both calls do nothing.
        getViewModel()?.loadingLiveData?.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        initView(view, savedInstanceState)
    }

    private fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    private fun dismissLoading() {
        (activity as? BaseActivity)?.dismissLoading()
    }
}
