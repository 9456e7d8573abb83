/*
 * Concrete file target built from a path or a File; it adds nothing to the ContentValues it is
 * given.
 */
package app.file;

import android.content.ContentValues;

import java.io.File;

public class FileTarget extends BaseFileTarget
{
    public FileTarget(final String path, final int flags)
    {
        // new File throws NullPointerException on a null path.
        super(new File(path), flags);
    }

    public FileTarget(final File file, final int flags)
    {
        super(file, flags);
    }

    @Override
    public void applyValues(final ContentValues values)
    {
    }
}
