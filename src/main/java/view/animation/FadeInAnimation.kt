/*
 * Fades a view to full opacity over 300 ms at constant speed, starting from the given alpha, which
 * is fully transparent by default.
 */
package view.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeInAnimation(val alpha: Float = 0f) : ViewAnimation {
	override fun createAnimators(view: View): Array<Animator> {
		return arrayOf(ObjectAnimator.ofFloat(view, "alpha", alpha, 1f).apply {
			duration = 300
			interpolator = LinearInterpolator()
		})
	}
}
