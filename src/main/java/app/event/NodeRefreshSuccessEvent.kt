/*
 * Event object that wraps a list of CountryNode entries.
 */
package app.event

import com.valtavo.sdk.net.CountryNode

data class NodeRefreshSuccessEvent(val nodeList: List<CountryNode>)
