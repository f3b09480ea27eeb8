/*
 * Raw Comparator of File objects that orders them ascending by only the first
 * FileNaming.prefixLength characters of each name.
 */
package app.io.sort;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

// consider just first few letters
public final class FilePrefixComparator implements Comparator {

    public static final FilePrefixComparator INSTANCE = new FilePrefixComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        File firstFile = (File) o1;
        File secondFile = (File) o2;
        Charset charset = FileNaming.charset;
        String name = firstFile.getName();
        int prefixLength = FileNaming.prefixLength;
        // Names that share the prefix compare equal; for example, with length 3, abc1 and abc2
        // give 0. A name shorter than the length makes substring throw
        // StringIndexOutOfBoundsException.
        return name
                .substring(0, prefixLength)
                .compareTo(secondFile.getName()
                        .substring(0, prefixLength));
    }

}
