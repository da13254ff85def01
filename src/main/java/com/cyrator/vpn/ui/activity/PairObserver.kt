/*
 * Singleton LiveData observer that forwards each Long pair to onPairReceived, whose body is empty.
 */
package com.cyrator.vpn.ui.activity

import androidx.lifecycle.Observer

object PairObserver : Observer<Pair<Long, Long>> {
    override fun onChanged(t: Pair<Long, Long>?) {
        onPairReceived(t)
    }

    fun onPairReceived(pair: Pair<Long, Long>?) {
    }

}
