/*
 * A public-field holder for account data such as token, vip and expireAt; getId returns the id
 * field unchanged.
 */
package com.valtavo.sdk.userInfo;

public class UserInfo {
    public int id;
    public String token;
    public String country;
    public String version;
    public String downloadUrl;
    public int vip;
    public String expireAt;

    public int getId() {
        return id;
    }
}
