/*
 * Caps the cache at a number of entries and recycles evicted keys into ModelKey's pool. It takes
 * the pool's lock, so later lookups can reuse those keys.
 */
package lru;

import com.bumptech.glide.util.LruCache;

import model.ModelKey;

/**
 * The LRU map behind CacheHolder: ModelKey keys to cached values. A key pushed out returns to the
 * ModelKey pool for reuse.
 */
public final class LruStore extends LruCache<Object, Object> {

  /** size is the number of entries kept. */
  public LruStore(long size) {
    super(size);
  }

  @Override
  protected void onItemEvicted(Object key, Object item) {
    synchronized (ModelKey.POOL) {
      ModelKey.POOL.offer(key);
    }
  }
}
