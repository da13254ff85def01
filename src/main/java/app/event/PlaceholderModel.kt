package app.event

class PlaceholderModel {
    /**
     * Never returns a string; callers always get NullPointerException.
     */
    fun describe(): String {
        // Always throws
        throw NullPointerException()
    }
}
