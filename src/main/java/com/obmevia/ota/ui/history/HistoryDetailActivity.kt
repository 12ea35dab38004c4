/*
 * Shows one OTA upgrade history entry. go puts a History into the intent as a Parcelable, and
 * initData reads it back to fill a version line and HTML release notes. initView sets the VIN line
 * from CarInfoController through VinUtils.getVin. The back icon returns through onBackPressed.
 */
package com.obmevia.ota.ui.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.obmevia.framework.controller.CarInfoController
import com.obmevia.framework.mvp.MvpActivity
import com.obmevia.ota.net.response.History
import com.obmevia.ota.utils.VinUtils
import com.obmevia.pack.R

/**
 * My OTA 升级历史
 */
class HistoryDetailActivity : MvpActivity() {

    private lateinit var tvDetail:TextView
    private lateinit var tvVersion: TextView

    override fun getLayout(): Int {
        return R.layout.sdk_dftc_ota_activity_history_detail
    }

    override fun initView() {
        tvVersion = findViewById(R.id.tvVersionInfo)
        tvDetail = findViewById(R.id.tvDetail)
        findViewById<TextView>(R.id.tvVin)?.apply {
            text = "VIN: ${CarInfoController.vin?.let { VinUtils.getVin(it) }}"
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        intent.extras?.let {
            val history = it.getParcelable<History>(HISTORY)
            history?.let {
                // The date part of updateFinshTime is reformatted and followed by a space and the
                // version string.
                tvVersion.text = "${format(it.updateFinshTime)} ${it.version}"
                // Newlines become <br/> so line breaks survive HTML parsing, and null notes render
                // as empty text.
                tvDetail.text = HtmlCompat.fromHtml(it.installReleaseNote?.replace("\n","<br/>")?:"", HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
    }

    /**
     * yyyy-mm-dd ===》yyyy年mm月dd日
     */
    private fun format(date:String?):String? {
        // The input needs a time part after a space, so "aaaa-bb-cc x" gives "aaaa年bb月cc日", while
        // a bare "aaaa-bb-cc", a null date or a date without exactly three dash fields gives null.
        date?.let {
            val array = it.split(" ")
            if (array.size > 1) {
                val ymd = array[0].split("-")
                if (ymd.size == 3) {
                    return "${ymd[0]}年${ymd[1]}月${ymd[2]}日"
                }
            }
        }
        return null
    }

    companion object {
        const val HISTORY = "history"

        fun go(context: Context, history: History) {
            val intent = Intent(context, HistoryDetailActivity::class.java)
            // The cast selects the Parcelable overload of putExtra, which matches getParcelable in
            // initData.
            intent.putExtra(HISTORY, history as Parcelable)
            context.startActivity(intent)
        }
    }
}
