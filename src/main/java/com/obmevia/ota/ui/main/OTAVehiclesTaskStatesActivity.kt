/*
 * Lists the OTA task state of each vehicle handed over by the launching intent. initData reads the
 * account id and vehicle list from the extras. Each onResume, title-bar tap or pull-to-refresh
 * runs setEmptyViewRefresh, which either shows an empty layout or asks the presenter for states.
 * The presenter answers through vehiclesTaskStatessuccess or vehiclesTaskStatesfail, and success
 * copies license plates onto the results by VIN before filling the adapter. Tapping a row opens
 * LastRecordActivity when its message parses as MessageInfo, and OTACheckActivity otherwise.
 */
package com.obmevia.ota.ui.main

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obmevia.framework.controller.ErrorViewController
import com.obmevia.framework.controller.UserInfoController
import com.obmevia.framework.data.entity.VehicleEntity
import com.obmevia.framework.mvp.MvpActivity
import com.obmevia.framework.util.utilcode.util.DeviceUtils
import com.obmevia.framework.widget.ProgressHeader
import com.obmevia.ota.controller.DialogController
import com.obmevia.ota.net.NetAppProvider
import com.obmevia.ota.net.request.VehicleListParam
import com.obmevia.ota.net.response.MessageInfo
import com.obmevia.ota.net.response.VehicleStatusResponse
import com.obmevia.ota.ui.check.OTACheckActivity
import com.obmevia.ota.ui.lastrecord.LastRecordActivity
import com.obmevia.pack.R
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class OTAVehiclesTaskStatesActivity : MvpActivity(), OTAVehiclesTaskStatesView {

    /**
     * Created on the first showLoading and reused afterwards; hideLoading only dismisses it, so
     * later calls show the same instance again.
     */
    var dialog: Dialog? = null
    lateinit var mRcOtaList: RecyclerView
    lateinit var srl: SmartRefreshLayout
    val mAdapter: OTAVehiclesTaskStatesAdapter by lazy {
        OTAVehiclesTaskStatesAdapter()
    }

    /**
     * initData replaces this value, with null when the intent has no extras; a null or empty value
     * makes setEmptyViewRefresh show the login-failure empty view.
     */
    var accountId: String? = ""

    /**
     * Serves two uses: it builds the VIN list for the request, and the success callback uses it to
     * map VINs to license plates.
     */
    var mVehicleList: ArrayList<VehicleEntity>? = null

    /**
     * Lazy, so the presenter is built on the first request, bound to this activity's lifecycle and
     * using this activity as its view.
     */
    private val mPresenter: OTAVehiclesTaskStatesPresenter by lazy {
        OTAVehiclesTaskStatesPresenter(lifecycle, this)
    }

    override fun getLayout(): Int {
        return R.layout.sdk_dftc_ota_activity_otavehicles_task_states
    }

    override fun initData(savedInstanceState: Bundle?) {
        val b1 = intent.extras
        if (b1 != null){
            accountId = b1.getString(ACCOUNT_ID)
            // A non-null account id is also stored in UserInfoController.accountId, which
            // setEmptyViewRefresh reads when it builds the request.
            accountId?.let {
                UserInfoController.accountId = it
            }
        } else {
            accountId = null
        }
        val b2 = intent.extras
        if (b2 != null){
            // Read back as Serializable because go() stores the ArrayList through the Serializable
            // putExtra overload.
            mVehicleList = b2.getSerializable(VINS) as ArrayList<VehicleEntity>?
        } else {
            mVehicleList = null
        }
        ErrorViewController.ERROR_LAYOUT = R.layout.sdk_dftc_ota_view_network_error
        NetAppProvider.createRepository()
    }

    override fun initView() {
        mRcOtaList = findViewById(R.id.rc_ota_list)
        srl = findViewById(R.id.srl)
        // Load-more is turned off; each successful request replaces the whole list.
        srl.setEnableLoadMore(false)
        srl.setRefreshHeader(ProgressHeader(this))
        mRcOtaList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRcOtaList.adapter = mAdapter
    }

    override fun initListener() {
        titleBar.setRightIcon(R.drawable.sdk_dftc_ota_refresh) {
            setEmptyViewRefresh(true)
        }
        // Pull-to-refresh clears the rows and reloads without the loading dialog, since the header
        // already shows progress; finishRefresh runs at once rather than when the request ends.
        srl.setOnRefreshListener {
            mAdapter.removeEmptyView()
            mAdapter.setNewInstance(mutableListOf())
            setEmptyViewRefresh(false)
            srl.finishRefresh()
        }
        // Rows with a null VIN do nothing on tap.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data.get(position)
            val messageInfo = getMessageInfo(item.message)
            val vinCode = mAdapter.data.get(position).vin
            vinCode?.let {
                if (messageInfo != null) {
                    LastRecordActivity.go(this, it, messageInfo)
                } else {
                    OTACheckActivity.go(this, it)
                }
            }
        }

    }

    override fun getPageName(): String {
        return "车辆OTA"
    }

    override fun useTitleBar(): Boolean {
        return true
    }

    companion object {
        val ACCOUNT_ID = "ACCOUNT_ID"
        val VINS = "VINS"
        /**
         * The two extras written here are read back by initData under the same keys.
         */
        fun go(context: Context, accountId: String?, vins:ArrayList<VehicleEntity>) {
            val intent = Intent(context, OTAVehiclesTaskStatesActivity::class.java)
            intent.putExtra(ACCOUNT_ID, accountId)
            intent.putExtra(VINS, vins)
            context.startActivity(intent)
        }
    }

    /**
     * Fills carNo on each returned status by matching VINs against the launch list, comparing
     * every pair; for example, 3 statuses and 4 vehicles give 12 comparisons. The plain empty
     * layout is set before the data, so an empty response shows it.
     */
    override fun vehiclesTaskStatessuccess(vehicleList: List<VehicleStatusResponse>) {
        vehicleList.forEach { item ->
            mVehicleList?.forEach {
                if (item.vin == it.vin) {
                    item.carNo = it.licensePlate
                }
            }
        }
        mAdapter.removeEmptyView()
        mAdapter.setEmptyView(R.layout.sdk_dftc_ota_empty)
        mAdapter.setNewInstance(vehicleList.toMutableList())
    }

    /**
     * Leaves the current rows in place and only swaps the empty view, which appears only if the
     * list is already empty.
     */
    override fun vehiclesTaskStatesfail() {
        mAdapter.removeEmptyView()
        mAdapter.setEmptyView(R.layout.sdk_dftc_ota_login_fail_empty)
    }

    /**
     * With no account id, this shows the login-failure view. With an account id but no vehicles,
     * it shows the plain empty view. Otherwise it sends the non-blank VINs to the presenter, using
     * the shared UserInfoController.accountId rather than the local field, so nothing is sent
     * while that shared value is null.
     */
    private fun setEmptyViewRefresh(isShowLoading:Boolean){
        if (TextUtils.isEmpty(accountId) || mVehicleList == null || mVehicleList!!.isEmpty()) {
            if (TextUtils.isEmpty(accountId)) {
                mAdapter.setEmptyView(R.layout.sdk_dftc_ota_login_fail_empty)
                return
            }
            if (mVehicleList == null || mVehicleList!!.isEmpty()) {
                mAdapter.setEmptyView(R.layout.sdk_dftc_ota_empty)
                return
            }

        } else {
            val vins: MutableList<String> = mutableListOf()
            mVehicleList?.forEach {
                // Blank VINs are dropped, so if no vehicle has a VIN the request still goes out
                // with an empty VIN list.
                if (!TextUtils.isEmpty(it.vin)) {
                    vins.add(it.vin!!)
                }

            }
            if (mVehicleList != null && accountId != null) {
                UserInfoController.accountId?.let {
                    mPresenter.getVehiclesTaskStates(
                        VehicleListParam(vins, it, DeviceUtils.getUniqueDeviceId()),isShowLoading
                    )
                }
            }
        }

    }

    private fun getMessageInfo(message: String?): MessageInfo? {
        val gson = Gson()
        // Newlines, tabs and every backslash are stripped first, so escaped quotes inside the
        // stored string become plain quotes. Gson returns null for null input, and malformed JSON
        // is caught here, so either case means no message.
        val msg = message?.replace("\n", "")?.replace("\t", "")?.replace("\\", "")
        return try {
            gson.fromJson(msg, MessageInfo::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }

    /**
     * The first call builds the dialog through DialogController; later calls show the existing one
     * again.
     */
    override fun showLoading() {
        if (dialog == null) {
            dialog =
                DialogController.showCheckDialog(this)

        } else {
            dialog?.let {
                it.show()
            }
        }
    }

    override fun hideLoading() {
        dialog?.let {
            if (it != null) {
                it.dismiss()
            }
        }
    }

    /**
     * Reloads with the loading dialog each time the page comes back to the foreground, including
     * on return from the record or check screens.
     */
    override fun onResume() {
        super.onResume()
        setEmptyViewRefresh(true)
    }
}
