/*
 * Holds the public string fields that every request body extending it shares.
 */
package com.valtavo.sdk.net.bean;

public class BaseRequest {
    public String appid;
    public String channel;
    public String deviceId;
    public String version;
}
