/*
 * Provides one lazily created holder, made under the class lock, for a UserInfo that starts as a
 * fresh instance and can be replaced through setUserInfo.
 */
package app.user;

import com.valtavo.sdk.userInfo.UserInfo;

public class UserInfoHolder {


    public static UserInfoHolder instance = null;

    public static UserInfoHolder getInstance() {
        synchronized (UserInfoHolder.class) {
            if (instance == null) {
                instance = new UserInfoHolder();
            }
            return instance;
        }
    }

    public UserInfo userInfo = new UserInfo();

    public UserInfoHolder() {
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
