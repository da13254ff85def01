package app.event

import android.graphics.drawable.Drawable

/**
 * isSelected defaults to true, so every listed app starts chosen.
 */
data class AppInfo(
    val icon: Drawable,
    val label: String,
    val packageName: String,
    var isSelected: Boolean = true
)
