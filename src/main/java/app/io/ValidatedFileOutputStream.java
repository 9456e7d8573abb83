package app.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A file written in full or not at all: finish() closes it and runs each validator on what was
 * written; a file that fails one, or that is closed without finish(), is deleted.
 */
public final class ValidatedFileOutputStream extends FileOutputStream {
    /** Checks a written file; throws when it is not what was expected. */
    public interface Validator {
        void validate(File file) throws IOException;
    }

    private final File file;
    private final List<Validator> validators = new ArrayList<>();
    private boolean finished;

    public ValidatedFileOutputStream(File file) throws FileNotFoundException {
        super(file);
        this.file = file;
    }

    public void addValidator(Validator validator) {
        validators.add(validator);
    }

    /** Closes the file and validates it; on a failure the file is deleted and the failure thrown. */
    public void finish() throws IOException {
        super.close();
        try {
            for (Validator validator : validators) validator.validate(file);
        } catch (IOException | RuntimeException e) {
            file.delete();
            throw e;
        }
        finished = true;
    }

    @Override
    public void close() throws IOException {
        super.close();
        if (!finished) file.delete();
    }
}
