/*
 * Validator that hashes a written file with CRC-32 and throws ZipException when the hash differs
 * from the expected CRC.
 */
package app.zip;

import com.google.common.hash.Hashing;
import com.google.common.io.Files;
import app.io.ValidatedFileOutputStream;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

public final class CrcVerifier implements ValidatedFileOutputStream.Validator {
  public final long expectedCrc;

  public CrcVerifier(final long expectedCrc) {
    this.expectedCrc = expectedCrc;
  }

  @Override
  public void validate(final File file) throws IOException {
    final int actualCrc = Files.hash(file, Hashing.crc32()).asInt();
    // Both sides are compared as 32-bit ints, so an expected value such as 4294967295 still equals
    // the int -1 that asInt produces.
    if (actualCrc != (int) expectedCrc) {
      throw new ZipException("CRC mismatch. The disk is bad.");
    }
  }
}
