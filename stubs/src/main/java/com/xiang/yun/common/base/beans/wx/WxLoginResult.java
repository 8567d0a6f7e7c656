// Stand-in for the sign-in service's WxLoginResult (a sign-in service that can't be had here): the outcome of a
// WeChat login, result code 0 meaning success.
package com.xiang.yun.common.base.beans.wx;

public class WxLoginResult {
    private int resultCode;
    private boolean hasBindBefore;

    public boolean isSuccess() {
        return resultCode == 0;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /** The message is read nowhere here, so it is not kept. */
    public void setErrMsg(String errMsg) {
    }

    public boolean isHasBindBefore() {
        return hasBindBefore;
    }

    public void setHasBindBefore(boolean hasBindBefore) {
        this.hasBindBefore = hasBindBefore;
    }
}
