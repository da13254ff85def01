/*
 * Application subclass that, on startup, publishes itself as the static instance, registers
 * SplashAdManager for activity lifecycle callbacks, initialises VpnHelper with itself and records
 * the install source. MultiDex is installed earlier, in attachBaseContext, before onCreate runs.
 */
package com.cyrator.vpn.app

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.multidex.MultiDex
import app.ads.SplashAdManager
import app.config.AdInfo
import com.valtavo.sdk.VpnHelper

class AppContext : Application() {

    /**
     * Stays false when the package lookup throws, so false means either a non-store installer or a
     * failed lookup.
     */
    var installedFromStore = false
        private set

    var config: AdInfo = AdInfo()

    override fun onCreate() {
        super.onCreate()
        // Set before the calls below, so anything they trigger that reads instance finds it set;
        // reading the lateinit instance before this point throws
        // UninitializedPropertyAccessException.
        instance = this
        registerActivityLifecycleCallbacks(SplashAdManager.getInstance())
        initVpn()
        checkInstallSource()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    // Records whether the installer package is the Play Store
    fun checkInstallSource(){
        val pm = packageManager
        try {
            val info = pm.getApplicationInfo(packageName, 0)
            val installer = pm.getInstallerPackageName(info.packageName)
            installedFromStore =  "com.android.vending" == installer
            Log.e("testInstall",installedFromStore.toString())
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    fun initVpn() {
        VpnHelper.getInstance().init(this)
    }

    companion object {

        lateinit var instance: AppContext

        fun getApplication(): Application {
            return instance
        }

        /**
         * Incremented by BaseActivityVM.onDestroy; nothing shown here resets it, so it lasts for
         * the whole process.
         */
        var activityCount = 0
    }
}
