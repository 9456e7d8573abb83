/*
 * Decodes a symbol as follows: xi.a_2 reads the codewords from the bit matrix, the first 20 (10
 * data, 10 check) are error-corrected, and the low four bits of the first codeword pick the mode.
 * The secondary message, starting at index 20, is then corrected as two interleaved halves (even
 * and odd positions), with sizes set by the mode. The data codewords are packed without the
 * primary check codewords and passed with the mode to xi.b_2.a.
 */
package codec.maxicode;

import java.util.Map;

public final class MaxiCodeDecoder {
    public final ri.c_2 reedSolomonDecoder = new ri.c_2(ri.a_2.o);

    // The primary message is corrected first; its mode decides the layout of the secondary message.
    public pi.e_2 decode(pi.b_2 bitMatrix, Map map) throws com.google.zxing.ChecksumException, com.google.zxing.FormatException {
        byte[] dataBytes;
        byte[] codewords = new xi.a_2(bitMatrix).a();
        correctErrors(codewords, 0, 10, 10, 0);
        // Low four bits of the first codeword; for example, a first codeword of 0x24 gives mode 4.
        int mode = codewords[0] & 15;
        if (mode == 2 || mode == 3 || mode == 4) {
            // Modes 2 to 4 use 84 data and 40 check codewords in the secondary message, corrected
            // as two halves of 62.
            correctErrors(codewords, 20, 84, 40, 1);
            correctErrors(codewords, 20, 84, 40, 2);
            // 94 = 10 primary data codewords + 84 secondary data codewords.
            dataBytes = new byte[94];
        } else {
            // Modes 0, 1 and 6 to 15 are rejected here.
            if (mode != 5) {
                throw com.google.zxing.FormatException.getFormatInstance();
            }
            correctErrors(codewords, 20, 68, 56, 1);
            correctErrors(codewords, 20, 68, 56, 2);
            // 78 = 10 primary data + 68 secondary data; 68 + 56 = 124, the same span as modes 2 to
            // 4.
            dataBytes = new byte[78];
        }
        java.lang.System.arraycopy(codewords, 0, dataBytes, 0, 10);
        // Skips indexes 10 to 19, the primary check codewords, so the secondary data follows the
        // primary data directly.
        java.lang.System.arraycopy(codewords, 20, dataBytes, 10, dataBytes.length - 10);
        return xi.b_2.a(dataBytes, mode);
    }

    // Mode 0 corrects all codewords; modes 1 and 2 correct only the even- or odd-indexed ones.
    public final void correctErrors(byte[] codewordBytes, int start, int dataCodewords, int ecCodewords, int mode) throws com.google.zxing.ChecksumException {
        int codewordCount = dataCodewords + ecCodewords;
        int divisor = mode == 0 ? 1 : 2;
        // For example, 84 + 40 = 124 codewords split into two arrays of 62.
        int[] codewordsInts = new int[codewordCount / divisor];
        for (int i = 0; i < codewordCount; i++) {
            // Mode 1 takes even i and mode 2 takes odd i; i is relative to start, so each half
            // lands densely at i / 2.
            if (mode == 0 || i % 2 == mode - 1) {
                codewordsInts[i / divisor] = codewordBytes[i + start] & 0xff;
            }
        }
        try {
            // Each half carries half the check codewords (for example 40 / 2 = 20), and the array
            // is corrected in place.
            this.reedSolomonDecoder.a(codewordsInts, ecCodewords / divisor);
            for (int i = 0; i < dataCodewords; i++) {
                if (mode == 0 || i % 2 == mode - 1) {
                    // Only data positions are copied back; the check codewords in the input keep
                    // their read values.
                    codewordBytes[i + start] = (byte) codewordsInts[i / divisor];
                }
            }
        } catch (com.google.zxing.common.reedsolomon.ReedSolomonException e) {
            // A block too damaged to correct surfaces as the library's ChecksumException.
            throw com.google.zxing.ChecksumException.getChecksumInstance();
        }
    }
}
