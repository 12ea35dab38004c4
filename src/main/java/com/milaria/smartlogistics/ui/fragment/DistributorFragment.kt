/*
 * Shows a paged, searchable list of distributors filtered by a name keyword and a city, and lets
 * the user call a distributor or start navigation to one. Every query goes through
 * DistributorViewModel.queryDistributorData with pageNo, cityName and distributorName, and the
 * results come back through distributorLiveData, where page 1 replaces the list and later pages
 * add to it. Keyword edits, pull-to-refresh, picking a city and a LocationEvent from EventBus all
 * reset pageNo to 1 before querying, while load-more is the only path that moves it forward. The
 * province and city data for the picker is fetched only when the city field is tapped and none is
 * held yet.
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
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.AddressVo
import com.milaria.smartlogistics.data.model.CityItem
import com.milaria.smartlogistics.data.model.DistributorRecords
import com.milaria.smartlogistics.data.model.DistributorVo
import com.milaria.smartlogistics.data.model.ProvinceItem
import com.milaria.smartlogistics.databinding.FragmentDistributorListBinding
import com.milaria.smartlogistics.event.LocationEvent
import com.milaria.smartlogistics.ui.adapter.DistributorAdapter
import com.milaria.smartlogistics.utils.NavigationHelper
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.DistributorViewModel
import com.quasadex.duominuo.ui.widget.DefaultItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 经销商列表
 */
@AndroidEntryPoint(BaseFragment::class)
class DistributorFragment : Hilt_DistributorFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = DistributorFragment()
    }

    /**
     * Inflated once per fragment instance, so every call to getContentView returns the same root
     * view.
     */
    private val mViewBinding: FragmentDistributorListBinding by lazy {
        FragmentDistributorListBinding.inflate(layoutInflater)
    }

    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    internal val mViewModel: DistributorViewModel by viewModels()

    private var cityPickerView: OptionsPickerView<Any>? = null

    /**
     * Passed to the adapter at creation; the observer edits this list and then calls
     * notifyDataSetChanged.
     */
    private val distributorData: MutableList<DistributorRecords> by lazy {
        mutableListOf()
    }

    /**
     * While this list is empty, a tap on the city field fetches the data instead of opening the
     * picker.
     */
    internal val provinceData = mutableListOf<ProvinceItem>()

    /**
     * Index-aligned with provinceData: entry i is the city list of province i, which is how the
     * picker maps its second wheel to its first.
     */
    private val cityData = mutableListOf<List<CityItem>>()

    private val distributorAdapter: DistributorAdapter by lazy {
        DistributorAdapter(requireContext(), distributorData)
    }

    /**
     * One-based page number sent with each query; the Error branch reads it to decide whether to
     * step back.
     */
    private var pageNo = 1

    private var provinceRequested = false

    /**
     * The keyword filter; only search() assigns it, from the search field's text.
     */
    private var distributorName = ""

    /**
     * The city filter; only the picker callback and the location event assign it, so the label set
     * on tvCity below does not change it.
     */
    private var cityName = ""

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroyView, so the fragment receives LocationEvent only
        // while its view exists.
        EventBus.getDefault().register(this)
        mViewBinding.cdDistributorSearch.etSearchKey.setOnKeyListener { _, keyCode, _ ->
            //回车键(66)
            //是回车键
            if (KeyEvent.KEYCODE_ENTER == keyCode) {
                search()
            }
            // Returning false leaves the key event unconsumed, so the field still handles the key
            // itself.
            false
        }
        mViewBinding.cdDistributorSearch.etSearchKey.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit of the field, including clearing it, resets to page 1 and runs a new
                // query with the current text.
                search()
            }
        })


        initPickerView()
        mViewBinding.cdDistributorSearch.tvCity.singleClick {
            if (provinceData.isEmpty()) {
                //获取省市级联数据
                provinceRequested = true
                mViewModel.getProvinceAndCity()
            } else {
                showSelectDialog()
            }
        }
        mViewBinding.cdDistributorSearch.tvCity.text = getString(R.string.on_the_spot)

        mViewBinding.rvDistributorList.addItemDecoration(
            DefaultItemDecoration(
                requireContext(),
                RecyclerView.VERTICAL,
                1
            )
        )
        mViewBinding.rvDistributorList.adapter = distributorAdapter
        distributorAdapter.callback = object : DistributorAdapter.Callback {
            override fun onPhoneClickBack(phone: String) {
                CommonDialog.create()
                    .setMessage(phone)
                    .setMessageGravity(Gravity.CENTER)
                    .setPositiveText("拨打")
                    .setPositiveClickListener(object : CommonDialog.ClickEvent {
                        override fun onClickEvent() {
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call.
                            startActivity(Intent().apply {
                                action = Intent.ACTION_DIAL
                                data = Uri.parse("tel:$phone")
                            })
                        }
                    })
                    .showNow(childFragmentManager, "callDialog")

            }

            override fun onLocationClickBack(addressVo: AddressVo) {
                NavigationHelper.startNavi(requireActivity(), addressVo)
            }
        }
        // Refresh keeps the current keyword and city filters and only resets the page.
        mViewBinding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            mViewModel.queryDistributorData(pageNo, cityName, distributorName)
        }

        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; if that request fails, the Error branch steps it
            // back.
            pageNo += 1
            mViewModel.queryDistributorData(pageNo, cityName, distributorName)
        }

        mViewModel.distributorLiveData.observe(viewLifecycleOwner) { result ->
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            when (result) {
                is Resource.Success -> {
                    if (pageNo == 1) {
                        if ((result.data as? DistributorVo)?.records.isNullOrEmpty()) {
                            // 空数据状态
                            mViewBinding.emptyLayout.show(3)
                        } else {
                            mViewBinding.emptyLayout.hide()
                        }
                    } else {
                        mViewBinding.emptyLayout.hide()
                    }
                    // Page 1 clears the list first so refresh and new filters replace results,
                    // while later pages append.
                    if (pageNo == 1) {
                        distributorData.clear()
                    }
                    (result.data as? DistributorVo)?.let {
                        // Load-more stays enabled only while pages remain: with pages = 3, it is
                        // on after page 2 (2 < 3) and off after page 3.
                        mViewBinding.refreshLayout.setEnableLoadMore(pageNo < it.pages!!)
                        distributorData.addAll(it.records)
                    }
                    distributorAdapter.notifyDataSetChanged()
                }
                is Resource.Error -> {
                    // pageNo steps back after an error, so the next load-more retries the page
                    // that failed.
                    if (pageNo > 1) pageNo--
                    result.throwable?.message?.toast()
                    // 错误状态
                    mViewBinding.emptyLayout.show(1)
                }
            }
        }

        mViewModel.provinceAndCityLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Success -> {
                    // Both lists are cleared and rebuilt together so the index alignment between
                    // provinces and their cities holds.
                    provinceData.clear()
                    cityData.clear()
                    provinceData.addAll(result.data!!)

                    provinceData.forEach {
                        cityData.add(it.cityInfoList!!)
                    }
                    cityPickerView?.setPicker(provinceData, cityData)
                    // The picker opens right after the data arrives, but only when the fetch was
                    // started by a tap on the city field.
                    if (provinceRequested) {
                        provinceRequested = false
                        showSelectDialog()
                    }
                }
                is Resource.Error -> {
                    result.throwable?.message?.toast()
                }
            }

        }
    }

    private fun initPickerView() {
        // The select callback turns the two wheel indices into a city name: options1 picks the
        // province in provinceData and option2 picks the city within that province's cityInfoList;
        // it then queries page 1 with that city.
        cityPickerView = OptionsPickerBuilder(
            activity
        ) { options1, option2, _, _ ->
            val tx =
                provinceData[options1].cityInfoList?.get(option2)?.name
            cityName = tx!!
            mViewBinding.cdDistributorSearch.tvCity.text = cityName
            pageNo = 1
            mViewModel.queryDistributorData(pageNo, cityName, distributorName)
        }.setLayoutRes(R.layout.pop_select_city) { v ->
            v.findViewById<View>(R.id.iv_close).setOnClickListener { cityPickerView?.dismiss() }
            v.findViewById<View>(R.id.btn_enter).setOnClickListener {
                // returnData passes the current wheel positions to the select callback above;
                // dismiss then closes the picker.
                cityPickerView?.returnData()
                cityPickerView?.dismiss()
            }
        }
            .setContentTextSize(16)
            .setDividerColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_E5
                )
            )
            .setSelectOptions(0, 1)
            .isRestoreItem(true)
            .build()
    }

    internal fun showSelectDialog() {
        cityPickerView?.show()
    }

    /**
     * Resets to page 1 and reads the keyword from the field at call time, so the key listener and
     * the text watcher send the same query.
     */
    private fun search() {
        pageNo = 1
        distributorName = mViewBinding.cdDistributorSearch.etSearchKey.text.toString()
        mViewModel.queryDistributorData(pageNo, cityName, distributorName)
    }

    /**
     * MAIN delivery lets the handler write to tvCity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LocationEvent) {
        // A location event overrides any city picked earlier and queries page 1, keeping the
        // current keyword.
        cityName = event.city!!
        mViewBinding.cdDistributorSearch.tvCity.text = cityName
        pageNo = 1
        mViewModel.queryDistributorData(pageNo, cityName, distributorName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

}
