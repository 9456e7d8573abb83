/*
 * Holds the url and data navigation arguments for GalsaroPageFragment, and either one may be null.
 * The companion's parseBundle reads them from a Bundle, and fromBundle delegates to it. Equality,
 * hashing and toString all cover both fields.
 */
package com.dorviria.mobile.shoppingv2.android.modules.momocard;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class GalsaroPageFragmentArgs implements NavArgs {
    /**
     * A single shared companion instance through which all parsing happens.
     */
    public static final GalsaroPageFragmentArgs.Companion Companion = new GalsaroPageFragmentArgs.Companion((DefaultConstructorMarker)null);
    public final String url;
    public final String data;

    public final String getUrl() {
      return this.url;
   }

    public final String getData() {
      return this.data;
   }

    public GalsaroPageFragmentArgs( String url,  String data) {
      super();
      this.url = url;
      this.data = data;
   }

    public static final GalsaroPageFragmentArgs fromBundle( Bundle bundle) {
      return Companion.parseBundle(bundle);
   }

    @Override
    public boolean equals( Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GalsaroPageFragmentArgs)) {
         return false;
      } else {
         GalsaroPageFragmentArgs args = (GalsaroPageFragmentArgs)other;
         if (!Intrinsics.areEqual(this.url, args.url)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.data, args.data);
         }
      }
   }

    @Override
    public int hashCode() {
      // A null field counts as 0. For example, url null and data "x" give 0 * 31 + "x".hashCode(),
      // which is 120.
      int result = this.url == null ? 0 : this.url.hashCode();
      result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
      return result;
   }

    @Override
    public String toString() {
      return "GalsaroPageFragmentArgs(url=" + this.url + ", data=" + this.data + ")";
   }

    public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

        /**
         * Rejects a null bundle. A missing key gives null instead of failing, and getString also
         * returns null when the stored value is not a String.
         */
        public final GalsaroPageFragmentArgs parseBundle( Bundle bundle) {
         Intrinsics.checkNotNullParameter(bundle, "bundle");
         // Sets the class loader before any value is read, so unparcelling uses this app's
         // classes.
         bundle.setClassLoader(GalsaroPageFragmentArgs.class.getClassLoader());
         String url = bundle.containsKey("url") ? bundle.getString("url") : null;
         String data = bundle.containsKey("data") ? bundle.getString("data") : null;
          return new GalsaroPageFragmentArgs(url, data);
      }

      public Companion() {
      }
   }
}
