/*
 * Shows a paged list of service stations filtered by a city and a typed name, and lets the user
 * pick the city from a province-and-city picker, call a station or start navigation to it. The
 * current filter lives in pageNo, cityName and distributorName. Each trigger updates these and
 * asks ServiceStationViewModel for a page: a text edit, the enter key, a picker choice, pull to
 * refresh, load more, or a LocationEvent from EventBus. Results come back through
 * serviceStationLiveData, which replaces the list on page 1 and appends on later pages. Province
 * and city data are loaded the first time the city label is tapped and fed into the picker, and
 * EventBus registration made in initView is undone in onDestroyView.
 */
package com.milaria.smartlogistics.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.AddressVo
import com.milaria.smartlogistics.data.model.CityItem
import com.milaria.smartlogistics.data.model.DistributorRecords
import com.milaria.smartlogistics.data.model.ProvinceItem
import com.milaria.smartlogistics.databinding.FragmentServiceStationBinding
import com.milaria.smartlogistics.event.LocationEvent
import com.milaria.smartlogistics.ui.adapter.DistributorAdapter
import com.milaria.smartlogistics.utils.NavigationHelper
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.ServiceStationViewModel
import com.quasadex.duominuo.ui.widget.DefaultItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(BaseFragment::class)
class ServiceStationFragment : Hilt_ServiceStationFragment() {

    private val mViewModel: ServiceStationViewModel by viewModels()
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    private val mViewBinding by lazy {
        FragmentServiceStationBinding.inflate(layoutInflater)
    }
    /**
     * Backing list shared by reference with serviceStationAdapter; the observer clears and appends
     * to it, then notifies the adapter.
     */
    private val serviceStationData by lazy {
        ArrayList<DistributorRecords>()
    }
    private val provinceData by lazy {
        ArrayList<ProvinceItem>()
    }
    /**
     * Index-aligned with provinceData: entry i holds the cities of province i, which is the
     * two-level shape the options picker takes.
     */
    private val cityData by lazy {
        ArrayList<List<CityItem>>()
    }
    private val serviceStationAdapter by lazy {
        DistributorAdapter(requireContext(), serviceStationData)
    }
    /**
     * Built once in initPickerView; it has no items until province data arrives and setPicker is
     * called.
     */
    private var cityPickerView: OptionsPickerView<Any>? = null
    /**
     * Page to request next; reset to 1 whenever the filter changes, so the observer knows to
     * replace the list rather than append to it.
     */
    private var pageNo = 1
    /**
     * Marks that the user tapped the city label before province data existed, so the picker opens
     * once loading succeeds without a second tap.
     */
    private var provinceRequested = false
    private var distributorName = ""
    private var cityName = ""

    companion object {
        @JvmStatic
        fun newInstance(): ServiceStationFragment {
            return ServiceStationFragment()
        }
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mViewBinding.cdStationSearch.etSearchKey.hint =
            getString(R.string.search_nearby_service_station)
        // Returning false leaves the key event unconsumed, so the EditText still handles it.
        mViewBinding.cdStationSearch.etSearchKey.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                search()
            }
            false
        }
        mViewBinding.cdStationSearch.etSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit restarts the query from page 1 with the current text as distributorName.
            override fun afterTextChanged(s: Editable?) {
                search()
            }

        })
        initPickerView()
        /*
        * 选择城市和下拉
        * */
        mViewBinding.cdStationSearch.tvCity.singleClick {
            if (provinceData.isNullOrEmpty()) {
                provinceRequested = true
                mViewModel.getProvinceAndCity()
            } else {
                showSelectDialog()
            }
        }
        mViewBinding.cdStationSearch.tvCity.text = getString(R.string.on_the_spot)
        mViewBinding.rvStationList.addItemDecoration(
            DefaultItemDecoration(
                requireContext(),
                1,
                1
            )
        )
        mViewBinding.rvStationList.adapter = serviceStationAdapter
        /*
        * 拨打电话
        * */
        serviceStationAdapter.callback = object : DistributorAdapter.Callback {
            override fun onPhoneClickBack(phone:String){
                // Shows the number in a confirmation dialog; only the positive button opens the
                // dialer, and ACTION_DIAL with a tel: URI fills in the number without placing the
                // call.
                CommonDialog.create()
                    .setMessage(phone)
                    .setMessageGravity(Gravity.CENTER)
                    .setPositiveText("拨打")
                    .setPositiveClickListener(object : CommonDialog.ClickEvent {
                        override fun onClickEvent() {
                            val intent = Intent()
                            intent.action = Intent.ACTION_DIAL
                            intent.data = Uri.parse("tel:$phone")
                            startActivity(intent)
                        }
                    })
                    .showNow(childFragmentManager, "callDialog")
            }
            override fun onLocationClickBack(addressVo: AddressVo){
                NavigationHelper.startNavi(requireActivity(),addressVo)
            }
        }
        mViewBinding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            mViewModel.queryServiceStationData(pageNo, cityName, distributorName)
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // Advances before the request; the Error branch of the observer steps it back if this
            // page fails.
            pageNo++
            mViewModel.queryServiceStationData(pageNo, cityName, distributorName)
        }
        mViewModel.serviceStationLiveData.observe(viewLifecycleOwner) {
            // Stops the refresh or load-more indicator whatever the outcome.
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            when (it) {
                is Resource.Success -> {
                    // The empty view shows only when the first page has no records; an empty later
                    // page keeps the existing list visible.
                    if (pageNo == 1 && (it.data?.records.isNullOrEmpty())) {
                        mViewBinding.emptyLayout.show(3)
                    } else {
                        mViewBinding.emptyLayout.hide()
                    }
                    if(pageNo == 1) serviceStationData.clear()
                    it.data?.let {
                        // Load more stays enabled while pages remain. For example, with pages = 3
                        // it is enabled after pages 1 and 2 and disabled once page 3 arrives. This
                        // throws if pages is null.
                        mViewBinding.refreshLayout.setEnableLoadMore(pageNo < it.pages!!)
                        serviceStationData.addAll(it.records)
                    }
                    serviceStationAdapter.notifyDataSetChanged()
                }
                is  Resource.Error -> {
                    // After a failed request the page counter steps back, so the next load-more
                    // requests the failed page again, since it was never added.
                    if (pageNo > 1) pageNo--
                    it.throwable?.message?.let { it1 -> toast(it1) }
                    mViewBinding.emptyLayout.show(1)
                }
                else -> {}
            }
        }
        mViewModel.provinceAndCityLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // Both lists are cleared first, so a repeated load replaces the picker options
                    // instead of duplicating them.
                    provinceData.clear()
                    cityData.clear()
                    provinceData.addAll(it.data!!)
                    for (provinceItem in provinceData) {
                        cityData.add(provinceItem.cityInfoList!!)
                    }
                    cityPickerView?.setPicker(provinceData, cityData)
                    // Opens the picker only when a tap triggered the load; the flag is cleared so
                    // later successes don't pop it up again.
                    if (provinceRequested) {
                        provinceRequested = false
                        showSelectDialog()
                    }
                }
                is  Resource.Error -> {
                    it.throwable?.message?.let { it1 -> toast(it1) }
                }
                else -> {}
            }
        }

    }

    private fun initPickerView() {
        // Selection handler: options1 indexes the province and options2 the city within it.
        cityPickerView = OptionsPickerBuilder(activity) { options1, options2, options3, v ->
            val cityInfoList = provinceData[options1].cityInfoList
            // A province without cities is chosen by its own name. Otherwise the city name is
            // used, falling back to the province name and then to an empty string. An empty result
            // changes nothing and sends no query.
            if (cityInfoList.isNullOrEmpty()) {
                val tx = (provinceData[options1].name ?: "")
                cityName = tx
            } else {
                cityName = cityInfoList[options2].name ?: provinceData[options1].name ?: ""
            }
            if (cityName.isNotEmpty()) {
                mViewBinding.cdStationSearch.tvCity.text = cityName
                pageNo = 1
                mViewModel.queryServiceStationData(pageNo, cityName, distributorName)
            }
        }
            .setLayoutRes(com.milaria.smartlogistics.R.layout.pop_select_city) {
                // The close button dismisses without returning data, so the current city filter
                // stays as it was.
                it!!.findViewById<View>(com.milaria.smartlogistics.R.id.iv_close)
                    .setOnClickListener { cityPickerView?.dismiss() }
                it.findViewById<View>(com.milaria.smartlogistics.R.id.btn_enter).setOnClickListener {
                    // returnData hands the current wheel positions to the selection handler above,
                    // which may start a new query, before the dialog closes.
                    cityPickerView?.returnData()
                    cityPickerView?.dismiss()
                }
            }
            .setContentTextSize(16)
            .setDividerColor(ContextCompat.getColor(requireContext(), R.color.color_E5))
            .setSelectOptions(0, 1)
            .isRestoreItem(true)
            .build()

    }

    private fun showSelectDialog() {
        cityPickerView?.show()
    }


    /**
     * Shared by the enter key and the text watcher; it keeps the current cityName and reads the
     * name filter from the search field.
     */
    private fun search() {
        pageNo = 1
        distributorName = mViewBinding.cdStationSearch.etSearchKey.text.toString()
        mViewModel.queryServiceStationData(pageNo, cityName, distributorName)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LocationEvent) {
        // Runs on the main thread, replaces the city filter with the located city and reloads page
        // 1; throws if the event carries no city.
        cityName = event.city!!
        mViewBinding.cdStationSearch.tvCity.text = cityName
        pageNo = 1
        mViewModel.queryServiceStationData(pageNo, cityName, distributorName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in initView, so a destroyed view stops receiving location
        // events.
        EventBus.getDefault().unregister(this)
    }

}
