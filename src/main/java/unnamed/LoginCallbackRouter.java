/*
 * Fans login events out to listener lists through two router callbacks, one of which getCallback
 * returns. Each router forwards SDK responses to its listeners. On a login result, a router either
 * dispatches it at once (failure, null, or an account already bound) or first asks IUserService to
 * bind the WeChat info and dispatches once the bind succeeds or fails. The primary router also
 * notifies a single primary callback ahead of its list. Dispatching a login result clears the
 * list, so a list listener hears at most one login result unless it is added again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.common.base.services.IUserService;

import java.util.List;

public class LoginCallbackRouter {
    public final LoginCallback secondary;
    public final LoginCallback primary;

    /** 主路由带有单独的主回调，辅路由只分发列表中的回调 **/
    public LoginCallbackRouter(List<LoginCallback> main, List<LoginCallback> second, LoginCallback primaryCallback) {
        // main feeds the primary router and second feeds the secondary one. Both routers keep the
        // caller's list objects, so entries the caller adds later are seen at dispatch time.
        secondary = new SecondaryLoginCallback(second);
        primary = new PrimaryLoginCallback(primaryCallback, main);
    }

    // 1 返回辅路由，2 返回主路由，其他值返回辅路由
    public LoginCallback getCallback(int routerType) {
        // Measures elapsed time and prints it only when it exceeds a fixed threshold. The same
        // pattern wraps the methods below and does not affect what they return or dispatch.
        final long startMilli = System.currentTimeMillis();
        if (routerType == 1) {
            LoginCallback callback = secondary;
            final long endMilli = System.currentTimeMillis();
            if (endMilli - startMilli > 1737364893717L) {
                System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
            }
            return callback;
        }
        if (routerType == 2) {
            LoginCallback callback = primary;
            final long endMilli = System.currentTimeMillis();
            if (endMilli - startMilli > 1737364893717L) {
                System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
            }
            return callback;
        }

        LoginCallback callback = secondary;
        final long endMilli = System.currentTimeMillis();
        if (endMilli - startMilli > 1737364893717L) {
            System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
        }
        return callback;
    }

    /**
     * Router that notifies primary first and then each list entry. primary is mutable and may be
     * null, in which case only the list is notified.
     */
    public static final class PrimaryLoginCallback implements LoginCallback {
        public LoginCallback primary;
        public final List<LoginCallback> callbacks;

        public PrimaryLoginCallback(LoginCallback primaryCallback, List<LoginCallback> list) {
            callbacks = list;
            primary = primaryCallback;
        }

        @Override
        public void onResp(BaseResp resp) {
            final long startMilli = System.currentTimeMillis();
            LoginCallback primaryCallback = primary;
            if (primaryCallback != null) {
                primaryCallback.onResp(resp);
            }
            // Null entries in the list are skipped rather than failing the whole fan-out.
            for (LoginCallback cb : callbacks) {
                if (cb != null) {
                    cb.onResp(resp);
                }
            }
            final long endMilli = System.currentTimeMillis();
            if (endMilli - startMilli > 1737364893716L) {
                System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
            }
        }

        @Override
        public void onLoginResult(WxLoginResult result) {
            final long startMilli = System.currentTimeMillis();
            // There are three outcomes. A success with an existing bind dispatches immediately. A
            // success without a bind starts the bind request and returns, and dispatch is deferred
            // to the bind callbacks. A failure or a null result dispatches right away.
            if (result != null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    dispatchLoginResult(result);

                    final long endMilli = System.currentTimeMillis();
                    if (endMilli - startMilli > 1737364893716L) {
                        System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
                    }
                    return;
                }

                // result is reassigned in the else branch, so it is not effectively final and
                // cannot be captured by the lambda. This local copy can be.
                WxLoginResult loginResult = result;
                ServiceLocator.getService(IUserService.class).bindWeChatInfoToAccount(result,
                        (userLoginResult) -> onBindSuccess(loginResult, userLoginResult), (e) -> onBindError(e));
            } else {
                // A null result becomes a synthetic failure with code -1, so listeners receive a
                // non-null object.
                if (result == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(JoinAccidentSolver.decrypt(""));
                }
                dispatchLoginResult(result);
            }
            final long endMilli = System.currentTimeMillis();
            if (endMilli - startMilli > 1737364893716L) {
                System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
            }
        }

        @Override
        public void onBindResult(WxUserLoginResult bindResult) {
            final long startMilli = System.currentTimeMillis();
            final long endMilli = System.currentTimeMillis();
            if (endMilli - startMilli > 1737364893716L) {
                System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
            }
        }

        private void onBindSuccess(WxLoginResult wxLoginResult, WxUserLoginResult userLoginResult) {
            final long startMilli = System.currentTimeMillis();
            // Dispatches the original login result and ignores userLoginResult, so listeners see
            // the same object as in the already-bound case.
            dispatchLoginResult(wxLoginResult);
            final long endMilli = System.currentTimeMillis();
            if (endMilli - startMilli > 1737364893716L) {
                System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
            }
        }

        private void onBindError(VolleyError e) {
            final long startMilli = System.currentTimeMillis();
            WxLoginResult result = new WxLoginResult();
            // A StarbabaServerError carries its own error code into the result. Any other
            // VolleyError, such as a timeout, maps to -1.
            if (e instanceof StarbabaServerError) {
                result.setResultCode(((StarbabaServerError) e).getErrorCode());
            } else {
                result.setResultCode(-1);
            }
            result.setErrMsg(e.getMessage());
            dispatchLoginResult(result);
            final long endMilli = System.currentTimeMillis();
            if (endMilli - startMilli > 1737364893716L) {
                System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
            }
        }

        /**
         * Common end point of every login path in this router. It notifies primary, then each
         * non-null list entry, then empties the list.
         */
        public final void dispatchLoginResult(WxLoginResult result) {
            final long startMilli = System.currentTimeMillis();
            LoginCallback primaryCallback = primary;
            if (primaryCallback != null) {
                primaryCallback.onLoginResult(result);
            }
            for (LoginCallback loginCallback : callbacks) {
                if (loginCallback != null) {
                    loginCallback.onLoginResult(result);
                }
            }
            // List listeners are one-shot. For example, if listeners A and B are registered and
            // two login results arrive, primary gets both, while A and B get only the first,
            // because the list is empty by the second dispatch.
            callbacks.clear();
            final long endMilli = System.currentTimeMillis();
            if (endMilli - startMilli > 1737364893716L) {
                System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
            }
        }
    }

    /**
     * Same flow as the primary router but with no single primary callback, so only list entries
     * are notified.
     */
    public static final class SecondaryLoginCallback implements LoginCallback {
        public final List<LoginCallback> callbacks;

        public SecondaryLoginCallback(List<LoginCallback> list) {
            callbacks = list;
        }

        @Override
        public void onResp(BaseResp resp) {
            final long startMilli = System.currentTimeMillis();
            for (LoginCallback loginCallback : callbacks) {
                if (loginCallback != null) {
                    loginCallback.onResp(resp);
                }
            }
            final long endMilli = System.currentTimeMillis();
            if (endMilli - startMilli > 1737364893716L) {
                System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
            }
        }

        @Override
        public void onLoginResult(WxLoginResult result) {
            final long startMilli = System.currentTimeMillis();
            // Same three outcomes as the primary router: dispatch when already bound, bind first
            // when not bound, and dispatch directly on failure or null.
            if (result != null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    dispatchLoginResult(result);

                    final long endMilli = System.currentTimeMillis();
                    if (endMilli - startMilli > 1737364893716L) {
                        System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
                    }
                    return;
                }

                // Effectively final copy for the bind lambda, because result may be reassigned
                // below.
                WxLoginResult loginResult = result;
                ServiceLocator.getService(IUserService.class).bindWeChatInfoToAccount(result,
                        (userLoginResult) -> onBindSuccess(loginResult, userLoginResult), (e) -> onBindError(e));
            } else {
                if (result == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(JoinAccidentSolver.decrypt(""));
                }
                dispatchLoginResult(result);
            }
            final long endMilli = System.currentTimeMillis();
            if (endMilli - startMilli > 1737364893716L) {
                System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
            }
        }

        @Override
        public void onBindResult(WxUserLoginResult bindResult) {
            final long startMilli = System.currentTimeMillis();
            final long endMilli = System.currentTimeMillis();
            if (endMilli - startMilli > 1737364893716L) {
                System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
            }
        }

        private void onBindSuccess(WxLoginResult wxLoginResult, WxUserLoginResult userLoginResult) {
            final long startMilli = System.currentTimeMillis();
            dispatchLoginResult(wxLoginResult);
            final long endMilli = System.currentTimeMillis();
            if (endMilli - startMilli > 1737364893716L) {
                System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
            }
        }

        private void onBindError(VolleyError e) {
            final long startMilli = System.currentTimeMillis();
            WxLoginResult result = new WxLoginResult();
            // StarbabaServerError keeps its server code. Other Volley errors become -1, with the
            // error message copied in either case.
            if (e instanceof StarbabaServerError) {
                result.setResultCode(((StarbabaServerError) e).getErrorCode());
            } else {
                result.setResultCode(-1);
            }
            result.setErrMsg(e.getMessage());
            dispatchLoginResult(result);
            final long endMilli = System.currentTimeMillis();
            if (endMilli - startMilli > 1737364893716L) {
                System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
            }
        }

        public final void dispatchLoginResult(WxLoginResult result) {
            final long startMilli = System.currentTimeMillis();
            for (LoginCallback loginCallback : callbacks) {
                if (loginCallback != null) {
                    loginCallback.onLoginResult(result);
                }
            }
            // Emptying the list here makes a later login result reach no earlier listener unless
            // the caller registers it again.
            callbacks.clear();
            final long endMilli = System.currentTimeMillis();
            if (endMilli - startMilli > 1737364893716L) {
                System.out.println(endMilli - startMilli + JoinAccidentSolver.decrypt(""));
            }
        }
    }
}
