package com.valtavo.sdk.net;

import com.valtavo.sdk.net.bean.IpPositionInfo;

public class GetIpPositionResult {
    public void onResult(IpPositionInfo info) {
    }
}
