/*
 * Receives the location getIpPosition builds from a successful server reply.
 */
package com.valtavo.sdk.net;

import com.valtavo.sdk.net.bean.IpPositionInfo;

public interface GetIpPositionResult {
    void onResult(IpPositionInfo info);
}
