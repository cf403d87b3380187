package app.image.decode;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * 用于在加载图像期间查找方向
 */
public interface OrientationReader {
    /**
     * 返回图片的方向
     */
    int getOrientation(ImageHeaderParser parser) throws IOException;
}
