// Stand-in for the OpenVPN engine: plain connection levels; no network of its own.
package vpn.engine.core.base;

public enum VpnStatus {
    LEVEL_CONNECTING,
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED
}
