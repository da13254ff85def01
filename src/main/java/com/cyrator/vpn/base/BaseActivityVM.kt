/*
 * Presenter-free activity base. onCreate inflates getLayoutId() before styling the bars, then runs
 * initData, initView and initExtras in that order, and every onDestroy bumps
 * AppContext.activityCount. Its setSystemBarsStyle behaves the same as the one in BaseActivity.
 */
package com.cyrator.vpn.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.luckyapp.vpn.R
import com.cyrator.vpn.app.AppContext

abstract class BaseActivityVM : AppCompatActivity() {
    @LayoutRes
    abstract fun getLayoutId(): Int


    fun setSystemBarsStyle(isWhite: Boolean, fullScreen: Boolean) {
        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            val decorView = window.decorView
            val uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = uiFlags
            if (isWhite) {
                window.statusBarColor = resources.getColor(R.color.color_FFFFFF)
            } else {
                window.statusBarColor = Color.TRANSPARENT
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!fullScreen) {
                val decorView = window.decorView
                //设置状态栏深色
                val uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                decorView.systemUiVisibility = uiFlags
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // (false, false) gives a transparent status bar on Lollipop and later; on M and later the
        // second block replaces the flags with fullscreen layout plus dark status-bar icons.
        setSystemBarsStyle(false, false)
        // initData runs before initView, so subclasses can create adapters or fields in initData
        // and use them in initView, as MoreNodeActivity does.
        initData()
        initView()
        initExtras()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Counts destroyed instances of every subclass; the counter lives in AppContext's
        // companion, so it persists across activities.
        AppContext.activityCount++
    }

    open fun initExtras() {}

    open fun initView() {}

    open fun initData() {}

}
