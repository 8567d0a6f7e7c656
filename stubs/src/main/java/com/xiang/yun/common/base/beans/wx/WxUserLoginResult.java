// Stand-in for the sign-in service's WxUserLoginResult (a sign-in service that can't be had here): the account a
// WeChat login was bound to.
package com.xiang.yun.common.base.beans.wx;

public class WxUserLoginResult {
    private final WxLoginResult login;

    public WxUserLoginResult(WxLoginResult login) {
        this.login = login;
    }

    public WxLoginResult getLogin() {
        return login;
    }
}
