package unnamed;

/**
 * 可替换的线程唤醒方式；这里没有替换（返回 null），由 LockSupport 唤醒
 */
public final class ParkerProvider {
    private ParkerProvider() {
    }

    public static ThreadParker getParker() {
        return null;
    }
}
