package app.logging;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files from the oldest to the newest modification time, by name when the times are equal.
 */
public class FileComparator implements Comparator<File> {
    @Override
    public int compare(File a, File b) {
        int c = Long.compare(a.lastModified(), b.lastModified());
        // Comparing names breaks ties, so files with equal times still sort in one fixed order.
        return c != 0 ? c : a.getName().compareTo(b.getName());
    }
}
