/*
 * Describes one named option with a non-empty string key, a default value and the updater that
 * writes it into cache-key digests. Identity rests on the key string alone, so two Options with
 * the same key but different defaults or updaters are equal and hash alike.
 */
package app.media.codec;

import android.text.TextUtils;

import support.DefaultCacheKeyUpdater;

/**
 * 用于编码资源和解码资源的选项
 */
public final class Option {
  public static final DefaultCacheKeyUpdater EMPTY_UPDATER =
      new DefaultCacheKeyUpdater();

  public final CacheKeyUpdater updater;
  public final String key;
  public final Object defaultValue;

  /**
   * Options.updateDigest fills this lazily, and volatile makes the stored bytes visible to other
   * threads.
   */
  public volatile byte[] keyBytes;

  /**
   * 声明 {@link Option} 选项。
   *
   * @param key   选项的唯一键
   * @param defaultValue 选项的默认值
   */
  public static Option of(Object defaultValue,String key) {
    // The argument order is reversed from the constructor: of takes the default first, then the
    // key.
    return new Option(key, defaultValue, Option.EMPTY_UPDATER);
  }

  public Option(String key, Object defaultValue, CacheKeyUpdater updater) {
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.defaultValue = defaultValue;
    this.updater =
       updater;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option other = (Option) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }
}
