/*
 * Owns one LruStore, whose keys are ModelKey objects and whose evicted keys go back to the pool.
 */
package storage;

import lru.LruStore;

/**
 * Size-bounded cache from models (wrapped in ModelKey) to values, e.g. one shared instance per
 * equal URL.
 */
public final class CacheHolder {
  public final LruStore store;

  /** size is the number of entries kept. */
  public CacheHolder(long size) {
    store = new LruStore(size);
  }
}
