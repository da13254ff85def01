/*
 * An empty marker event: subscribers react to its type alone, since it carries no data.
 */
package app.vpn.core.data.bean

class PayPageClosedEvent
