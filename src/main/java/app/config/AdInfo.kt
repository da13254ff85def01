/*
 * Holds ad display settings read from JSON through Gson, with each key named by SerializedName.
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * Each Int flag defaults to 1, proportion defaults to 0, and show stays null unless set.
 */
data class AdInfo(
    @SerializedName("show_ad") var showAd: Int = 1, // 是否显示广告
    @SerializedName("ad_video") var adVideo: Int = 1, // 是否显示视频
    @SerializedName("ad_banner") var adBanner: Int = 1, // 是否显示banner
    @SerializedName("ad_interstitial") var adInterstitial: Int = 1, // 是否显示插页
    @SerializedName("ad_native") var adNative: Int = 1, // 是否显示原生
    @SerializedName("proportion") var proportion: Int = 0,
    @SerializedName("show") var show: List<String>? = null
)
