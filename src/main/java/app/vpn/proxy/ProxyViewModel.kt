/*
 * Lists installed apps for per-app proxy selection and saves the choice. getApps loads every
 * installed package on the IO dispatcher, marks the packages whose names are stored under
 * KEY_APP_INFO as unselected, and posts the list to appsLiveData on the main thread. remove turns
 * a list back into a comma-joined string of unselected names and switches VpnHelper out of global
 * mode so that only the selected apps are proxied. It then posts "success" to status.
 */
package app.vpn.proxy

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.AppInfo
import app.util.AppPrefs
import com.cyrator.vpn.app.AppContext
import com.valtavo.sdk.VpnHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProxyViewModel : ViewModel() {
    val appsLiveData: MutableLiveData<List<AppInfo>> = MutableLiveData()
    val status: MutableLiveData<String> = MutableLiveData()
    private val app: Application = AppContext.instance

    fun getApps() {
        viewModelScope.launch(Dispatchers.IO) {
            val appInfoList = arrayListOf<AppInfo>()
            // The stored value is a comma-separated list of package names, and an empty string
            // means that no app is left out.
            val keyAppInfo = AppPrefs.instance.get(app, "KEY_APP_INFO", "") as String
            for (info in app.packageManager.getInstalledPackages(0)) {
                val appInfo = info.applicationInfo

                val packageName = info.packageName
                val icon = appInfo.loadIcon(app.packageManager)
                val name = appInfo.loadLabel(app.packageManager).toString()
                appInfoList.add(AppInfo(icon, name, packageName))
            }
            if (keyAppInfo.isEmpty()) {
                withContext(Dispatchers.Main) {
                    appsLiveData.value = appInfoList
                }
            } else {
                // Stored package names are the apps left out of the proxy
                val appList = keyAppInfo.split(",")
                for (packageName in appList) {
                    for (appInfo in appInfoList) {
                        if (appInfo.packageName == packageName) {
                            // Every other entry keeps the isSelected value AppInfo was built with.
                            appInfo.isSelected = false
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    appsLiveData.value = appInfoList
                }
            }
        }
    }

    fun remove(appsInfo: List<AppInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            val unSelectApps = arrayListOf<String>()
            val selectApps = arrayListOf<String>()
            for (appInfo in appsInfo) {
                if (!appInfo.isSelected) {
                    unSelectApps.add(appInfo.packageName)
                } else {
                    // A selected entry drops one earlier unselected occurrence of the same name.
                    // With entries a (unselected), b (selected) and a (selected), the saved string
                    // is empty and the proxy list is b,a.
                    unSelectApps.remove(appInfo.packageName)
                    selectApps.add(appInfo.packageName)
                }
            }
            val persistAppStr = unSelectApps.joinToString(",")
            VpnHelper.getInstance().setGlobalMode(false)
            VpnHelper.getInstance().setProxyApp(selectApps)
            AppPrefs.instance.put(AppContext.instance, "KEY_APP_INFO", persistAppStr)
            withContext(Dispatchers.Main) {
                status.value = "success"
            }
        }
    }
}
