/*
 * Account screen that reads a stored VIP flag. For VIP users it shows a renewal label and the
 * validity date passed in the launching intent; otherwise it shows a purchase hint and a no-date
 * text. Tapping the pay label opens PayActivity in either case. The back arrow and system back
 * both call rateApp and then finish, and the screen has its own copy of setSystemBarsStyle.
 */
package com.cyrator.vpn.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util.AppPrefs
import com.luckyapp.vpn.R

class MyAccountActivity : AppCompatActivity() {

    private fun rateApp() {
        if("org.example.client" == packageName){
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView; (false, false) gives a transparent status bar, with dark
        // icons on M and later.
        setSystemBarsStyle(false, false)
        this.setContentView(R.layout.activity_my_account)

        val iv_back = findViewById<ImageView>(R.id.iv_back)
        iv_back.setOnClickListener {
            rateApp()
            this@MyAccountActivity.finish()
        }
        // KEY_IS_VIP defaults to false, so a user with no stored flag gets the non-VIP texts.
        val isVip = AppPrefs.instance[applicationContext,"KEY_IS_VIP",false] as Boolean

        if (isVip) {
            this.findViewById<TextView>(R.id.tv_pay).text = this.getString(R.string.get_more_time)
            // Null when the launching intent lacks EXTRA_KEY_VALID_DATE, in which case the
            // TextView shows empty text.
            val stringExtra = intent.getStringExtra("EXTRA_KEY_VALID_DATE")
            this.findViewById<TextView>(R.id.tv_valid_date).text = stringExtra
        }else{
            this.findViewById<TextView>(R.id.tv_pay).text = this.getString(R.string.valid_date_tips)
            this.findViewById<TextView>(R.id.tv_valid_date).text = this.getString(R.string.no_valid_date)
        }

        // Set after both branches, so non-VIP users buying and VIP users extending go through the
        // same PayActivity screen.
        this@MyAccountActivity.findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            this@MyAccountActivity.startActivity(Intent(this@MyAccountActivity, PayActivity::class.java))
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed already finishes by default, so rateApp runs on a finishing activity
        // and the second finish() changes nothing further.
        super.onBackPressed()
        rateApp()
        finish()
    }

    /**
     * Identical to the helper in BaseActivity and FAQActivity; a change to bar styling must be
     * made in each copy.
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
