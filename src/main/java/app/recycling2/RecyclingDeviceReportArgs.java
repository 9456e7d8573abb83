/*
 * Navigation argument holder for a single required, non-null reportUrl string. fromBundle
 * delegates to the static Factory, which reads the value from a Bundle. It throws
 * IllegalArgumentException when the key is absent or maps to null. equals and hashCode depend only
 * on reportUrl.
 */
package app.recycling2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclingDeviceReportArgs implements NavArgs {
   /**
    * Built through the marker constructor, which only forwards to the no-arg one.
    */
   public static final Factory factory = new Factory(null);
   public final String reportUrl;

   public RecyclingDeviceReportArgs(String reportUrl) {
      Intrinsics.checkNotNullParameter(reportUrl, "reportUrl");
      this.reportUrl = reportUrl;
   }

   public static final RecyclingDeviceReportArgs fromBundle(Bundle bundle) {
      return factory.fromBundle(bundle);
   }

   public final String getReportUrl() {
      return this.reportUrl;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof RecyclingDeviceReportArgs)) return false;
      else {
         RecyclingDeviceReportArgs otherArgs = (RecyclingDeviceReportArgs)other;
         return Intrinsics.areEqual(this.reportUrl, otherArgs.reportUrl);
      }
   }

   @Override
   public int hashCode() {
      // reportUrl is checked non-null in the constructor, so this call never meets null.
      return this.reportUrl.hashCode();
   }

   @Override
   public String toString() {
      return "RecyclingDeviceReportFragmentArgs(reportUrl=" + this.reportUrl + ")";
   }

   public static final class Factory {
      public Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public final RecyclingDeviceReportArgs fromBundle(Bundle bundle) {
         Intrinsics.checkNotNullParameter(bundle, "bundle");
         // The class loader is set before any read, so the bundle unparcels its contents with this
         // class's loader.
         bundle.setClassLoader(RecyclingDeviceReportArgs.class.getClassLoader());
         if (!bundle.containsKey("reportUrl")) {
            throw new IllegalArgumentException("Required argument \"reportUrl\" is missing and does not have an android:defaultValue");
         } else {
            String reportUrl = bundle.getString("reportUrl");
            // A key that is present but holds null gets its own message, separate from the
            // missing-key case.
            if (reportUrl == null) {
               throw new IllegalArgumentException("Argument \"reportUrl\" is marked as non-null but was passed a null value.");
            } else {
               return new RecyclingDeviceReportArgs(reportUrl);
            }
         }
      }
   }
}
