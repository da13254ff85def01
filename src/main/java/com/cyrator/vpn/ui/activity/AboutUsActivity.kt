/*
 * Shows the app's version name appended to the current_version string, and a back arrow that
 * finishes the activity.
 */
package com.cyrator.vpn.ui.activity

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.luckyapp.vpn.R

class AboutUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_about_us)
        // The translucent status flag is added after setContentView; this screen does not use the
        // shared setSystemBarsStyle helper.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val textView_version = findViewById<TextView>(R.id.tv_version)
        // Looks up this app's own package, which is always installed, so NameNotFoundException is
        // not caught here.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        var currentVersion =
            this.getString(R.string.current_version) + packageInfo.versionName

        val iv_back = findViewById<ImageView>(R.id.iv_back)
        iv_back.setOnClickListener {
            this@AboutUsActivity.finish()
        }
        textView_version.text  = currentVersion
    }
}
