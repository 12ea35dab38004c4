/*
 * Shows a dialog with four single-character boxes for a PIN, moves focus between the boxes as
 * characters are typed or deleted, and sends the joined PIN to SafeCodeCheckViewModel when confirm
 * is tapped. The text watchers and a shared key listener all route into doAfterTextChange, which
 * picks the next focus target from the box id and its current length. checkPIN calls the view
 * model only when all four boxes are filled, and the result comes back through pinCheckLiveData.
 * The observer dismisses the dialog before notifying the Callback, so setCallback must be called
 * before a check finishes for anyone to hear the result.
 */
package com.milaria.smartlogistics.ui.fragment

import com.milaria.smartlogistics.utils.screenWidth
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.databinding.FragmentSafeCodeCheckBinding
import com.milaria.smartlogistics.network.exception.ServerException
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.SafeCodeCheckViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection with BaseDialogFragment as the declared base type, so that by viewModels can
 * supply a Hilt-built SafeCodeCheckViewModel.
 */
@AndroidEntryPoint(BaseDialogFragment::class)
class SafeCodeCheckFragment : Hilt_SafeCodeCheckFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = SafeCodeCheckFragment()
    }

    /**
     * Inflated once on first access and then kept, so getContentView and every later mViewBinding
     * use in initView, doAfterTextChange and checkPIN refer to the same views.
     */
    private val mViewBinding: FragmentSafeCodeCheckBinding by lazy {
        FragmentSafeCodeCheckBinding.inflate(layoutInflater)
    }

    private val mViewModel by viewModels<SafeCodeCheckViewModel>()

    /**
     * Stays null unless setCallback is called; when it is null, success and the USER.0043 error
     * still dismiss the dialog but notify no one.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * Runs on each start, so the window settings are applied again after the dialog comes back
     * from the background. The width is 90% of the screen, e.g. 1080 px gives 972 px; the height
     * wraps the content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val windowParams = it.attributes
            windowParams?.dimAmount = 0.6f
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setLayout(
                (this.screenWidth * 0.9).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // A transparent window background leaves only the layout's own drawing visible around
            // the dialog content.
            it.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.transparent
                    )
                )
            )
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Delete pressed on an empty box moves focus to the previous box
        val keyListener = View.OnKeyListener { v, keyCode, event ->
            val editText = v as EditText
            // Deleting in an empty box changes no text, so the text watchers never fire; this
            // listener sends that case to doAfterTextChange, which moves focus back because the
            // length is 0.
            if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                if (editText.text.isEmpty()) {
                    doAfterTextChange(editText)
                    // Returning true consumes the delete; returning false lets every other key
                    // reach the EditText as usual.
                    return@OnKeyListener true
                }
            }
            return@OnKeyListener false
        }
        // Each watcher passes its own box, so doAfterTextChange can branch on that box's id.
        mViewBinding.etInputFirst.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                doAfterTextChange(mViewBinding.etInputFirst)
            }
        })
        mViewBinding.etInputSecond.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                doAfterTextChange(mViewBinding.etInputSecond)
            }
        })
        mViewBinding.etInputThird.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                doAfterTextChange(mViewBinding.etInputThird)
            }
        })
        mViewBinding.etInputForth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                doAfterTextChange(mViewBinding.etInputForth)
            }
        })

        mViewBinding.etInputFirst.setOnKeyListener(keyListener)
        mViewBinding.etInputSecond.setOnKeyListener(keyListener)
        mViewBinding.etInputThird.setOnKeyListener(keyListener)
        mViewBinding.etInputForth.setOnKeyListener(keyListener)

        mViewBinding.tvConfirm.singleClick {
            checkPIN()
        }

        // The fragment is the lifecycle owner, so results arrive only while it is started. States
        // other than Success and Error are ignored.
        mViewModel.pinCheckLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    dismiss()
                    callback?.checkPass()
                }
                is Resource.Error -> {
                    // Only a ServerException with this exact code closes the dialog through
                    // checkMoreTimesFailed; any other failure, including throwables that are not
                    // server errors, keeps the dialog open and shows the error text.
                    if ((it.throwable as? ServerException)?.code == "USER.0043") {
                        dismiss()
                        callback?.checkMoreTimesFailed()
                    } else {
                        mViewBinding.tvInputTips.text = "您输入的PIN码不正确，请重新输入"
                        "您输入的PIN码不正确，请重新输入".toast()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Focus moves forward at length 1; for the second and third boxes it moves back at any other
     * length. Example: typing into the second box makes its length 1 and focuses the third;
     * clearing it gives length 0 and focuses the first. The first box never moves focus back, and
     * the fourth never moves it forward.
     */
    private fun doAfterTextChange(view: EditText) {
        when (view.id) {
            R.id.et_input_first -> {
                if (view.length() == 1) {
                    mViewBinding.etInputSecond.requestFocus()
                }
            }
            R.id.et_input_second -> {
                if (view.length() == 1) {
                    mViewBinding.etInputThird.requestFocus()
                } else {
                    mViewBinding.etInputFirst.requestFocus()
                }
            }
            R.id.et_input_third -> {
                if (view.length() == 1) {
                    mViewBinding.etInputForth.requestFocus()
                } else {
                    mViewBinding.etInputSecond.requestFocus()
                }
            }
            R.id.et_input_forth -> {
                if (view.length() == 0) {
                    mViewBinding.etInputThird.requestFocus()
                }
            }
        }
        // Any edit replaces an earlier error message with the normal prompt.
        mViewBinding.tvInputTips.text = getString(R.string.please_input_pin)
    }

    /**
     * Example: boxes holding 1, 2, 3 and 4 send "1234". If any box is empty, no request is made,
     * and the error text and a toast are shown instead.
     */
    internal fun checkPIN() {
        val input1 = mViewBinding.etInputFirst.text.toString()
        val input2 = mViewBinding.etInputSecond.text.toString()
        val input3 = mViewBinding.etInputThird.text.toString()
        val input4 = mViewBinding.etInputForth.text.toString()
        if (input1.isNotEmpty() && input2.isNotEmpty() && input3.isNotEmpty() && input4.isNotEmpty()) {
            mViewModel.checkPin(input1 + input2 + input3 + input4)
        } else {
            "请输入正确的PIN码".toast()
            mViewBinding.tvInputTips.text = "您输入的PIN码不正确，请重新输入"
        }
    }

    /**
     * checkPass follows a successful check, and checkMoreTimesFailed follows only the USER.0043
     * server error; both are called after dismiss.
     */
    interface Callback {
        fun checkPass()
        fun checkMoreTimesFailed()
    }

}
