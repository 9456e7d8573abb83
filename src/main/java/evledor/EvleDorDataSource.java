/*
 * Declares two fetches that deliver their results through a Kotlin Continuation.
 */
package evledor;

public interface EvleDorDataSource {
    Object getFunctionSwitches(kotlin.coroutines.Continuation continuation);

    Object getParkingFeeItems(kotlin.coroutines.Continuation continuation);
}
