/*
 * Backs FileSource with a java.io.File, giving its absolute path and opening it for reading.
 */
package app.file.source;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileDataSource implements FileSource {
    public final File file;

    public FileDataSource(File file) {
        this.file = file;
    }

    @Override
    public String getPath() {
        return file.getAbsolutePath();
    }

    @Override
    public FileInputStream open() throws IOException {
        // Each call opens a new stream that the caller must close, and a missing or unreadable
        // file throws FileNotFoundException.
        return new FileInputStream(file);
    }

}
