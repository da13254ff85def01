/*
 * Declares an empty final class with no members.
 */
package app.vpn.node;

public final class VConnectStateMap {


}
