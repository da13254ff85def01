/*
 * An IP position answer that also carries a version string and a downloadUrl.
 */
package com.valtavo.sdk.net.bean;

public class IpPositionInfoResponse extends IpPositionInfo {
    public String version;
    public String downloadUrl;
}
