/*
 * A plain holder for an IP address with its city, country and subdivision.
 */
package com.valtavo.sdk.net.bean;

public class IpPositionInfo {
    public String city;
    public String country;
    public String ip;
    public String subdivision;
}
