/*
 * Runs the main VPN screen: connect-button taps go through toggleConnection to MainViewModel
 * connect and disconnect calls, and LiveData observers write VPN state, node list, selected node,
 * user info and IP position back into fields and views. The connected panel and the jump to
 * ServerLocationActivity wait until the state is CONNECT and both the native and the interstitial
 * ad loads have called back. A one-second Handler loop refreshes traffic and duration. EventBus
 * events from other screens trigger node refreshes and node selection.
 */
package com.cyrator.vpn.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.luckyapp.vpn.R
import com.cyrator.vpn.app.AppContext
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import f.i.a.click.DebouncedClickListener
import app.ui.progress.NoticeDialog
import app.ui.progress.ScoreDialog
import app.util.AppPrefs
import app.util.ToastHelper
import app.util.setCountryFlag
import app.util.startActivityWithParams
import app.vpn.proxy.MainViewModel
import com.cyrator.vpn.app.viewmodel.event.NodeRefreshEvent
import app.event.NodeRefreshSuccessEvent
import app.event.NodeSelectEvent
import com.cyrator.vpn.app.viewmodel.event.VipCloseEvent
import com.cyrator.vpn.base.BaseActivityVM
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.nativead.NativeAd
import com.valtavo.sdk.VConnectState
import com.valtavo.sdk.VpnHelper
import com.valtavo.sdk.net.CountryNode
import com.valtavo.sdk.net.bean.IpPositionInfo
import com.valtavo.sdk.userInfo.UserInfo
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Locale
import kotlin.random.Random

/**
 * Subclass of BaseActivityVM: getLayoutId supplies activity_main, and initView, initExtras and
 * initData wire the listeners, make the first data requests and start the update loop.
 */
class MainActivity : BaseActivityVM() {

    private val rateDialog: ScoreDialog by lazy { ScoreDialog(this) }
    private val loadingDialog: NoticeDialog by lazy { NoticeDialog(this) }
    /**
     * ViewModelProvider scoped to this activity returns the same MainViewModel across
     * configuration changes.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }
    var nativeAd: NativeAd? = null
    /**
     * Guards navigateToServer so that one connection opens ServerLocationActivity once. onStart
     * resets it when the screen returns to the foreground.
     */
    var serverNavigated: Boolean = false
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity and
     * carries the one-second loop. onDestroy clears all of its messages.
     */
    val handler = Handler()
    /**
     * Local copy of the VPN state. It starts as DISCONNECT, is updated by the state observer, and
     * is also set to CONNECTING or DISCONNECT directly by the tap and reset code.
     */
    private var connectState: VConnectState = VConnectState.DISCONNECT
    private var ipPosition: IpPositionInfo? = null
    /**
     * Empty until the node list observer fires. It is passed whole to NodeActivity and to
     * markSelectedNode.
     */
    private var nodeList: List<CountryNode> = ArrayList()
    /**
     * Set by onNodeRefresh so that only the list delivered after a refresh request is re-posted as
     * NodeRefreshSuccessEvent.
     */
    private var nodeRefreshed: Boolean = false
    private var selectedNode: CountryNode? = null
    private var userInfo: UserInfo? = null
    /**
     * Nonzero until the first connect tap after launch. It comes from the START_SPLASH extra and
     * is zeroed by that tap on either branch.
     */
    private var startSplash: Int = 0
    /**
     * Time of the back press that showed the quit toast, used for the two-second double-press
     * check.
     */
    private var lastBackPressTime = 0L
    /**
     * Set to 1 when toggleConnection starts a connection and to 0 when it stops or cancels one.
     * The state observer branches on it.
     */
    private var reconnectFlag: Int = 0
    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        bindClickListeners()
        setupDrawer()
        observeConnectState()
        observeRefreshEvent()
        observeNodeList()
        observeUserInfo()
        observeSelectedNode()
    }


    override fun initExtras() {
        super.initExtras()
        // The first node list request passes true; onNodeRefresh later requests with false.
        viewModel.getNodeList(true)
        viewModel.getUserInfo()
    }

    override fun initData() {
        super.initData()
        // A missing extra counts as 1, so a launch without it still allows the busy-node path on
        // the first tap.
        startSplash = intent.getIntExtra("START_SPLASH", 1)
        VpnHelper.getInstance().vpnAcvitityOncreate(this, MainActivity::class.java)
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The background color and title of rl_container depend on the package name the app runs
        // under.
        if ("com.luckyapp.vpn" == packageName) {
            rl_container.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F76B6B))
            tv_title.text = getString(R.string.start_free_trial)
        } else {
            rl_container.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFBA4D))
            tv_title.text = getString(R.string.speed_vpn_pro)
        }

        setStatusText(R.string.no_connection, R.color.colorPrimary)
        // Refreshes traffic and duration once per second
        handler.postDelayed(object : Runnable {
            override fun run() {
                updateTraffic()
                // The runnable reposts itself, so the loop keeps going until onDestroy removes the
                // handler's callbacks. It runs whether or not a VPN is connected.
                handler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipClose(event: VipCloseEvent) {
        // Only logs, and only under one package name.
        if ("com.luckyapp.vpn" == this.packageName) {
            Log.e("info", "ad show")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNodeRefresh(event: NodeRefreshEvent) {
        // Marks the next list from getNodeList(false) for re-posting by the node list observer.
        nodeRefreshed = true
        viewModel.getNodeList(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectVpn(event: NodeSelectEvent) {
        if ("com.luckyapp.vpn" == this.packageName) {
        }
        // Hands the current nodeList and the event's id to the view model. selectedNode itself
        // changes only in the getSelectedNode observer.
        viewModel.markSelectedNode(nodeList, event.id)
    }

    // Ends a connected session after a random duration
    private val connectTimeoutRunnable = Runnable {
        // Acts only if the session is still connected. toggleConnection then takes its CONNECT
        // branch, which disconnects and asks for the IP position again.
        if (connectState == VConnectState.CONNECT) {
            Toast.makeText(application, getString(R.string.link_disconnected), Toast.LENGTH_SHORT).show()
            toggleConnection()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, which stops the one-second
        // loop.
        handler.removeCallbacksAndMessages(null)
        VpnHelper.getInstance().vpnActivityDestroy(this)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Only ACTION_DOWN of the back key is handled and consumed. Other keys and actions
            // fall through to super.
            KeyEvent.KEYCODE_BACK -> if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                // Two presses count as a quit only within 2000 ms. A press at 0 ms shows the
                // toast, a press at 1500 ms then quits, and a press at 2500 ms would show the
                // toast again.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    ToastHelper.getInstance(applicationContext).showText(getString(R.string.quit))
                    lastBackPressTime = System.currentTimeMillis()
                } else {
                    // While connected, the task is sent to the background instead of the activity
                    // being finished.
                    if (connectState == VConnectState.CONNECT) {
                        moveTaskToBack(true)
                    } else {
                        this@MainActivity.finish()
                    }
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Reset so that, after coming back from ServerLocationActivity, the next connection can
        // navigate again.
        serverNavigated = false
        if (AppContext.activityCount == 3) {
            showRatingDialog()
        }
        // Each start swaps in a queued native ad if one is waiting.
        showNativeAd()
    }
    /**
     * One listener serves all bound views, and onSingleClick dispatches on the view id.
     */
    private val safeClickListener = object : DebouncedClickListener() {
        override fun onSingleClick(v: View) {
            when (v.id) {
                R.id.iv_menu -> drawer.openDrawer(Gravity.START)
                R.id.ll_account -> {

                    // expireAt is null when user info has not arrived yet.
                    startActivityWithParams(
                        this@MainActivity,
                        MyAccountActivity::class.java,
                        "EXTRA_KEY_VALID_DATE" to userInfo?.expireAt
                    )
                    drawer.closeDrawer(Gravity.START)
                }

                R.id.ll_select_proxy -> {
                    val intent = Intent(this@MainActivity, SelectProxyAppsActivity::class.java)
                    startActivity(intent)
                    drawer.closeDrawer(Gravity.START)
                }
                R.id.ll_faq -> {
                    val intent = Intent(this@MainActivity, FAQActivity::class.java)
                    startActivity(intent)
                    drawer.closeDrawer(Gravity.START)
                }
                R.id.ll_share -> {
                    // Shares an empty first argument and the store page address.
                    viewModel.shareContent(
                            "",
                            "https://play.google.com/store/apps/details?id=com.luckyapp.vpn")

                    drawer.closeDrawer(Gravity.START)
                }
                R.id.iv_menu_close -> {
                    drawer.closeDrawer(Gravity.START)
                }
                R.id.rl_proxy_select -> {
                    startActivityWithParams(
                        this@MainActivity,
                        NodeActivity::class.java,
                        "EXTRA_KEY_NODE_LIST" to nodeList
                    )
                }
                R.id.rl_container -> {
                    val intent = Intent(this@MainActivity, PayActivity::class.java)
                    startActivity(intent)
                }
                R.id.rl_connect_status -> {
                    // nextInt(1, 10) excludes the upper bound, so the value is 1 to 9. The busy
                    // path below is taken for 7 of those 9 values, and only while startSplash is
                    // nonzero.
                    val willUpdate = Random.nextInt(1, 10)
                    Log.e("MainActivity", willUpdate.toString())
                    // On the first tap after launch, sometimes report a busy node instead of connecting
                    if (startSplash > 0 && willUpdate in 1..7) {
                        startSplash = 0
                        // Set to CONNECTING by hand without calling connectVpn. A tap during the
                        // wait takes the else branch, and toggleConnection treats CONNECTING as a
                        // request to cancel.
                        connectState = VConnectState.CONNECTING
                        lifecycleScope.launch(Dispatchers.IO) {
                            // Waits 3, 4 or 5 seconds, since nextInt(3, 6) excludes 6.
                            delay(Random.nextInt(3, 6) * 1000L)

                            // Views may only be touched on the main thread, hence the switch back
                            // from IO.
                            withContext(Dispatchers.Main) {

                                // Resets state to DISCONNECT and the button to its start look, as
                                // if the attempt had failed.
                                setDisconnectedUi()
                                ToastHelper.getInstance(this@MainActivity.applicationContext).showText(getString(R.string.node_busy))

                            }
                        }
                        // Runs at once, before the delayed reset, so the spinner and cancel text
                        // show during the wait.
                        showConnectingUi()
                    } else {
                        // Cancelling the activity's lifecycleScope stops a pending busy-node
                        // coroutine, so it cannot reset the UI after a real connection starts.
                        if (lifecycleScope.isActive) {
                            lifecycleScope.cancel()
                        }
                        startSplash = 0
                        toggleConnection()
                    }
                }
            }
        }
    }

    /**
     * All clickable views share safeClickListener.
     */
    private fun bindClickListeners() {
        iv_menu.setOnClickListener(safeClickListener)
        ll_account.setOnClickListener(safeClickListener)
        ll_select_proxy.setOnClickListener(safeClickListener)
        ll_contact_us.setOnClickListener(safeClickListener)
        ll_share.setOnClickListener(safeClickListener)
        ll_faq.setOnClickListener(safeClickListener)
        rl_proxy_select.setOnClickListener(safeClickListener)
        rl_container.setOnClickListener(safeClickListener)
        iv_menu_close.setOnClickListener(safeClickListener)
        rl_connect_status.setOnClickListener(safeClickListener)
        leftLayout.setOnClickListener(safeClickListener)
    }

    private fun setupDrawer() {
        // The drawer listener added here has empty callbacks.
        drawer.setScrimColor(ContextCompat.getColor(applicationContext, R.color.color_00FFFFFF))
        drawer.addDrawerListener(DrawerStateListener());

        viewModel.getIpPositionData().observe(this, object : Observer<IpPositionInfo> {
            override fun onChanged(t: IpPositionInfo?) {
                ipPosition = t
            }
        })
    }

    /**
     * Appends the used string to the amount. For example, 2M gives "2M " followed by that string.
     */
    private fun showTraffic(value: String) {
        tv_used.text = "$value ${getString(R.string.used)}"
    }

    /**
     * Starts the native and interstitial ad loads when a connection begins. Each callback sets its
     * flag and tries navigateToServer if the VPN already reached CONNECT, so the callback that
     * arrives last after connect does the navigation.
     */
    private fun startConnectingUi() {
        NativeAdManager.getInstance().loadNativeAd {
            pendingNodeCheck = true
            if (connectState == VConnectState.CONNECT) {
                navigateToServer(selectedNode)
            }
        }
        InterstitialAdManager.getInstance().loadInterstitial { _ ->
            pendingNavigate = true
            if (connectState == VConnectState.CONNECT) {
                navigateToServer(selectedNode)
            }
        }
        iv_connect_loading.visibility = View.VISIBLE
        iv_connect_loading.startLoading()
        iv_close_connection.visibility = View.VISIBLE
        iv_connect_status.setImageResource(R.drawable.bg_connecting)
        tv_connection.text = getString(R.string.cancel_text)
    }

    /**
     * Shows the same connecting look as startConnectingUi but starts no ad loads. The busy-node
     * path uses it and never connects.
     */
    private fun showConnectingUi() {
        iv_connect_loading.visibility = View.VISIBLE
        iv_connect_loading.startLoading()
        iv_close_connection.visibility = View.VISIBLE
        iv_connect_status.setImageResource(R.drawable.bg_connecting)
        tv_connection.text = getString(R.string.cancel_text)
    }

    /**
     * Public pass-through to setDisconnectedUi.
     */
    fun showDisconnectedUi() {
        setDisconnectedUi()
    }

    /**
     * Set by the native ad load callback. Together with pendingNavigate, it gates
     * navigateToServer.
     */
    private var pendingNodeCheck = false
    /**
     * Set by the interstitial load callback.
     */
    private var pendingNavigate = false
    // Opens the server screen once connected and both ads have finished loading
    private fun navigateToServer(node: CountryNode?) {
        if (serverNavigated) return
        // Both ad callbacks must have fired. The CONNECT observer and each callback call this
        // method, so the order in which they arrive does not matter.
        if (pendingNavigate && pendingNodeCheck) {
            // Reads the selected node's child entries that have check set. A null node or no
            // checked child leaves the flags set and does nothing.
            node?.child?.forEach { nodeInfo ->
                if (nodeInfo.check) {
                    serverNavigated = true
                    pendingNavigate = false
                    pendingNodeCheck = false
                    // The connected UI, the timer start and the random session end are set here,
                    // not in the CONNECT observer, so they wait for the ads.
                    onConnectSuccess()
                    startActivityWithParams(
                            this,
                            ServerLocationActivity::class.java,
                            "ip" to nodeInfo.ip,
                            "country" to nodeInfo.country,
                            "time" to connectStartTime)
                    // The interstitial is shown after the new activity has been started.
                    InterstitialAdManager.getInstance().showInterstitial(this)
                }
            }
        }
    }

    /**
     * Start of the current session in milliseconds. updateTraffic measures the duration from it,
     * and it is passed to ServerLocationActivity as "time".
     */
    var connectStartTime: Long = 0
    /**
     * Running sum of the per-second speed readings, reset on each connect.
     */
    private var totalTraffic: Long = 0
    fun onConnectSuccess() {
        connectStartTime = System.currentTimeMillis()
        totalTraffic = 0
        viewModel.getSpeed()
        setStatusText(R.string.connected, R.color.color_169554)
        iv_connect_status.setImageResource(R.drawable.connection_success)
        iv_connect_status.visibility = View.VISIBLE
        iv_connect_loading.visibility = View.GONE
        iv_close_connection.visibility = View.INVISIBLE
        tv_connection.visibility = View.GONE
        iv_connect_loading.stopLoading()
        ll_connected.visibility = View.VISIBLE
        resetDurationText()
        viewModel.getIpPosition()
        // Schedules a forced disconnect after 5 to 14 minutes, since nextInt(5, 15) excludes 15. A
        // draw of 7 gives 7 * 60 * 1000 = 420000 ms. It is posted on the view so that
        // setDisconnectedUi can remove it.
        iv_connect_status.postDelayed(connectTimeoutRunnable, (Random.nextInt(5, 15) * 60 * 1000).toLong());

    }

    /**
     * Sets connectState to DISCONNECT directly, without waiting for the state observer, so a tap
     * right after sees DISCONNECT.
     */
    fun setDisconnectedUi() {
        iv_connect_loading.visibility = View.GONE
        iv_connect_loading.stopLoading()
        iv_connect_status.visibility = View.VISIBLE
        iv_connect_status.setImageResource(R.drawable.start_connection)
        iv_close_connection.visibility = View.INVISIBLE
        tv_connection.visibility = View.VISIBLE
        tv_connection.text = getString(R.string.start_text)
        connectState = VConnectState.DISCONNECT
        // The session's random end goes with it.
        iv_connect_status.removeCallbacks(connectTimeoutRunnable)
        hideConnectedPanel()
    }

    private fun hideConnectedPanel() {
        // Clears the texts only while the panel is showing, so repeated calls do nothing more.
        if (ll_connected.visibility == View.VISIBLE) {
            tv_connection_duration.text = ""
            tv_used.text = ""
            ll_connected.visibility = View.GONE
        }
    }

    /**
     * Maps the current state to an action: DISCONNECT starts a connection, CONNECT disconnects,
     * and the in-between states cancel.
     */
    private fun toggleConnection() {
        // Stays 1 only on the DISCONNECT branch; the other branches reset it to 0.
        reconnectFlag = 1
        when (connectState) {
            VConnectState.DISCONNECT -> {
                startConnectingUi()
                // Connects to the first child of selectedNode that has check set, with its id
                // converted to Int. With no selected node or no checked child, only the connecting
                // UI and the ad loads start.
                selectedNode?.let { node ->
                    node.child.firstOrNull { it.check }?.let { nodeInfo ->
                        viewModel.connectVpn(nodeInfo.id.toInt(), nodeInfo.ip, nodeInfo.port, isChineseLocale())
                    }
                }
            }

            VConnectState.CONNECT -> {
                if ("com.luckyapp.vpn" == this.packageName) {
                }
                reconnectFlag = 0
                this.setDisconnectedUi()
                viewModel.disconnectVpn()
                viewModel.getIpPosition()
            }
            // While connecting the button reads cancel: the attempt is stopped.
            VConnectState.CONNECTING, VConnectState.RECONNECTING, VConnectState.DISCONNECTING -> {
                reconnectFlag = 0
                this.setDisconnectedUi()
                viewModel.disconnectVpn()
            }
        }
    }

    private fun showLoadingDialog() {
        loadingDialog.show()
    }


    private fun showRatingDialog() {
        // The dialog shows only while the "rate" preference is 0.
        if (AppPrefs.instance.get(this, "rate", 0) == 0
        ) {
            rateDialog.show()
            // The listener is set right after show. A score of 4 or more opens this package's
            // store page; a lower score only shows the score_success toast.
            rateDialog.listener = object : ScoreDialog.ScoreListener {
                override fun onScoreSelected(score: Int) {
                    if (score >= 4) {
                        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } else {
                        ToastHelper.getInstance(applicationContext).showText(getString(R.string.score_success))
                    }
                }
            }
        }
    }

    private fun isChineseLocale(): Boolean {
        // Locale equality compares language, country and variant, so only zh_CN matches. zh_TW or
        // plain zh give false.
        val locale = resources.configuration.locale
        return locale == Locale.SIMPLIFIED_CHINESE
    }

    private fun updateTraffic() {
        // Adds the current download plus upload speed each second, so totalTraffic is the sum of
        // the per-second readings.
        val speed: Long = VpnHelper.getInstance().downloadSpeed + VpnHelper.getInstance().uploadSpeed
        totalTraffic += speed
        // Uses decimal units with strict comparisons and integer division. A total of 2500000
        // shows "2M", while exactly 1000 stays "1000B".
        if (totalTraffic > 1000L * 1000 * 1000) {
            showTraffic("${totalTraffic / (1000L * 1000 * 1000)}G")
        } else if (totalTraffic > 1000L * 1000) {
            showTraffic("${totalTraffic / (1000L * 1000)}M")

        } else if (totalTraffic > 1000L) {
            showTraffic("${totalTraffic / 1000L}K")
        } else {

            showTraffic("${totalTraffic}B")
        }
        // Counts seconds since connectStartTime and formats them as two-digit hours, minutes and
        // seconds. For example, 3725 s gives hours 1, so "01"; 3725 % 3600 = 125, which is 2
        // minutes, so "02"; and 3725 % 60 = 5, so "05". The result is "01:02:05". Hours of 100 or
        // more print with all their digits.
        val time = (System.currentTimeMillis() - connectStartTime) / 1000
        var hour: Long = 3600
        var time_text = if (time >= hour) {
            if (time / hour >= 10) {
                "" + time / hour
            } else {
                "0" + time / hour
            }
        } else {
            "00"
        }
        time_text += ":"
        var min: Long = 60
        if (time % hour >= min) {
            if ((time % hour) / min >= 10) {
                time_text += (time % hour) / min
            } else {
                time_text += "0" + (time % hour) / min
            }
        } else {
            time_text += "00"
        }
        time_text += ":"
        if (time % min >= 10) {
            time_text += time % min
        } else {
            time_text += "0" + time % min
        }
        tv_connection_duration.text = time_text
    }

    private fun resetDurationText() {
        tv_connection_duration.text = "00:00:00"
    }


    /**
     * Colors only the state part, because the span runs from the prefix length to the end. With an
     * 8-character prefix, characters from index 8 onward take stateColorResId.
     */
    private fun setStatusText(stateTextResId: Int, stateColorResId: Int) {
        val prefix = getString(R.string.status)
        val statusValue = getString(stateTextResId)
        val spannable = SpannableStringBuilder("$prefix$statusValue")
        val startIndex = prefix.length
        val endIndex = spannable.length
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(applicationContext, stateColorResId)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_connection_status.text = spannable
    }

    private fun observeConnectState() {
        viewModel.getVpnState().observe(this, object : Observer<VConnectState> {
            override fun onChanged(t: VConnectState) {
                // The local copy is updated before the switch, so toggleConnection and the timeout
                // runnable see the view model's latest state.
                connectState = t
                Log.e("ConnectState", t.toString())
                when (connectState) {
                    VConnectState.DISCONNECT -> {
                        setStatusText(R.string.no_connection, R.color.colorPrimary)
                        if (reconnectFlag == 1) {
                            showDisconnectedUi()
                        } else {
                            this@MainActivity.setDisconnectedUi()
                        }
                    }
                    VConnectState.CONNECT -> {
                        if ("com.luckyapp.vpn" == packageName) {
                        }
                        // Navigation is tried here only once the native ad callback has set
                        // pendingNodeCheck. Otherwise that callback tries it later.
                        if (pendingNodeCheck) {
                            Log.e("setConnectListener", "CONNECT")
                            navigateToServer(selectedNode)
                        }
                    }
                    // Only the status text changes; the button look is set by the tap code.
                    VConnectState.CONNECTING, VConnectState.RECONNECTING -> {
                        setStatusText(R.string.connecting, R.color.color_EB9029)
                    }
                    VConnectState.DISCONNECTING -> {
                        setStatusText(R.string.no_connection, R.color.colorPrimary)
                        showLoadingDialog()
                        if (reconnectFlag == 1) {
                            showDisconnectedUi()
                        } else {
                            this@MainActivity.setDisconnectedUi()
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private fun observeRefreshEvent() {
        // Speed data pairs go to PairObserver.
        viewModel.getSpeedData().observe(this, PairObserver)
    }

    private fun observeNodeList() {
        viewModel.getNodeListData().observe(this, object : Observer<List<CountryNode>> {
            override fun onChanged(t: List<CountryNode>) {
                nodeList = t
                // Only the list that follows an onNodeRefresh request is re-posted; the first load
                // from initExtras is not.
                if (nodeRefreshed) {
                    nodeRefreshed = false
                    EventBus.getDefault().post(NodeRefreshSuccessEvent(nodeList))
                }
            }
        })
    }

    private fun observeUserInfo() {
        viewModel.getUserInfoData().observe(this, object : Observer<UserInfo?> {
            override fun onChanged(t: UserInfo?) {
                userInfo = t
                if (userInfo != null) {
                    // The VIP flag is stored as true when vip is nonzero. A null userInfo leaves
                    // the stored flag unchanged.
                    AppPrefs.instance.put(applicationContext, "KEY_IS_VIP", userInfo?.vip != 0)
                }
            }
        })
    }

    private fun observeSelectedNode() {
        viewModel.getSelectedNode().observe(this, object : Observer<CountryNode?> {
            override fun onChanged(t: CountryNode?) {
                selectedNode = t
                // A null node keeps the flag and label from the previous selection.
                if (t != null) {
                    iv_proxy_county_icon.setCountryFlag(t.country)
                    tv_country.text = t.country + " " + t.region
                }
            }
        })
    }

    fun showNativeAd() {
        val ad = NativeAdManager.getInstance().pollNativeAd()
        // Keeps the current ad when none is queued. Otherwise the previous ad is destroyed
        // before the new one is shown.
        if (ad != null) {
            if (nativeAd != null) {
                nativeAd?.destroy()
                nativeAd = null
                Log.e("native", "replace")
            }
            nativeAd = ad
            nativeLayout.setStyles(NativeTemplateStyle())
            nativeLayout.setNativeAd(ad);
            nativeLayout.setVisibility(View.VISIBLE)
        }
    }

}
