/*
 * Checks and formats text typed into form fields. formatExpiryDate reshapes a partly typed MM/YY
 * date after each edit. The other methods accept account numbers, area codes and user IDs by
 * length range plus a character pattern from PatternCheckKt.
 */
package app.util;

import app.text.PatternCheckKt;

import util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class InputValidator {
   // Adds or removes the "/" between month and year while an expiry date is typed
   public static final String formatExpiryDate(String $this$formatExpiryDate) {
      StringBuffer fromStringBuffer = new StringBuffer($this$formatExpiryDate);
      int length = $this$formatExpiryDate.length();
      // A first digit above 1 cannot start a month, so it is dropped: "3" becomes "", while "1"
      // stays.
      if (length == 1) {
         if (ViewUtils.toIntOrDefault($this$formatExpiryDate, 0) > 1) {
            fromStringBuffer.deleteCharAt(0);
         }
      } else if (length == 3) {
         String separator = $this$formatExpiryDate.substring(2, 3);
         if (Intrinsics.areEqual(separator, "/")) {
            fromStringBuffer.deleteCharAt(2);
         } else {
            fromStringBuffer.insert(2, "/");
         }
      } else {
         if (fromStringBuffer.length() >= 2) {
            String month = fromStringBuffer.substring(0, 2);
            int monthValue = ViewUtils.toIntOrDefault(month, 0);
            // A month reading 0, including toIntOrDefault's fallback, or above 12 is deleted. For
            // example, "1305" loses "13" and becomes "05", too short for a separator.
            if (monthValue == 0 || monthValue > 12) {
               fromStringBuffer.delete(0, 2);
            }
         }

         if (fromStringBuffer.length() >= 3 && !StringsKt.contains(fromStringBuffer, "/", false)) {
            fromStringBuffer.insert(2, "/");
         }
      }

      return fromStringBuffer.toString();
   }

   public static final boolean isValidAccount(String account) {
      int length = account.length();
      // Accepts 9 to 16 characters, all of them digits.
      return 9 <= length && length < 17 && PatternCheckKt.isDigits(account);
   }

   public static final boolean isValidAreaCode(String area1, String area2) {
      int length1 = area1.length();
      // Each part must be 2 to 4 characters and the pair 4 to 7 combined, so two 4-character parts
      // (8) fail although each fits alone.
      if (2 <= length1 && length1 < 5) {
         int length2 = area2.length();
         if (2 <= length2 && length2 < 5) {
            int total = area1.length() + area2.length();
            if (4 <= total && total < 8 && PatternCheckKt.isUpperAlnumMixed(area1 + area2)) {
               return true;
            }
         }
      }

      return false;
   }

   public static final boolean isValidUserId(String userId) {
      int length = userId.length();
      // Accepts 8 to 12 characters matching isUpperAlnum.
      return 8 <= length && length < 13 && PatternCheckKt.isUpperAlnum(userId);
   }
}
