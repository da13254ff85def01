/*
 * An event type that holds no state; its one method never returns normally.
 */
package app.event

class NodeListEvent {
    /**
     * Never returns a string; callers always get NullPointerException.
     */
    fun describe(): String {
        // Always throws
        throw NullPointerException()
    }
}
