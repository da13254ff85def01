/*
 * Lists the AppInfo entries loaded by ProxyViewModel in a RecyclerView, with a checkbox on each
 * row and a header checkbox for all. initExtras asks the model to load, and appsLiveData refills
 * proxyApps, the list the adapter and both click paths work on. Item taps and the header both
 * change AppInfo.isSelected in place, pass the list to viewModel.remove and save allSelected under
 * KEY_PROXY_ALL_IS_SELECT. initData restores that flag, sets the header checkbox and builds the
 * adapter over proxyApps.
 */
package com.cyrator.vpn.ui.activity

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.luckyapp.vpn.R
import com.cyrator.vpn.base.BaseActivityVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luckyapp.vpn.R.id as ResIds
import f.i.a.adapter.AppListAdapter
import f.i.a.click.DebouncedClickListener
import app.vpn.proxy.ProxyViewModel
import app.event.AppInfo
import app.util.AppPrefs

class SelectProxyAppsActivity : BaseActivityVM() {

    private val viewModel: ProxyViewModel by lazy {
        ViewModelProvider(this).get(ProxyViewModel::class.java)
    }

    /**
     * Refilled in place by the observer, so the index the item click handler receives always
     * refers to this same list.
     */
    private val proxyApps: MutableList<AppInfo> = ArrayList()

    private lateinit var adapter: AppListAdapter

    /**
     * Starts as true and is replaced in initData by the saved value, which also defaults to true
     * when nothing is stored.
     */
    private var allSelected = true

    override fun getLayoutId(): Int = R.layout.activity_select_proxy_apps

    override fun initExtras() {
        super.initExtras()
        // Loading starts here, and the results arrive later through appsLiveData.
        viewModel.getApps()
    }

    override fun initView() {
        super.initView()
        findViewById<CheckBox>(ResIds.cb_all_check_status).setOnClickListener(clickListener)
        findViewById<ImageView>(ResIds.iv_back).setOnClickListener(clickListener)
        adapter.addChildClickViewIds(R.id.cb_check_status)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Flips one item, then passes the whole list to remove. The saved all-selected
                // flag is written back unchanged; only the header checkbox changes it.
                proxyApps[position].isSelected = !proxyApps[position].isSelected
                // Only the tapped row is redrawn; the header checkbox is not changed.
                adapter.notifyItemChanged(position)
                viewModel.remove(proxyApps)
                AppPrefs.instance.put(
                    applicationContext,
                    "KEY_PROXY_ALL_IS_SELECT",
                    allSelected
                )
            }
        })
        viewModel.appsLiveData.observe(this, object : Observer<List<AppInfo>> {
            override fun onChanged(list: List<AppInfo>) {
                // Clearing and refilling the list keeps the adapter's rows and the position-based
                // lookups in step with the newest load.
                proxyApps.clear()
                proxyApps.addAll(list)
                adapter.setNewData(proxyApps)
            }
        })
    }

    override fun initData() {
        super.initData()
        // With the default of true, the first visit shows the header as checked until the user
        // toggles it.
        allSelected = AppPrefs.instance.get(
            applicationContext,
            "KEY_PROXY_ALL_IS_SELECT",
            true
        ) as Boolean
        findViewById<CheckBox>(ResIds.cb_all_check_status).isChecked = allSelected

        val layoutManager = LinearLayoutManager(applicationContext)
        findViewById<RecyclerView>(ResIds.rv_select_proxy).layoutManager = layoutManager

        // The adapter is built over proxyApps itself, so changes made to the list's items show up
        // in the rows after a notify call.
        adapter = AppListAdapter(R.layout.item_select_proxy_apps, proxyApps)
        findViewById<RecyclerView>(ResIds.rv_select_proxy).adapter = adapter

        val defaultItemAnimator = findViewById<RecyclerView>(
            ResIds.rv_select_proxy
        ).itemAnimator

        (defaultItemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
    }

    private val clickListener = object : DebouncedClickListener() {
        override fun onSingleClick(v: View) {
            when (v.id) {
                R.id.cb_all_check_status -> {
                    // The header checkbox toggles the flag, pushes it to every app, hands the list
                    // to remove and persists the flag.
                    allSelected = !allSelected
                    findViewById<CheckBox>(ResIds.cb_all_check_status).isChecked = allSelected
                    for (app in proxyApps) {
                        app.isSelected = allSelected
                    }
                    // A full refresh is used because every row's state may have changed.
                    adapter.notifyDataSetChanged()
                    viewModel.remove(proxyApps)
                    AppPrefs.instance.put(
                        applicationContext,
                        "KEY_PROXY_ALL_IS_SELECT",
                        allSelected
                    )
                }
                R.id.iv_back -> {
                    verifyPackageName()
                    // The back arrow only finishes; unlike the pay page, no close event is posted
                    // here.
                    finish()
                }
            }
        }
    }

    private fun verifyPackageName() {
        if ("com.luckyapp.vpn" == packageName) {
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        verifyPackageName()
        finish()
    }
}
