/*
 * Generic activity base holding an optional presenter. onCreate styles the system bars, inflates
 * getLayoutId(), then runs the initContext, initView and initData hooks in that order. onStart
 * calls refreshData on every start, and onDestroy detaches the presenter's view if one was set.
 * Subclasses assign presenter themselves.
 */
package com.cyrator.vpn.base

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import f.i.a.base.BasePresenter
import f.i.a.base.BaseView
import com.luckyapp.vpn.R

abstract class BaseActivity<T : BasePresenter<*>?> : AppCompatActivity(), BaseView {
    open var presenter: T? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * From Lollipop on, clears the translucent bars, lays content out behind the status bar and
     * colours it white (isWhite) or transparent. From M on, when fullScreen is false, the flags
     * are replaced by fullscreen layout plus light-status-bar (dark icons), dropping
     * LAYOUT_STABLE. Example: onCreate passes (true, true), so on M and later only the first block
     * applies and the status bar is white.
     */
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
        // Runs before setContentView, so the window flags are in place before the layout is
        // inflated.
        setSystemBarsStyle(true, true)
        setContentView(getLayoutId())
        // Hooks receive the application context, not the activity, so they should not use it for
        // activity-bound UI work.
        initContext(applicationContext)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter!!.detachView()
        }
    }

    open fun initData() {}
    open fun initView() {}
    open fun initContext(ctx: Context?) {}
    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, not only the first start.
        refreshData()
    }

    open fun refreshData() {}

}
