package app.file.source;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 只读的文件接口
 */
public interface FileSource {

    /**
     * @return file's absolute path
     */
    String getPath();

    /**
     * Throws IOException when the file cannot be opened. The caller owns and closes the returned
     * stream.
     */
    FileInputStream open() throws IOException;

}
