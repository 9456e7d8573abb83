/*
 * Holds the single, possibly null url navigation argument for MomoPageFragment. The companion's
 * parseBundle reads it from a Bundle, and fromBundle delegates to it. Equality, hashing and
 * toString depend only on url.
 */
package com.dorviria.mobile.shoppingv2.android.modules.momocard;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class MomoPageFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public final String url;

    public final String getUrl() {
      return this.url;
   }

    public MomoPageFragmentArgs(String url) {
      super();
      this.url = url;
   }

    public static final MomoPageFragmentArgs fromBundle(Bundle bundle) {
      return Companion.parseBundle(bundle);
   }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MomoPageFragmentArgs)) {
         return false;
      } else {
         MomoPageFragmentArgs args = (MomoPageFragmentArgs)other;
         return Intrinsics.areEqual(this.url, args.url);
      }
   }

    @Override
    public int hashCode() {
      // A null url hashes to 0, matching the null handling in equals.
      return this.url == null ? 0 : this.url.hashCode();
   }

    @Override
    public String toString() {
      return "MomoPageFragmentArgs(url=" + this.url + ")";
   }

    public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

        /**
         * Rejects a null bundle. A missing "url" key gives null, and the class loader is set
         * before the read.
         */
        public final MomoPageFragmentArgs parseBundle(Bundle bundle) {
         Intrinsics.checkNotNullParameter(bundle, "bundle");
         bundle.setClassLoader(MomoPageFragmentArgs.class.getClassLoader());
         String url = bundle.containsKey("url") ? bundle.getString("url") : null;
          return new MomoPageFragmentArgs(url);
      }

      public Companion() {
      }
   }
}
