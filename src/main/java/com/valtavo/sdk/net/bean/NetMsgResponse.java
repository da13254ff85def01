/*
 * The base type for responses such as login and node-list answers, which add no fields of their
 * own.
 */
package com.valtavo.sdk.net.bean;

/**
 * data carries the answer's own JSON as a string.
 */
public class NetMsgResponse {
    public String data;
}
