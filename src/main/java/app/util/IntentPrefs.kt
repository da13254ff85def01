/*
 * Copies key/value pairs into an Intent, picking the putExtra overload that matches each value's
 * runtime type, and starts an Activity with them; it also writes and reads Long and Int values in
 * the same "share_dta_sp" preferences file that AppPrefs uses.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

@Suppress("NOTHING_TO_INLINE", "DuplicatedCode")
internal fun Intent.putExtras(vararg params: Pair<String, Any?>) {
    // Branches are tried in order, so the first matching type wins; a value matching none of them
    // adds no extra.
    for ((k, v) in params) when (v) {
        // The cast makes null resolve to the Serializable overload, so the key is stored with a
        // null value.
        null -> putExtra(k, null as Serializable?)
        is Int -> putExtra(k, v)
        is Long -> putExtra(k, v)
        is CharSequence -> putExtra(k, v)
        is String -> putExtra(k, v)
        is Float -> putExtra(k, v)
        is Double -> putExtra(k, v)
        is Char -> putExtra(k, v)
        is Short -> putExtra(k, v)
        is Boolean -> putExtra(k, v)
        is Serializable -> putExtra(k, v)
        is Bundle -> putExtra(k, v)
        is Parcelable -> putExtra(k, v)
        is Array<*> -> when {
            // Object arrays go through their Serializable overload; arrays of other element types
            // add nothing.
            v.isArrayOf<CharSequence>() -> putExtra(k, v as Serializable)
            v.isArrayOf<String>() -> putExtra(k, v as Serializable)
            v.isArrayOf<Parcelable>() -> putExtra(k, v as Serializable)
        }
        is IntArray -> putExtra(k, v)
        is LongArray -> putExtra(k, v)
        is FloatArray -> putExtra(k, v)
        is DoubleArray -> putExtra(k, v)
        is CharArray -> putExtra(k, v)
        is ShortArray -> putExtra(k, v)
        is BooleanArray -> putExtra(k, v)
    }
}

fun startActivityWithParams(ctx: Context, activity: Class<out Activity>, vararg params: Pair<String, Any?>) {
    val intent = Intent(ctx, activity)
    if (params.isNotEmpty()) intent.putExtras(*params)
    ctx.startActivity(intent)
}

fun Context.putLong(key: String, value: Long) {
    getSharedPreferences("share_dta_sp", Context.MODE_PRIVATE).edit().putLong(key, value).apply()
}

fun Context.getLong(key: String, default: Long): Long = getSharedPreferences("share_dta_sp", Context.MODE_PRIVATE).getLong(key, default)
fun Context.putInt(key: String, value: Int) {
    getSharedPreferences("share_dta_sp", Context.MODE_PRIVATE).edit().putInt(key, value).apply()
}
