/*
 * Formats a millisecond duration as a sign followed by day, hour, minute, second and millisecond
 * parts, optionally left-padded with spaces; for example, 3905250 becomes +1h5m5s250ms.
 * formatDuration writes into the static buffer and returns the length. printPaddedDuration holds
 * LOCK while it formats and copies the buffer out. digitWidth predicts the width of each part so
 * that the padding can be written first, and appendUnit then writes the parts.
 */
package app.util2;

import java.io.PrintWriter;

/** {@link DurationFormatter} prints user friendly time durations. */
public abstract class DurationFormatter {
  public static final Object LOCK = new Object();
  /**
   * Shared scratch array for formatDuration. It is replaced by a larger array when a padding width
   * exceeds its length, and printPaddedDuration reads it only while holding LOCK.
   */
  public static char[] buffer = new char[24];

  /** Returns the printed width of a value plus its unit suffix. */
  public static int digitWidth(final int numDigits, final int digitWidth, final boolean always, final int maxDigits) {
    // A value needs 0 digits when it is zero and not forced, and otherwise 1, 2 or 3 by its size.
    // When always is set, the count is at least maxDigits. The unit width is then added. For
    // example, 5 with always set and maxDigits 2 gives 2 + digitWidth.
    if (numDigits <= 99 && (!always || maxDigits < 3)) {
      return numDigits <= 9 && (!always || maxDigits < 2) ? !always && numDigits <= 0 ? 0 : 1 + digitWidth : 2 + digitWidth;
    }
    return 3 + digitWidth;
  }

  /** Prints the time from {@code now} to {@code timeout} in milliseconds, or "--" if timeout is 0. */
  public static void printElapsed(final long timeout, final long now, final PrintWriter pw) {
    if (timeout == 0) {
      pw.print("--");
    } else {        
      printPaddedDuration(timeout - now, pw, 0);
    }
  }

  /** Prints a duration in milliseconds. */
  public static void printDuration(final long duration, final PrintWriter pw) {
    printPaddedDuration(duration, pw, 0);
  }

  /** Prints a duration in milliseconds, padded to {@code amount} chars. */
  public static void printPaddedDuration(final long duration, final PrintWriter pw, final int amount) {
    synchronized (LOCK) {
      final int length = formatDuration(duration, amount);
      pw.print(new String(buffer, 0, length));
    }
  }

  /** Formats a duration in milliseconds into the shared buffer and returns its length. */
  public static int formatDuration(final long duration, final int amount) {
    int millis, seconds, minutes, hours, days;
    if (buffer.length < amount) {
      buffer = new char[amount];
    }
    // This local copy is taken after any growth above, so it refers to the array actually in use.
    final char[] buffer = DurationFormatter.buffer;
    // Zero prints as a bare '0' with no sign or unit, right-aligned: amount 4 gives three spaces
    // and then '0'.
    if (duration == 0) {
      int pos = 0;
      int pad = amount - 1;
      while (pad > 0) {
        buffer[pos] = ' ';
        pos++;
        pad--;
      }
      buffer[pos] = '0';
      pos++;
      return pos;
    } else {
      int pos = 0;
      char sign;
      long time;
      if (duration > 0) {
        time = duration;
        sign = '+';
      } else {
        time = -duration;
        sign = '-';
      }
      int tmp = (int) (time % 1000);
      millis = tmp;
      tmp = (int) Math.floor(time / 1000);
      seconds = tmp;
      // A larger unit is taken out only when seconds strictly exceed its size, and the remainder
      // carries down to the next unit.
      if (seconds > 60 * 60 * 24) {
        days = seconds / (60 * 60 * 24);
        seconds -= days * (60 * 60 * 24);
      } else {
        days = 0;
      }
      if (seconds > 60 * 60) {
        hours = seconds / (60 * 60);
        seconds -= hours * (60 * 60);
      } else {
        hours = 0;
      }
      if (seconds > 60) {
        minutes = seconds / 60;
        seconds -= minutes * 60;
      } else {
        minutes = 0;
      }
      // The output width is measured first, with the +1 counting the sign, and leading spaces are
      // written until it reaches amount. Output that is already wider gets no padding.
      if (amount != 0) {
        int start = 0;
        start = digitWidth(days, 2 - 1, false, 0);
        start += digitWidth(hours, 2 - 1, start > 0, 2);
        start += digitWidth(minutes, 2 - 1, start > 0, 2);
        start += digitWidth(seconds, 2 - 1, start > 0, 2);
        start += digitWidth(millis, 2, true, start > 0 ? 3 : 0) + 1;
        while (start < amount) {
          buffer[pos] = ' ';
          pos++;
          start++;
        }
      }
      buffer[pos] = sign;
      pos++;
      final int beginIndex = pos;
      // When the output is padded, each unit after the first one written is zero-filled to two
      // digits, or three for milliseconds.
      boolean printed = amount != 0;
      pos = appendUnit(buffer, days, 'd', pos, false, 0);
      pos = appendUnit(buffer, hours, 'h', pos, pos != beginIndex, printed ? 2 : 0);
      pos = appendUnit(buffer, minutes, 'm', pos, pos != beginIndex, printed ? 2 : 0);
      pos = appendUnit(buffer, seconds, 's', pos, pos != beginIndex, printed ? 2 : 0);
      // Milliseconds are written even when 0. This 'm' and the 's' written below make up the ms
      // suffix.
      pos = appendUnit(buffer, millis, 'm', pos, true, printed && pos != beginIndex ? 3 : 0);
      buffer[pos] = 's';
      pos++;
      return pos;
    }
  }

  /** Appends a value with its unit to {@code buffer} and returns the next position. */
  public static int appendUnit(char[] buffer, int value, char unit, int start, boolean always, int width) {
    // A zero value is skipped unless always is set. Once a higher digit is written, the lower
    // digits follow, and always with width 3 turns 7 into 007.
    if (always || value > 0) {
      final int startPos = start;
      final boolean prePad = always && width >= 3;
      if (prePad || value > 99) {
        int dig = value / 100;
        buffer[start] = (char) (dig + '0');
        start++;
        value -= dig * 100;
      }
      if ((always && width >= 2) || value > 9 || startPos != start) {
        int dig = value / 10;
        buffer[start] = (char) (dig + '0');
        start++;
        value -= dig * 10;
      }
      buffer[start] = (char) (value + '0');
      start++;
      buffer[start] = unit;
      start++;
    }
    return start;
  }
}
