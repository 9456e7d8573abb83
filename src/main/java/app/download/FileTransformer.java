/*
 * Function step that passes an unzipped directory and a fixed target to
 * ClassificationFragment.transfer, then returns the target. apply accepts only File inputs.
 */
package app.download;

import function.Function;
import java.io.File;

public final class FileTransformer implements Function {

    public final File target;

    public FileTransformer(File target) {
        this.target = target;
    }

    public File transform(File unzippedDirectory) {

        System.nanoTime();

        ClassificationFragment.transfer(unzippedDirectory, target);

        return target;
    }

    @Override
    public Object apply(Object input) {
        return transform((File) input);
    }
}
