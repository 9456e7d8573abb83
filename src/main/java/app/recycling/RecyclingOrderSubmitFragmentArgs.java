/*
 * Navigation arguments wrapping one required, non-null OrderSubmitResult. The static fromBundle
 * hands the bundle to the Companion, which validates the key and the value before constructing.
 * equals, hashCode and toString are all derived from the one wrapped result.
 */
package app.recycling;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitResult;

import java.io.Serializable;

import androidx.navigation.NavArgs;

public final class RecyclingOrderSubmitFragmentArgs implements NavArgs
{
    public final OrderSubmitResult orderSubmitResult;
    public static final Companion Companion;
    public static final int STABLE_FLAG;
    
    public RecyclingOrderSubmitFragmentArgs(final OrderSubmitResult orderSubmitResult) {
        // Rejects null up front, so every instance holds a result and hashCode never dereferences
        // null.
        Intrinsics.checkNotNullParameter(orderSubmitResult, "orderSubmitResult");
        final OrderSubmitResult orderSubmitResult2 = orderSubmitResult;
        this.orderSubmitResult = orderSubmitResult2;
    }
    
    public static final RecyclingOrderSubmitFragmentArgs fromBundle(final Bundle bundle) {
        return Companion.createFromBundle(bundle);
    }
    
    public final OrderSubmitResult getOrderSubmitResult() {
        return this.orderSubmitResult;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Equal when the other object is the same args type and its result is equal by equals.
        return this == o || (o instanceof RecyclingOrderSubmitFragmentArgs && Intrinsics.areEqual(this.orderSubmitResult, ((RecyclingOrderSubmitFragmentArgs)o).orderSubmitResult));
    }
    
    @Override
    public int hashCode() {
        return this.orderSubmitResult.hashCode();
    }
    
    @Override
    public String toString() {
        return "RecyclingOrderSubmitFragmentArgs(orderSubmitResult=" + this.orderSubmitResult + ')';
    }
    
    static {
        Companion = new Companion(null);
        STABLE_FLAG = 8;
    }
    
    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
            // Ignores the marker and delegates to the no-argument constructor.
            this();
        }
        
        public Companion() {
        }
        
        public final RecyclingOrderSubmitFragmentArgs createFromBundle(final Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader must be set before the value is read, or the bundle cannot rebuild
            // the stored parcelable as this app's type.
            bundle.setClassLoader(RecyclingOrderSubmitFragmentArgs.class.getClassLoader());
            // Absence of the key is reported separately from a null value, and both are reported
            // as IllegalArgumentException.
            if (!bundle.containsKey("orderSubmitResult")) {
                throw new IllegalArgumentException("Required argument \"orderSubmitResult\" is missing and does not have an android:defaultValue");
            }
            // Ensures the stored value is Parcelable or Serializable before it is cast out of the
            // bundle.
            if (!Parcelable.class.isAssignableFrom(OrderSubmitResult.class) && !Serializable.class.isAssignableFrom(OrderSubmitResult.class)) {
                throw new UnsupportedOperationException(OrderSubmitResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Reads the raw value, then casts it; an entry stored with the same key but another
            // type makes this cast throw.
            final OrderSubmitResult orderSubmitResult = (OrderSubmitResult)bundle.get("orderSubmitResult");
            if (orderSubmitResult != null) {
                return new RecyclingOrderSubmitFragmentArgs(orderSubmitResult);
            }
            throw new IllegalArgumentException("Argument \"orderSubmitResult\" is marked as non-null but was passed a null value.");
        }
    }
}
