/*
 * Reads and writes versioned-parcel fields directly on an Android Parcel. Each field is written as
 * a size int, then the field id, then the data; opening a field records where its size slot sits,
 * and closing it goes back to fill in the size. Reading scans these frames forward from the
 * current position until it finds the requested id. A child parcel shares the same Parcel and
 * helper maps but covers a sub-range and gets an indented prefix.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import collection.CacheMap;

public class ParcelVersionedParcel
    extends VersionedParcel
{
    public int currentFieldId;
    public int currentKey;

    public final Parcel parcel;

    /**
     * Exclusive end of this parcel's range; m stops scanning here.
     */
    public final int endPosition;

    /**
     * Maps each field id to the Parcel position of its size slot, so that a can fill the slot in
     * later.
     */
    public final SparseIntArray offsets = new SparseIntArray();

    /**
     * Start of the next frame m will read; it moves forward by each frame's size.
     */
    public int position;
    public final String prefix;
    public final int startPosition;

    public ParcelVersionedParcel(final Parcel p)
    {
        // Covers the range from the current data position to the end of the data, with an empty
        // prefix and fresh helper maps.
        this(p,
            p.dataPosition(),
            p.dataSize(),
            "",
            new CacheMap(),
            new CacheMap(),
            new CacheMap());
    }

    public ParcelVersionedParcel(
        final Parcel p,
        final int start,
        final int end,
        final String prefix,

        final CacheMap readHelper,
        final CacheMap writeHelper,
        final CacheMap sizeHelper)
    {
        super(readHelper, writeHelper, sizeHelper);
        this.currentFieldId = -1;
        this.currentKey = -1;
        this.parcel = p;
        this.startPosition = start;
        this.endPosition = end;
        this.position = this.startPosition;
        this.prefix = prefix;
    }

    @Override
    public void a()
    {
        // Closes the open field by writing into its size slot the byte count from that slot to the
        // current position, then returns to that position. Example: slot at 100 and position 124
        // give a size of 24. With no field open (-1) it does nothing.
        final int fieldId = this.currentFieldId;
        if (fieldId >= 0)
        {
            final int n = this.offsets.get(fieldId);
            final int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(n);
            this.parcel.writeInt(dataPosition - n);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public void A(final byte[] array)
    {
        // Writes a length and then the bytes, or -1 for null, which i reads back as null.
        if (array != null)
        {
            this.parcel.writeInt(array.length);
            this.parcel.writeByteArray(array);
        }
        else
        {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public VersionedParcel b()
    {
        final Parcel parcel = this.parcel;
        final int dataPosition = parcel.dataPosition();
        int position;
        // A child taken before this parcel has read any frame ends where this parcel ends;
        // otherwise it ends at the start of the next unread frame.
        if (this.position == this.startPosition)
        {
            position = this.endPosition;
        }
        else
        {
            position = this.position;
        }
        // The child shares the Parcel and the three helper maps held in a, b and c, starts at the
        // current data position and indents the prefix by two spaces.
        return new ParcelVersionedParcel(
            parcel,
            dataPosition, position,

            this.prefix + "  ",

            this.a,
            this.b,
            this.c);
    }

    @Override
    public void C(final CharSequence charSequence)
    {
        // TextUtils also writes spans, and k reads them back through CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void E(final int i)
    {
        this.parcel.writeInt(i);
    }

    @Override
    public void G(final Parcelable parcelable)
    {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void I(final String str)
    {
        this.parcel.writeString(str);
    }

    @Override
    public boolean g()
    {
        // Any nonzero int reads as true, matching the 1 or 0 that y writes.
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] i()
    {
        final int length = this.parcel.readInt();
        // A negative length, which A writes for null, gives null.
        if (length < 0)
        {
            return null;
        }
        final byte[] array = new byte[length];
        this.parcel.readByteArray(array);
        return array;
    }

    @Override
    public CharSequence k()
    {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public boolean m(final int i)
    {
        // Each pass reads the size and id of the next unread frame, then moves past it by that
        // size, which leaves the data position just after the found field's id. Example: frames of
        // sizes 12 and 8 starting at 0 hold their ids at 4 and 16; asking for the second id leaves
        // the data position at 20.
        while (true)
        {
            final int position = this.position;
            if (position < this.endPosition)
            {
                final int currentKey = this.currentKey;
                if (currentKey == i)
                {
                    return true;
                }
                // Ids are compared as decimal strings, so order is lexicographic: current 10
                // against request 9 keeps scanning, while current 9 against request 10 stops and
                // returns false.
                if (String.valueOf(currentKey).compareTo(String.valueOf(i)) > 0)
                {
                    return false;
                }
                this.parcel.setDataPosition(this.position);
                final int fieldSize = this.parcel.readInt();
                this.currentKey = this.parcel.readInt();
                this.position = position + fieldSize;
            }
            else
            {
                break;
            }
        }
        // The range is used up, so the result is true only if the last frame read carries id i.
        return this.currentKey == i;
    }

    @Override
    public int o()
    {
        return this.parcel.readInt();
    }

    @Override
    public Parcelable q()
    {
        // The Parcelable's class is resolved with this class's own class loader.
        return this.parcel.readParcelable(this.getClass().getClassLoader());
    }

    @Override
    public String s()
    {
        return this.parcel.readString();
    }

    @Override
    public void w(final int n)
    {
        // Opening a field first closes the previous one, then records the size slot position and
        // writes a placeholder size of 0 and the id; a later a or w fills in the size.
        this.a();
        this.currentFieldId = n;
        this.offsets.put(n, this.parcel.dataPosition());
        this.E(0);
        this.E(n);
    }

    @Override
    public void y(final boolean b)
    {
        // true is written as 1 and false as 0.
        this.parcel.writeInt((int) (b ? 1 : 0));
    }
}
