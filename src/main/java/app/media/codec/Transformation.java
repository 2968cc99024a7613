package app.media.codec;

import com.bumptech.glide.load.engine.Resource;

/**
 * Extends Key so a transformation feeds the cache key digest.
 */
public interface Transformation extends Key {
  /**
   * @param resource    要转换的资源
   * @param outWidth  输出的资源宽度
   * @param outHeight 输出资源的高度
   */
  Resource transform(android.content.Context context, Resource resource, int outWidth, int outHeight);

}
