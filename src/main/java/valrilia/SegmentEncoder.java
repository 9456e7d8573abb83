/*
 * Packs a list of SegmentPair values into a BitWriter as consecutive 12-bit fields. The output
 * starts with the first pair's tail, then takes each later pair's head and, when present, its
 * tail, in list order, with the writer sized from the pair count.
 */
package valrilia;

import bits.BitWriter;

import java.util.List;

public abstract class SegmentEncoder {

    // Writes the 12-bit values most significant bit first; the first pair contributes only its tail.
    public static BitWriter encode(List<SegmentPair> codes) {
        int size = codes.size();
        // Example: three pairs whose last has no tail give (3 << 1) - 1 - 1 = 4 fields, 48 bits;
        // with a tail on the last pair it is 5 fields, 60 bits. An empty list throws here on
        // get(-1).
        boolean canOmitLastMarker = codes.get(size - 1).getTail() == null;
        int totalSegs = (size << 1) - 1 - (canOmitLastMarker ? 1 : 0);
        int bitSize = totalSegs * 12;
        BitWriter writer = new BitWriter(bitSize);

        int gi = 0;
        // The first pair must have a non-null tail, and its head is never read.
        int firstHeadVal = codes.get(0).getTail().getBits();// first Tail at first element is the first Head
        int base = 11;

        for (int i = base; i >= 0; i--) {
            // Bit i of the value lands at position gi + (11 - i), e.g. value 5 sets offsets 9 and
            // 11; bits above 11 are not written.
            if ((firstHeadVal & (1 << i)) != 0) {
                writer.setBit(gi);
            }
            gi++;
        }

        for (int j = 1; j < codes.size(); j++) {

            SegmentPair code = codes.get(j);
            int hi = code.getHead().getBits();

            for (int i = base; i >= 0; i--) {
                if ((hi & (1 << i)) != 0) {
                    writer.setBit(gi);
                }
                gi++;
            }

            // A missing tail writes nothing and gi does not advance.
            if (code.getTail() != null) {
                int ti = code.getTail().getBits();
                for (int i = base; i >= 0; i--) {
                    if ((ti & (1 << i)) != 0) {
                        writer.setBit(gi);
                    }
                    gi++;
                }
            }
        }

        return writer;
    }

}
