/*
 * Navigation arguments for the SMS step, carrying a single required, non-null OrderSubmitParam.
 * Construction goes through the Companion's createFromBundle, which checks the key, type and
 * nullness first. Identity and hashing use only that parameter.
 */
package app.recycling;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitParam;

import java.io.Serializable;

import androidx.navigation.NavArgs;

public final class RecyclingSmsFragmentArgs implements NavArgs
{
    public final OrderSubmitParam orderSubmitParam;
    public static final Companion Companion;
    public static final int STABLE_FLAG;
    
    public RecyclingSmsFragmentArgs(final OrderSubmitParam orderSubmitParam) {
        // Throws on null, so the field is always set and hashCode can call it directly.
        Intrinsics.checkNotNullParameter(orderSubmitParam, "orderSubmitParam");
        this.orderSubmitParam = orderSubmitParam;
    }
    
    public static final RecyclingSmsFragmentArgs fromBundle(final Bundle bundle) {
        return Companion.createFromBundle(bundle);
    }
    
    public final OrderSubmitParam getOrderSubmitParam() {
        return this.orderSubmitParam;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Uses null-safe equality on the wrapped param, so args built from equal params compare
        // equal.
        return this == o || (o instanceof RecyclingSmsFragmentArgs && Intrinsics.areEqual(this.orderSubmitParam, ((RecyclingSmsFragmentArgs)o).orderSubmitParam));
    }
    
    @Override
    public int hashCode() {
        return this.orderSubmitParam.hashCode();
    }
    
    @Override
    public String toString() {
        return "RecyclingSmsFragmentArgs(orderSubmitParam=" + this.orderSubmitParam + ')';
    }
    
    static {
        Companion = new Companion(null);
        STABLE_FLAG = 8;
    }
    
    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
            // The marker argument is unused; it forwards to the plain constructor.
            this();
        }
        
        public Companion() {
        }
        
        public final RecyclingSmsFragmentArgs createFromBundle(final Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Assigning the class loader first lets the bundle rebuild the stored parcelable with
            // this app's classes.
            bundle.setClassLoader(RecyclingSmsFragmentArgs.class.getClassLoader());
            // The missing-key case and the null-value case below throw IllegalArgumentException
            // with different messages.
            if (!bundle.containsKey("orderSubmitParam")) {
                throw new IllegalArgumentException("Required argument \"orderSubmitParam\" is missing and does not have an android:defaultValue");
            }
            // Checks that the param type can live in a Bundle before casting the stored value to
            // it.
            if (!Parcelable.class.isAssignableFrom(OrderSubmitParam.class) && !Serializable.class.isAssignableFrom(OrderSubmitParam.class)) {
                throw new UnsupportedOperationException(OrderSubmitParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            final OrderSubmitParam orderSubmitParam = (OrderSubmitParam)bundle.get("orderSubmitParam");
            if (orderSubmitParam != null) {
                return new RecyclingSmsFragmentArgs(orderSubmitParam);
            }
            throw new IllegalArgumentException("Argument \"orderSubmitParam\" is marked as non-null but was passed a null value.");
        }
    }
}
