package unnamed;

/**
 * 可替换的线程唤醒方式；未设置时由 LockSupport 唤醒
 */
public final class ParkerProvider {
    private static ThreadParker parker;

    private ParkerProvider() {
    }

    public static ThreadParker getParker() {
        return parker;
    }

    public static void setParker(ThreadParker threadParker) {
        parker = threadParker;
    }
}
