package app.util

import android.widget.ImageView
import com.luckyapp.vpn.R
import java.util.Calendar
import java.util.Date

/**
 * stamp is epoch milliseconds. Days are compared in the device's default time zone.
 */
fun isSameDayAsNow(stamp: Long): Boolean {
    val rightNowCal = Calendar.getInstance()
    rightNowCal.time = Date(System.currentTimeMillis())
    val otherCal = Calendar.getInstance()
    otherCal.time = Date(stamp)
    // Both year and day-of-year must match, so 23:59 and 00:01 the next morning count as different
    // days.
    return otherCal.get(Calendar.YEAR) == rightNowCal.get(Calendar.YEAR)
            && (otherCal.get(Calendar.DAY_OF_YEAR) - rightNowCal.get(Calendar.DAY_OF_YEAR)) == 0
}

/**
 * Matching is by case-insensitive prefix, so "US" and "us-east" both give R.drawable.us. Unknown
 * or empty codes also fall back to us.
 */
fun ImageView.setCountryFlag(country: String) {
    setImageResource(
        when {
            country.lower("au") -> R.drawable.au
            country.lower("br") -> R.drawable.br
            country.lower("ca") -> R.drawable.ca
            country.lower("ch") -> R.drawable.ch
            country.lower("cz") -> R.drawable.cz
            country.lower("de") -> R.drawable.de
            country.lower("dk") -> R.drawable.dk
            country.lower("es") -> R.drawable.es
            country.lower("fr") -> R.drawable.fr
            country.lower("hk") -> R.drawable.hk
            country.lower("it") -> R.drawable.it
            country.lower("jp") -> R.drawable.jp
            country.lower("lt") -> R.drawable.lt
            country.lower("mx") -> R.drawable.mx
            country.lower("nl") -> R.drawable.nl
            country.lower("no") -> R.drawable.no
            country.lower("pl") -> R.drawable.pl
            country.lower("pt") -> R.drawable.pt
            country.lower("ru") -> R.drawable.ru
            country.lower("sg") -> R.drawable.sg
            country.lower("uk") -> R.drawable.uk
            country.lower("us") -> R.drawable.us
            else -> R.drawable.us
        }
    )
}

// Case-insensitive prefix test.
fun String.lower(s: String) = startsWith(s, true)
