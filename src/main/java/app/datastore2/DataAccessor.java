package app.datastore2;

/**
 * Each method takes a continuation as its last argument and returns its result as Object.
 */
public interface DataAccessor {
    Object readData(sa0.d_2 continuation);

    Object writeData(Object obj, sa0.d_2 continuation);

    Object commitData(Object obj, sa0.d_2 continuation);
}
