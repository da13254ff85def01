/*
 * Shows the purchase success layout, whose single button opens a fixed web URL through an
 * ACTION_VIEW intent.
 */
package com.cyrator.vpn.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.luckyapp.vpn.R
import com.luckyapp.vpn.R.id as ResIds

class PaySuccessActivity : AppCompatActivity() {

    private fun openPlayStore() {
        // ACTION_VIEW with an https Uri lets the system choose an app able to open the link.
        val i = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.twitter.android")
        )
        startActivity(i)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_success)

        findViewById<Button>(ResIds.btn_download_the_pro)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openPlayStore()
                }
            })
    }
}
