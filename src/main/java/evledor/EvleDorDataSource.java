package evledor;

/**
 * Source of living-pay data. Each method takes the caller's continuation and returns whatever the
 * await call produces.
 */
public interface EvleDorDataSource {
    Object getFunctionSwitches(sa0.d_2 continuation);

    Object getParkingFeeItems(sa0.d_2 continuation);
}
