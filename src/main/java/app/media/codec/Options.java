/*
 * Maps Option to value and acts as a cache Key, taking its equality, hash and digest from the map
 * contents. get falls back to the Option's default when the entry is absent. updateDigest feeds
 * every entry, in the map's index order, through that Option's own updater.
 */
package app.media.codec;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
  public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

  @Override
  public void updateDigest(MessageDigest digest) {
    for (int i = 0; i < values.size(); i++) {
      Option key = (Option) values.keyAt(i);

      Object value = values.valueAt(i);

      CacheKeyUpdater updater = key.updater;
      // 键的字节只生成一次并缓存
      if (key.keyBytes == null) {
        key.keyBytes = key.key.getBytes(Key.CHARSET_UTF8);
      }
      updater.update(key.keyBytes, value, digest);
    }
  }

  public Object get(Option option) {
    ArrayMap map = values;
    // containsKey is checked first so that a stored null stays null: storing null for an option
    // whose default is 5 returns null, not 5.
    return (map.containsKey(option) ? map.getOrDefault(option, null) : option.defaultValue);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }

}
