/*
 * ResourceRequest whose base directory is the string fixed at construction, so getLocalPath
 * resolves to baseDir/subDir/fileName.
 */
package app.download4;

public final class FixedDestination extends ResourceRequest
{

    public final String baseDir;

    public FixedDestination(final String fileName_, final String url_, final boolean useTempFile_, final String baseDir_)
    {
        super(fileName_, url_, useTempFile_);
        baseDir = baseDir_;
    }


    @Override
    public String getBaseDir()
    {
        return baseDir;
    }
}
