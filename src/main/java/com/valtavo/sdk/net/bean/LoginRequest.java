/*
 * A login request body: the shared fields plus email, password, lang and referer.
 */
package com.valtavo.sdk.net.bean;

public class LoginRequest extends BaseRequest {
    public String email;
    public String lang;
    public String referer;
    public String password;
}
