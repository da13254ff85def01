/*
 * Premium purchase page with a ViewPager of seven feature cards, a circle indicator, three plan
 * views acting as a single-choice group and a premium button. iconIds, titles and descriptions are
 * parallel lists read by the same index, so all three must keep the same length and order.
 * initView creates and attaches the PremiumPresenter and builds the cards, while initData binds
 * every clickable view to one shared listener. Leaving through the back arrow or the back key
 * posts a PayPageClosedEvent and then finishes.
 */
package com.cyrator.vpn.ui.activity

import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.luckyapp.vpn.R
import com.cyrator.vpn.base.BaseActivity
import com.cyrator.vpn.ui.widget.PayItemView
import com.cyrator.vpn.ui.widget.PremiumItemView
import com.luckyapp.vpn.R.id as ResIds
import f.i.a.adapter.PayItemPagerAdapter
import f.i.a.base.BaseView
import f.i.a.click.DebouncedClickListener
import app.vpn.core.data.bean.PayPageClosedEvent
import app.premium.PremiumPresenter
import me.relex.circleindicator.CircleIndicator
import org.greenrobot.eventbus.EventBus

class PayActivity : BaseActivity<PremiumPresenter>(), BaseView {

    /**
     * Iteration is driven by this list, so iconIds[i] pairs with titles[i] and descriptions[i];
     * extra entries in the other lists are ignored, and a shorter list throws
     * IndexOutOfBoundsException.
     */
    private val iconIds = listOf(
        R.drawable.unlimited,
        R.drawable.remove_ads,
        R.drawable.pay_vip,
        R.drawable.anonymous,
        R.drawable.fast,
        R.drawable.secure,
        R.drawable.no_logs
    )

    val titles = listOf(
        "Unlimited",
        "Remove Ads",
        "VIP Servers",
        "Anonymous",
        "Fast",
        "Secure",
        "No Logs"
    )

    val descriptions = listOf(
        "Get unlimited bandwidth,speed and traffic",
        "Have fun surfing without annoying ads",
        "More servers around the world",
        "Hide your IP,Anonymous surfing",
        "Up to 100Mb/s bandwidth to explore the world",
        "Transfer obfuscate traffic via encrypted tunnel",
        "We will never store or share your access log"
    )

    /**
     * Filled in buildPayItems and handed to the pager adapter; building again would append a
     * second set of cards.
     */
    private val itemViews = ArrayList<PayItemView>()

    override fun getLayoutId(): Int = R.layout.activity_pay

    override fun initData() {
        super.initData()
        findViewById<PremiumItemView>(ResIds.piv_week).setOnClickListener(clickListener)
        findViewById<PremiumItemView>(ResIds.piv_month).setOnClickListener(clickListener)
        findViewById<PremiumItemView>(ResIds.piv_year).setOnClickListener(clickListener)
        findViewById<Button>(ResIds.btn_premium).setOnClickListener(clickListener)
        findViewById<ImageView>(ResIds.iv_back).setOnClickListener(clickListener)
    }

    override fun initView() {
        super.initView()
        // The presenter is created here and attached with this activity as its view before the
        // cards are built.
        presenter = PremiumPresenter(this)
        presenter?.attachView(this)

        buildPayItems()
    }

    private fun buildPayItems() {
        iconIds.forEachIndexed { index, iconId ->
            val title = titles[index]
            val description = descriptions[index]
            // The cards are built with the application context rather than the activity.
            itemViews.add(PayItemView(applicationContext, iconId, title, description))
        }
        val payItemPagerAdapter = PayItemPagerAdapter(itemViews)
        findViewById<ViewPager>(ResIds.vp).adapter = payItemPagerAdapter
        // The indicator is linked after the adapter is assigned, so it sees the seven pages.
        findViewById<CircleIndicator>(ResIds.circle_indicator)
            .setViewPager(findViewById(ResIds.vp))
    }

    private val clickListener = object : DebouncedClickListener() {
        override fun onSingleClick(v: View) {
            when (v.id) {
                // Each plan branch marks exactly one of the three views as selected and clears the
                // other two, so at most one plan is selected at a time.
                R.id.piv_week -> {

                    findViewById<PremiumItemView>(ResIds.piv_week).setSelect(true)
                    findViewById<PremiumItemView>(ResIds.piv_month).setSelect(false)
                    findViewById<PremiumItemView>(ResIds.piv_year).setSelect(false)

                }
                R.id.piv_month -> {

                    findViewById<PremiumItemView>(ResIds.piv_week).setSelect(false)
                    findViewById<PremiumItemView>(ResIds.piv_month).setSelect(true)
                    findViewById<PremiumItemView>(ResIds.piv_year).setSelect(false)

                }
                R.id.piv_year -> {

                    findViewById<PremiumItemView>(ResIds.piv_week).setSelect(false)
                    findViewById<PremiumItemView>(ResIds.piv_month).setSelect(false)
                    findViewById<PremiumItemView>(ResIds.piv_year).setSelect(true)

                }
                R.id.iv_back -> {
                    // The close event is posted before finish, so subscribers learn that the page
                    // was left by this path.
                    EventBus.getDefault().post(PayPageClosedEvent())
                    verifyPackageName()
                    finish()
                }
            }
        }
    }

    private fun verifyPackageName() {
        if ("com.luckyapp.vpn" == packageName) {
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true stops the default back handling, so the event and finish happen only
        // here; other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                verifyPackageName()
                EventBus.getDefault().post(PayPageClosedEvent())
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
