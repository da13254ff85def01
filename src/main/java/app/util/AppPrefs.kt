/*
 * Reads and writes single typed values in the private preferences file "share_dta_sp", picking the
 * SharedPreferences getter or setter from the runtime type of the value passed.
 */
package app.util

import android.content.Context

class AppPrefs {
    /**
     * The default's type selects the getter, so get(ctx, "count", 0) reads an Int; a default of
     * any other type returns null without reading.
     */
    operator fun get(context: Context, key: String, defaultValue: Any): Any? {
        val sp = context.getSharedPreferences("share_dta_sp", Context.MODE_PRIVATE)
        return when (defaultValue) {
            is String -> sp.getString(key, defaultValue)
            is Int -> sp.getInt(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            else -> null
        }
    }

    fun put(context: Context, key: String, value: Any) {
        val sp = context.getSharedPreferences("share_dta_sp", Context.MODE_PRIVATE)
        val editor = sp.edit()
        // Any type other than the five handled throws before anything is written.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw IllegalArgumentException("error value")
        }
        editor.apply()
    }

    companion object {
        val instance: AppPrefs by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppPrefs()
        }
    }
}
