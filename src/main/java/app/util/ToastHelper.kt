/*
 * Keeps one reusable Toast in a singleton; each showText call replaces its text and shows it for
 * the short duration.
 */
package app.util

import android.content.Context
import android.widget.Toast

class ToastHelper private constructor(private val context: Context) {
    private val toast: Toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)

    fun showText(txt: String) {
        toast.setText(txt)
        toast.show()
    }

    companion object {
        private var instance: ToastHelper? = null
        /**
         * The application context of the first caller is kept for good, and later contexts are
         * ignored.
         */
        fun getInstance(context: Context): ToastHelper {
            // The outer check skips the lock once an instance exists, and the inner check stops
            // two racing threads from both creating one.
            if (instance == null) {
                synchronized(ToastHelper::class.java) {
                    if (instance == null) {
                        instance = ToastHelper(context.applicationContext)
                    }
                }
            }
            return instance!!
        }
    }

}
