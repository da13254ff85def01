/*
 * Receives the logged-in UserInfo from login, or null when login fails.
 */
package com.valtavo.sdk.net;

import com.valtavo.sdk.userInfo.UserInfo;

public interface LoginResult {
    void onResult(UserInfo userInfo);
}
