/*
 * Checks whether a timestamp falls on today's calendar date, and sets an ImageView's flag drawable
 * from the first two letters of a country string, using the case-insensitive prefix helper below.
 */
package app.util

import android.widget.ImageView
import com.luckyapp.vpn.R
import java.util.Calendar
import java.util.Date

/**
 * Compares year and day of year in the device's default time zone, so a stamp from 23:59 checked
 * at 00:00 gives false even though it is a minute old.
 */
fun isSameDayAsNow(stamp: Long): Boolean {
    val rightNowCal = Calendar.getInstance()
    rightNowCal.time = Date(System.currentTimeMillis())
    val otherCal = Calendar.getInstance()
    otherCal.time = Date(stamp)
    return otherCal.get(Calendar.YEAR) == rightNowCal.get(Calendar.YEAR)
            && (otherCal.get(Calendar.DAY_OF_YEAR) - rightNowCal.get(Calendar.DAY_OF_YEAR)) == 0
}

/**
 * At most one branch can match because every prefix is a distinct two-letter code; "DE-Frankfurt"
 * shows de, while an empty or unlisted string such as "in" falls back to the us flag.
 */
fun ImageView.setCountryFlag(country: String) {
    setImageResource(
        when {
            country.startsWithIgnoreCase("au") -> R.drawable.au
            country.startsWithIgnoreCase("br") -> R.drawable.br
            country.startsWithIgnoreCase("ca") -> R.drawable.ca
            country.startsWithIgnoreCase("ch") -> R.drawable.ch
            country.startsWithIgnoreCase("cz") -> R.drawable.cz
            country.startsWithIgnoreCase("de") -> R.drawable.de
            country.startsWithIgnoreCase("dk") -> R.drawable.dk
            country.startsWithIgnoreCase("es") -> R.drawable.es
            country.startsWithIgnoreCase("fr") -> R.drawable.fr
            country.startsWithIgnoreCase("hk") -> R.drawable.hk
            country.startsWithIgnoreCase("it") -> R.drawable.it
            country.startsWithIgnoreCase("jp") -> R.drawable.jp
            country.startsWithIgnoreCase("lt") -> R.drawable.lt
            country.startsWithIgnoreCase("mx") -> R.drawable.mx
            country.startsWithIgnoreCase("nl") -> R.drawable.nl
            country.startsWithIgnoreCase("no") -> R.drawable.no
            country.startsWithIgnoreCase("pl") -> R.drawable.pl
            country.startsWithIgnoreCase("pt") -> R.drawable.pt
            country.startsWithIgnoreCase("ru") -> R.drawable.ru
            country.startsWithIgnoreCase("sg") -> R.drawable.sg
            country.startsWithIgnoreCase("uk") -> R.drawable.uk
            country.startsWithIgnoreCase("us") -> R.drawable.us
            else -> R.drawable.us
        }
    )
}

// Case-insensitive prefix test.
fun String.startsWithIgnoreCase(s: String) = startsWith(s, true)
