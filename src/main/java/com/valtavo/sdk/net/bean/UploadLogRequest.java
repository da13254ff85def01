/*
 * A log upload body: the shared fields plus cost, country, nodeId and state.
 */
package com.valtavo.sdk.net.bean;

public class UploadLogRequest extends BaseRequest {
    public int cost;
    public String country;
    public int nodeId;
    public int state;
}
