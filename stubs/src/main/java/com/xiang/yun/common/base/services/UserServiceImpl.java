// Stand-in for the sign-in service's implementation of IUserService (a sign-in service that can't be had here): a
// successful login is bound to an account at once; any other is refused with a server error.
package com.xiang.yun.common.base.services;

import android.content.Context;

import com.android.volley.Response;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.net.StarbabaServerError;

public class UserServiceImpl implements IUserService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void bindWeChatInfoToAccount(WxLoginResult result, Response.Listener<WxUserLoginResult> listener,
                                        Response.ErrorListener errorListener) {
        if (result.isSuccess()) {
            listener.onResponse(new WxUserLoginResult(result));
        } else {
            errorListener.onErrorResponse(new StarbabaServerError(result.getResultCode(), "login not successful"));
        }
    }
}
