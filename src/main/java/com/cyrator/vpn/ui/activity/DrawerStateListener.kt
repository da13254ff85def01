/*
 * Implements every DrawerLayout.DrawerListener callback with an empty body, so adding it to a
 * drawer reacts to no drawer event.
 */
package com.cyrator.vpn.ui.activity

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class DrawerStateListener : DrawerLayout.DrawerListener {
    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerOpened(drawerView: View) {
    }
}
