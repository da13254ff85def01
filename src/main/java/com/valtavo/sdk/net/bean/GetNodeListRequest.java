/*
 * A node-list request body: the shared fields plus an API version and a language.
 */
package com.valtavo.sdk.net.bean;

public class GetNodeListRequest extends BaseRequest {
    public int apiVersion;
    public String lang;
}
