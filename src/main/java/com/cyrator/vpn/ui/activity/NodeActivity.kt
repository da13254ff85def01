/*
 * Shows the country server list in a ViewPager whose only page is a FreeServerFragment. Nodes
 * arrive either as a serialized intent extra at start or through a NodeRefreshSuccessEvent on
 * EventBus, and both go to NodeListViewModel.splitNodes. The free-node LiveData it exposes then
 * pushes non-empty lists into the fragment. initData starts the interstitial, banner and native ad
 * loads, and the loading panel gives way to the content only inside the banner load callback,
 * which also attaches a polled banner. The EventBus registration made in initData is undone in
 * onDestroy, which also destroys the attached banner.
 */
package com.cyrator.vpn.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdView
import com.luckyapp.vpn.R
import com.cyrator.vpn.base.BaseActivityVM
import com.valtavo.sdk.net.CountryNode
import com.luckyapp.vpn.R.id as ResIds
import f.i.a.adapter.TabPagerAdapter
import app.ads.BannerAdManager
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import f.i.a.click.DebouncedClickListener
import app.event.NodeRefreshSuccessEvent
import app.premium.NodeListViewModel
import app.ui.free.FreeServerFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 国家服务器列表页面
 */
class NodeActivity : BaseActivityVM() {

    /**
     * Lazy, so that the one instance placed in fragments is also the one the LiveData observer
     * updates.
     */
    private val freeServerFragment: FreeServerFragment by lazy { FreeServerFragment() }

    /**
     * ViewModelProvider scopes the model to this activity, so the same NodeListViewModel is
     * returned across configuration changes.
     */
    private val viewModel: NodeListViewModel by lazy {
        ViewModelProvider(this).get(NodeListViewModel::class.java)
    }

    private lateinit var titles: Array<String>
    private lateinit var tabAdapter: TabPagerAdapter

    /**
     * Holds the banner currently shown so onDestroy can destroy it; it stays null until a banner
     * has been polled.
     */
    private var adView: AdView? = null

    /**
     * Declared after freeServerFragment because property initializers run in order, so the lazy
     * delegate must exist when this list is built.
     */
    private val fragments: MutableList<Fragment> = ArrayList<Fragment>().apply {
        add(freeServerFragment)
    }

    override fun getLayoutId(): Int = R.layout.activity_change_server

    override fun initExtras() {
        super.initExtras()
        // The extra is read as Serializable and cast with as?, so a missing extra or one of
        // another type becomes null, which is passed to splitNodes unchanged.
        val tmpList: List<CountryNode>? = intent.getSerializableExtra(
            "EXTRA_KEY_NODE_LIST"
        ) as? MutableList<CountryNode>
        viewModel.splitNodes(tmpList)
    }

    private fun onSetup() {

    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(ResIds.iv_back).setOnClickListener(backClickListener)
        viewModel.getFreeNodes().observe(this, object : Observer<List<CountryNode>> {
            override fun onChanged(list: List<CountryNode>) {
                // Empty lists are ignored, so the fragment keeps its previous nodes rather than
                // being cleared.
                if (list.isNotEmpty()) {
                    freeServerFragment.updateNodes(list)
                }
            }
        })
    }

    override fun initData() {
        super.initData()

        InterstitialAdManager.getInstance().loadInterstitial()
        // This callback is the only place that reveals the content; until it runs, the loading
        // panel stays visible.
        BannerAdManager.getInstance().loadBanner() {
            showNativeAd()
            showContent()
        }
        NativeAdManager.getInstance().loadNativeAd()

        // EventBus refuses a second registration of the same subscriber, so the check keeps
        // register from being called twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        onSetup()

        // The titles must be loaded before the adapter is built, since they are passed in at
        // construction.
        titles = resources.getStringArray(R.array.changeServerTitles)

        tabAdapter = TabPagerAdapter(
            titles, fragments, supportFragmentManager
        )
        val vp: ViewPager = findViewById(ResIds.vp)
        vp.adapter = tabAdapter
    }

    private fun showContent() {
        val llContent = findViewById<LinearLayout>(ResIds.llContent)
        llContent.visibility = View.VISIBLE
        val rlLoading = findViewById<RelativeLayout>(ResIds.rlLoading)
        rlLoading.visibility = View.GONE
    }

    private val backClickListener = object : DebouncedClickListener() {
        override fun onSingleClick(v: View) {
            when (v.id) {
                R.id.iv_back -> {
                    showInterstitialAd()
                    finish()
                }
            }
        }
    }

    private fun showInterstitialAd() {
        // The interstitial is shown only when the package name equals this literal; otherwise the
        // screen finishes without an ad.
        if ("com.luckyapp.vpn" == packageName) {
            InterstitialAdManager.getInstance().showInterstitial(this)
        }
    }

    private fun showNativeAd() {
        // pollAdView may return null, in which case nothing is attached and adView keeps its
        // previous value.
        BannerAdManager.getInstance().pollAdView()?.let {
            adView = it
            (adView?.parent as? ViewGroup)?.removeAllViews()
            // A view can have only one parent, and addView throws if it already has one, so any
            // previous container is emptied first.
            findViewById<LinearLayout>(ResIds.nativeLayout).addView(adView)
            findViewById<LinearLayout>(ResIds.nativeLayout).visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        showInterstitialAd()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        adView?.destroy()
    }

    /**
     * MAIN delivery runs splitNodes on the UI thread, so the LiveData observer that updates the
     * fragment also runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNodeRefreshSuccess(event: NodeRefreshSuccessEvent) {
        viewModel.splitNodes(event.nodeList)
    }
}
