/*
 * Plain public static fields with no locking; tabConfigValue starts at 0.
 */
package unnamed;

/**
 * 主界面页签的全局状态
 */
public final class TabGlobals {
    public static boolean isAdTabSelected;
    public static boolean isFuLiTabSelected;
    public static Integer tabConfigValue = 0;

    private TabGlobals() {
    }
}
