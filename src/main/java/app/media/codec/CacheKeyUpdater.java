/*
 * Options.updateDigest calls update once for each stored option, passing that option's cached
 * UTF-8 key bytes and its value.
 */
package app.media.codec;

import java.security.MessageDigest;

/**
 * 将数据放入用于生成缓存键的 MessageDigest 中。
 */
public interface CacheKeyUpdater {

  void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
