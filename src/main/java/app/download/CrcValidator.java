/*
 * Checks an extracted file by comparing its CRC32 with a value fixed at construction, and throws
 * ZipException on a mismatch so the extractor rejects the file.
 */
package app.download;

import hash.HashFunctions;
import app.ui.theme.Checksums;
import java.io.File;
import java.util.zip.ZipException;
import zip.ZipExtractor.Validator;

public final class CrcValidator implements Validator {

    public final long expectedCrc;

    public CrcValidator(long expectedCrc) {
        this.expectedCrc = expectedCrc;
    }

    @Override public void validate(File couldBeInvalid) throws ZipException {
        // Reject the file if its CRC32 does not match the expected value.
        if (crc(couldBeInvalid) != (int) expectedCrc) {
            throw new ZipException("CRC mismatch. The disk is bad.");
        }
    }

    private int crc(File file) {
        return Checksums.hash(file, HashFunctions.crc32()).asInt();
    }
}
