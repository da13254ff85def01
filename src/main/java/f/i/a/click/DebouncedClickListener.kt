/*
 * Ignores a click that arrives within intervalMillis of the last accepted click. lastClickTime
 * sits in the companion object, so every listener shares it. With a 500 ms interval and an
 * accepted click at 1000, a click at 1300 is dropped and one at 1600 is accepted. A negative delta
 * is also accepted.
 */
package f.i.a.click

import android.view.View

abstract class DebouncedClickListener(
    private val intervalMillis: Long = DEFAULT_INTERVAL_MS
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (isFastClick(intervalMillis)) return
        onSingleClick(v)
    }

    abstract fun onSingleClick(v: View)

    companion object {
        private const val DEFAULT_INTERVAL_MS = 500L
        private var lastClickTime: Long = 0L

        // A click is too fast when it comes less than intervalMillis after the last accepted one
        fun isFastClick(intervalMillis: Long): Boolean {
            val now = System.currentTimeMillis()
            val delta = now - lastClickTime
            return if (delta in 0 until intervalMillis) {
                true
            } else {
                lastClickTime = now
                false
            }
        }
    }
}
