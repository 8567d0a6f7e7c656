/*
 * Maps route-calculation error codes to fixed description strings, used by
 * PathManager.onRouteFailure.
 */
package unnamed;

/**
 * 算路错误码的说明
 */
public final class RouteErrorInfo {
    private RouteErrorInfo() {
    }

    public static String getErrorDescription(int code) {
        switch (code) {
            case 3:
                return "\u8d77\u70b9\u9519\u8bef";
            case 6:
                return "\u7ec8\u70b9\u9519\u8bef";
            case 19:
                return "\u5f15\u64ce\u8fd4\u56de\u5931\u8d25";
            // Any code other than 3, 6 or 19, including 0 and negatives, gets this default text.
            default:
                return "\u672a\u77e5\u9519\u8bef";
        }
    }
}
