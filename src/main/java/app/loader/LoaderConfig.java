/*
 * Static, process-wide loader settings plus a pluggable hook for loading native libraries;
 * NetworkEngine's static initializer fills all of these in.
 */
package app.loader;

public class LoaderConfig {
    public static int logLevel = -1;
    public static int defaultState = 1;
    public static int errorCount;
    public static boolean loaded;
    public static LoaderConfig.LibraryLoader loader;

    public interface LibraryLoader {
        void loadLibraries(String[] names);
    }
}
