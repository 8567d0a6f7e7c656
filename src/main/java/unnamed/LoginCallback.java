/*
 * Receiver for the WeChat login flow: the raw SDK response first, then the login result and the
 * account-binding result.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

/**
 * 微信登录的回调
 */
public interface LoginCallback {
    void onResp(BaseResp resp);

    void onLoginResult(WxLoginResult result);

    void onBindResult(WxUserLoginResult result);
}
