/*
 * A response type whose content arrives only in the inherited data string.
 */
package com.valtavo.sdk.net.bean;

public class LoginResponse extends NetMsgResponse {
}
