/*
 * Pairs a target File with an int flags value, and leaves to subclasses what entries they add to a
 * ContentValues.
 */
package app.file;

import android.content.ContentValues;

import java.io.File;

public abstract class BaseFileTarget
{
    public final File file;
    public final int flags;

    public BaseFileTarget(final File file, final int flags)
    {
        this.file = file;
        this.flags = flags;
    }

    public File getFile()
    {
        return this.file;
    }

    public abstract void applyValues(ContentValues values);
}
