/*
 * Downloads a PDF from the URL in the launching intent and shows it as swipeable pages once the
 * download finishes. `start` puts the URL and title into intent extras, and lazy properties read
 * them back on first use in `initView`. A loading indicator appears before the download starts and
 * is dismissed on both success and failure. The download callbacks reach the pager through the
 * `remotePDFViewPager` field, which is assigned when its constructor returns.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.databinding.ActivityPdfBinding
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.PdfViewModel
import dagger.hilt.android.AndroidEntryPoint
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile

@AndroidEntryPoint(BaseActivity::class)
class PdfActivity : Hilt_PdfActivity() {

    companion object {
        private const val PDF_URL = "pdfUrl"
        private const val ACTIVITY_TITLE = "activityTitle"

        @JvmStatic
        fun start(context: Context, pdfUrl: String, activityTitle: String) {
            val intent = Intent(context, PdfActivity::class.java).putExtra(PDF_URL, pdfUrl)
                .putExtra(ACTIVITY_TITLE, activityTitle)

            context.startActivity(intent)
        }
    }

    private val mViewModel: PdfViewModel by viewModels()
    private val mViewBinding by lazy { ActivityPdfBinding.inflate(layoutInflater) }

    private val pdfUrl by lazy { intent.getStringExtra(PDF_URL) }
    private val activityTitle by lazy { intent.getStringExtra(ACTIVITY_TITLE) }
    /**
     * Nullable because it is only assigned in `initView`, and the listener reads it back through
     * this field rather than through a local.
     */
    var remotePDFViewPager: RemotePDFViewPager? = null

    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(savedInstanceState: Bundle?) {
        showLoading()
        mViewBinding.titleView.apply {
            setTitle(activityTitle)
        }

        // Constructing the pager starts the download of `pdfUrl`. Results arrive only through this
        // listener, and progress updates are ignored.
        remotePDFViewPager = RemotePDFViewPager(this, pdfUrl, object :
            DownloadFile.Listener {
            override fun onSuccess(url: String?, destinationPath: String?) {
                // `let` skips the adapter setup if the field has not been assigned yet.
                remotePDFViewPager?.let {
                    // the adapter opens the downloaded file by the last segment of its url
                    val adapter = PDFPagerAdapter(this@PdfActivity, url?.substring(url.lastIndexOf('/') + 1))
                    it.adapter = adapter
                }
                // Clears any earlier children so the container holds only the pager, sized to fill
                // it.
                mViewBinding.pdfView.removeAllViewsInLayout()
                mViewBinding.pdfView.addView(
                    remotePDFViewPager,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                dismissLoading()
            }

            override fun onFailure(e: Exception?) {
                dismissLoading()
                // Shows the exception's `toString()`. With a null exception, Kotlin's nullable
                // `toString()` gives the text "null".
                toast(e.toString())
            }

            override fun onProgressUpdate(progress: Int, total: Int) {}
        })
        remotePDFViewPager!!.id = R.id.pdf_view
    }
}
