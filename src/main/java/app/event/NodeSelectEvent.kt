/*
 * Carries the id, ip and port that FreeServerFragment posts after a country is picked.
 */
package app.event

data class NodeSelectEvent(val id: Int, val ip: String, val port: Int)
