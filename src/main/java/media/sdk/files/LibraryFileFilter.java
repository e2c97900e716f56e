package media.sdk.files;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the plain files of a directory (not its sub-directories).
 */
public class LibraryFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        // false both for directories and for paths that do not exist.
        return file.isFile();
    }
}
