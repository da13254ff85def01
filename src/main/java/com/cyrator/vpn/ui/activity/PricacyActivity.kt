/*
 * Shows the privacy layout, where accepting and tapping the cancel icon both start MainActivity
 * and close this screen. Either choice therefore leads to the same place.
 */
package com.cyrator.vpn.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.luckyapp.vpn.R
import com.luckyapp.vpn.R.id as ResIds

class PricacyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)

        findViewById<Button>(ResIds.accept)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(this@PricacyActivity, MainActivity::class.java))
                    // Finishing after the start removes this page from the back stack, so pressing
                    // back in MainActivity does not return here.
                    finish()
                }

            })

        findViewById<ImageView>(ResIds.cancel)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Cancel has the same effect as accept: MainActivity opens and this page
                    // closes.
                    startActivity(Intent(this@PricacyActivity, MainActivity::class.java))
                    finish()
                }

            })
    }
}
