/*
 * A no-op key updater. Options that use it leave the message digest untouched, so requests
 * differing only in such an option share a cache key.
 */
package support;

import java.security.MessageDigest;

import app.media.codec.CacheKeyUpdater;

/**
 * Updater of options that only matter in memory: it adds nothing to the cache key.
 */
public final class DefaultCacheKeyUpdater implements CacheKeyUpdater {

  @Override
  public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    // Do nothing: such an option never changes the disk cache key.
  }
}
