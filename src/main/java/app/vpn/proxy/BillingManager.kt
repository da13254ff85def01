/*
 * Wraps a Google Play BillingClient for one Activity and reports purchase outcomes through
 * BillingListener. The client is created lazily on first access to billingClient. Its purchase
 * listener reports completed purchases as a success and then consumes each one through
 * consumePurchase, whose async result becomes onConsumeSuccess or onConsumeFailed.
 */
package app.vpn.proxy

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase

/** 购买管理类  */
class BillingManager(
        private val mActivity: Activity,
        private val mListener: BillingListener
) {

    fun consumePurchase(purchases: Purchase) {
        val billingClient = billingClient
        // Consumption is keyed by the purchase token, and a response code of 0 is
        // BillingResponseCode.OK.
        billingClient.consumeAsync(
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchases.purchaseToken)
                        .build()
        ) { billingResult, _ ->
            if (billingResult.responseCode == 0) { //消耗成功
                mListener.onConsumeSuccess()
            } else { //消耗失败
                mListener.onConsumeFailed()
            }
        }
    }
    val billingClient: BillingClient by lazy {
        return@lazy BillingClient
                .newBuilder(mActivity)
                .enablePendingPurchases()
                .setListener { billingResult, purchases ->
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            // A null purchase list under OK reaches onBillingError through the
                            // elvis branch, because the let block itself never yields null.
                            purchases?.let { list ->
                                val purchased = list.filter {
                                    // Pending purchases are filtered out here, so neither success
                                    // nor consumption is signalled for them.
                                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                                }
                                if (purchased.isNotEmpty()) {
                                    // Success fires once per update, not once per purchase: with
                                    // three purchased items it fires once and consumeAsync runs
                                    // three times.
                                    mListener.onPurchaseSuccess()
                                }
                                purchased.forEach {
                                    consumePurchase(it)
                                }
                            }?:mListener.onBillingError()
                        }
                        BillingClient.BillingResponseCode.USER_CANCELED -> {
                            mListener.onUserCancel()
                        }
                        else -> {
                            mListener.onBillingError()
                        }
                    }
                }.build()
    }

    interface BillingListener {
        //购买成功
        fun onPurchaseSuccess()

        //消耗成功
        fun onConsumeSuccess()

        //消耗失败
        fun onConsumeFailed()

        //用户取消购买
        fun onUserCancel()

        //计费错误
        fun onBillingError()
    }

}
