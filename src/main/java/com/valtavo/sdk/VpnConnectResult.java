/*
 * A one-method callback through which a connect attempt hands back its VConnectState.
 */
package com.valtavo.sdk;

public interface VpnConnectResult {
    void onResult(VConnectState state);
}
