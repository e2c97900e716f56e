package app.audio.engine;

public final class ServiceUtils {
    /**
     * Always false, so EmptyVideoService.isInChannel never reports ready.
     */
    public static boolean isServiceActive(BaseService service) {
        return false;
    }
}
