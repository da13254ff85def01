/*
 * A fixed set of four states that loading code can report.
 */
package view.state

enum class LoadState {
	Complete,

	Loading,

	Fail,

	End
}
