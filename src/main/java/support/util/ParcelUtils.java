/*
 * Writes and reads nullable dates and enums to and from a Parcel; each read must follow the order
 * of the matching writes.
 */
package support.util;

public abstract class ParcelUtils {
    // -1 marks a null date.
    public static java.util.Date readDate(android.os.Parcel parcel) {
        long readLong = parcel.readLong();
        // A real date at -1 ms before the epoch therefore comes back as null.
        if (readLong != -1) {
            return new java.util.Date(readLong);
        }
        return null;
    }

    public static java.lang.Enum readEnum(android.os.Parcel parcel, java.lang.Class cls) {
        java.lang.String readString = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the written name is not a constant of
        // cls, for example after a rename.
        java.lang.Enum valueOf = readString != null ? java.lang.Enum.valueOf(cls, readString) : null;
        return valueOf;
    }

    public static void writeDate(android.os.Parcel parcel, java.util.Date date) {
        long time = -1;
        if (date != null) {
            time = date.getTime();
        }
        parcel.writeLong(time);
    }

    public static void writeEnum(android.os.Parcel parcel, java.lang.Enum value) {
        java.lang.String name = null;
        // A null enum is written as a null string, which readEnum turns back into null.
        if (value != null) {
            name = value.name();
        }
        parcel.writeString(name);
    }
}
