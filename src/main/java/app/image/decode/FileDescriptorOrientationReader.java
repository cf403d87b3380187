/*
 * Reads an image's orientation from a file descriptor. It wraps the descriptor in a buffered
 * stream that borrows its buffer from the array pool and hands that stream to an
 * ImageHeaderParser. The descriptor is rewound before reading and again afterwards, even on
 * failure.
 */
package app.image.decode;

import app.image.data.ParcelFileDescriptorWrapper;
import app.image.engine.pool.ArrayPool;

import app.image.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 在加载图像期间查找图像方向的实用程序
 */
public class FileDescriptorOrientationReader implements OrientationReader {

    public final ParcelFileDescriptorWrapper descriptor;
    public final ArrayPool arrayPool;

    public FileDescriptorOrientationReader(ParcelFileDescriptorWrapper descriptor, ArrayPool arrayPool) {
        this.descriptor = descriptor;
        this.arrayPool = arrayPool;
    }

    @Override
    public int getOrientation(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
            is = new RecyclableBufferedInputStream(new FileInputStream(descriptor.rewindAndGet().getFileDescriptor()), arrayPool);
            return parser.getOrientation(is, arrayPool);
        } finally {
            if (is != null) {
                try {
                    // If close fails, the error is dropped so it cannot replace the parsed
                    // orientation or the parser's own exception.
                    is.close();
                } catch (IOException e) {
                }
            }
            descriptor.rewindAndGet();
        }
    }
}
