/*
 * Shows one cloud classroom record passed in by the launching Intent and opens its PDF or video
 * courseware when tapped. The companion start method puts the record into the Intent under a
 * private key, and initView reads it back. initView then loads the cover, hides the video or PDF
 * card when its name is empty, and fills the text fields with "--" for missing values. A tap
 * passes the stored source path to PdfActivity or VideoActivity.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import coil.load
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.CloudClassroomRecords
import com.milaria.smartlogistics.databinding.ActivityCloudClassroomDetailsBinding
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.CloudClassroomDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class CloudClassroomDetailsActivity : Hilt_CloudClassroomDetailsActivity() {

  private val mViewModel: CloudClassroomDetailsViewModel by viewModels()
  private val mViewBinding: ActivityCloudClassroomDetailsBinding by lazy {
    ActivityCloudClassroomDetailsBinding.inflate(layoutInflater)
  }

  /**
   * Null until initView runs, and stays null if the Intent carries no record; every read is
   * null-safe, so the screen then shows placeholders.
   */
  var cloudClassroomDetails: CloudClassroomRecords? = null

  override fun getContentView(): View = mViewBinding.root

  override fun getViewModel(): BaseViewModel = mViewModel

  override fun initView(savedInstanceState: Bundle?) {
    cloudClassroomDetails = intent.getParcelableExtra(CLOUD_CLASSROOM_DETAILS)

    // Coil shows img_placeholder while loading and on failure, including when cover is null.
    mViewBinding.ivClassCover.load(cloudClassroomDetails?.cover) {
      crossfade(true)
      placeholder(R.mipmap.img_placeholder)
      error(R.mipmap.img_placeholder)
    }

    // TextUtils.isEmpty is true for null as well as "", so a missing record hides both cards.
    if (TextUtils.isEmpty(cloudClassroomDetails?.videoName)) mViewBinding.cdVideo.visibility =
      View.GONE

    if (TextUtils.isEmpty(cloudClassroomDetails?.pdfName)) mViewBinding.cdPdf.visibility =
      View.GONE

    mViewBinding.tvClassName.text = cloudClassroomDetails?.classroomName ?: "--"
    mViewBinding.tvClassInfo.text = cloudClassroomDetails?.introduce ?: "--"
    mViewBinding.tvClassTime.text = cloudClassroomDetails?.createdTime ?: "--"
    mViewBinding.tvVideoName.text = cloudClassroomDetails?.videoName ?: "--"
    // A null videoDuration yields "课件时长：--分钟".
    mViewBinding.tvVideoInfo.text = "课件时长：" + (cloudClassroomDetails?.videoDuration ?: "--") + "分钟"
    mViewBinding.tvPdfName.text = cloudClassroomDetails?.pdfName ?: "--"
    mViewBinding.tvPdfInfo.text = "课件时长：" + (cloudClassroomDetails?.pdfDuration ?: "--") + "分钟"

    // The record is read when the card is clicked, and an empty string is passed when the source
    // or name is missing.
    mViewBinding.cdPdf.singleClick {
      PdfActivity.start(
        this, cloudClassroomDetails?.pdfSrc ?: "", cloudClassroomDetails?.pdfName ?: ""
      )
    }
    mViewBinding.cdVideo.singleClick {
      VideoActivity.start(this, cloudClassroomDetails?.videoSrc ?: "")
    }
  }

  companion object {
    /**
     * start and initView must use this same key for the record to reach the screen.
     */
    private const val CLOUD_CLASSROOM_DETAILS = "cloudClassroomDetails"

    @JvmStatic
    fun start(context: Context, cloudClassroomRecords: CloudClassroomRecords) = context.startActivity(
      Intent(
        context,
        CloudClassroomDetailsActivity::class.java
      ).putExtra(CLOUD_CLASSROOM_DETAILS, cloudClassroomRecords)
    )
  }
}
