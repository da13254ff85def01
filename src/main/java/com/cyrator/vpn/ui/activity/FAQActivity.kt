/*
 * Static FAQ screen whose back arrow and system back both call rateApp and then finish. It carries
 * its own copy of setSystemBarsStyle rather than extending a base class.
 */
package com.cyrator.vpn.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.luckyapp.vpn.R

class FAQActivity : AppCompatActivity() {

    private fun rateApp() {
        if("org.example.client" == packageName){
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Styling runs before setContentView; (false, false) gives a transparent status bar with
        // dark icons on M and later.
        setSystemBarsStyle(false, false)
        this.setContentView(R.layout.activity_faq)

        val iv_back = findViewById<ImageView>(R.id.iv_back)
        // rateApp runs before finish, so anything it does happens while the activity is still
        // alive.
        iv_back.setOnClickListener {
            rateApp()
            this@FAQActivity.finish()
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed already finishes the activity by default, so rateApp runs on a
        // finishing activity and the extra finish() changes nothing further.
        super.onBackPressed()
        rateApp()
        finish()
    }

    /**
     * Same as the BaseActivity version: on Lollipop and later it sets a white or transparent
     * status bar with content drawn behind it, and on M and later with fullScreen false it
     * switches to light-status-bar flags.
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

}
