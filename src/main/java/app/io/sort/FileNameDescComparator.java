/*
 * Raw Comparator of File objects for sorting in descending name order; its shared INSTANCE holds
 * no state.
 */
package app.io.sort;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

// orders files by name, newest (highest) name first
public final class FileNameDescComparator implements Comparator {

    public static final FileNameDescComparator INSTANCE = new FileNameDescComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        File firstFile = (File) o1;
        File secondFile = (File) o2;
        Charset charset = FileNaming.charset;
        // The arguments are swapped, so String.compareTo's case-sensitive UTF-16 order is
        // reversed: names b and a sort with b first. Arguments that are not File objects fail the
        // casts above.
        return secondFile.getName().compareTo(firstFile.getName());
    }
}
