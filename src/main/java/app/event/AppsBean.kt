package app.event

import android.graphics.drawable.Drawable

/**
 * select defaults to true, so every listed app starts chosen.
 */
data class AppsBean(
    val icon: Drawable,
    val label: String,
    val packageName: String,
    var select: Boolean = true
)
