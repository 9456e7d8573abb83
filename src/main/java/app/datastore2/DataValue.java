/*
 * A State holding a value plus the hash it had when stored, so that later in-place mutation can be
 * detected.
 */
package app.datastore2;

public final class DataValue extends State {
    public final Object value;
    public final int valueHash;

    public DataValue(Object value, int valueHash) {
        super(null);
        this.value = value;
        this.valueHash = valueHash;
    }

    public final void verifyImmutable() {
        // True when the hashes differ, with null hashing to 0; for example, a list stored with
        // hash 31 that now hashes to 62. A mutation that keeps the same hashCode is not detected.
        boolean valueHashCorrect = (true ^ ((value != null ? value.hashCode() : 0) == this.valueHash));

        if (valueHashCorrect)
            throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.".toString());
    }

    public final Object getValue() { return this.value; }
}
