/*
 * Event object that carries a num value, which defaults to 2.
 */
package app.event

data class NodePageFinishEvent(val num: Int = 2)
