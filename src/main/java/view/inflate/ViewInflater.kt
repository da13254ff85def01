/*
 * Inflates a layout using this group's layout params but leaves attaching the view to the caller.
 */
package view.inflate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
  return  LayoutInflater.from(context).inflate(layoutResId,this,false)
}
