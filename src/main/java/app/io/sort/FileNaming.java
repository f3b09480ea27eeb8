/*
 * A holder of two constants that cannot be instantiated; the file-name comparators all read them,
 * so they decode names and cut prefixes the same way.
 */
package app.io.sort;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Settings shared by the file-name comparators: the charset file names are read in, and how many
 * leading characters FilePrefixComparator compares.
 */
public final class FileNaming {
    public static final Charset charset = StandardCharsets.UTF_8;
    public static final int prefixLength = 3;

    private FileNaming() {
    }
}
