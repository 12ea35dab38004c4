/*
 * Lets the user edit a username and hands the saved value back to the screen that opened it. The
 * caller builds the launch Intent with start. The field is prefilled from the "username" extra,
 * and the save button sends the trimmed text to the view model. Once the update succeeds, the
 * observer registered in initView closes the screen with RESULT_OK.
 */
package com.milaria.smartlogistics.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.databinding.ActivityChangeUsernameBinding
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.ChangeUsernameViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 用户名修改
 */
@AndroidEntryPoint(BaseActivity::class)
class ChangeUsernameActivity : Hilt_ChangeUsernameActivity() {

    private val mViewModel: ChangeUsernameViewModel by viewModels()
    private val mViewBinding: ActivityChangeUsernameBinding by lazy {
        ActivityChangeUsernameBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Only builds the Intent, with the current name under "username"; launching it and reading
         * the result is up to the caller.
         */
        @JvmStatic
        fun start(context: Context, userName: String): Intent =
            Intent(context, ChangeUsernameActivity::class.java).putExtra("username", userName)
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.changeUsernameLiveData.observe(this) { resource ->
            if (resource is Resource.Success) {
                // The returned name is read from the field when success arrives, trimmed the same
                // way as the text sent to updateUsername.
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("username", mViewBinding.etInputUsername.text.toString().trim())
                )
                finish()
            } else if (resource is Resource.Error) {
                // Any other Resource state, or an error without a message, leaves the screen
                // unchanged.
                resource.throwable?.message?.toast()
            }
        }

        mViewBinding.etInputUsername.setText(intent.getStringExtra("username"))

        // 保存
        mViewBinding.btnSave.singleClick(800L) {
            mViewModel.updateUsername(mViewBinding.etInputUsername.text.toString().trim())
        }
    }
}
