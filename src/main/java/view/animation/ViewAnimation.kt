/*
 * A contract for effects that build one or more Animators for a given view.
 */
package view.animation

import android.animation.Animator
import android.view.View

interface ViewAnimation {
	fun createAnimators(view: View): Array<Animator>
}
