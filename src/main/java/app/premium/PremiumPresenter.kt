/*
 * Presenter for PayActivity that acts as the BillingManager listener and only logs the outcome of
 * each purchase or consume.
 */
package app.premium

import android.util.Log

import f.i.a.base.BasePresenter
import f.i.a.base.BaseView
import app.vpn.proxy.BillingManager

import com.cyrator.vpn.ui.activity.PayActivity

class PremiumPresenter(private val mActivity: PayActivity) : BasePresenter<BaseView>(),
    BillingManager.BillingListener {

    /**
     * Built lazily on first access, with this presenter registered as its listener.
     */
    private val presenter: BillingManager by lazy { BillingManager(mActivity, this) }

    override fun onPurchaseSuccess() {
        Log.d("PremiumPresenter", "paySuccess: 支付成功")
    }

    override fun onBillingError() {
        Log.d("PremiumPresenter", "payFailure: 支付失败")
    }

    /**
     * A user cancel gets its own callback, apart from a billing error.
     */
    override fun onUserCancel() {
        Log.d("PremiumPresenter", "onUserCancel: 用户支付取消")
    }

    override fun onConsumeSuccess() {
        Log.d("PremiumPresenter", "consumeSuccess: 消费成功")
    }

    override fun onConsumeFailed() {
        Log.d("PremiumPresenter", "consumeFailure: 消费失败")
    }


}
