/*
 * Pairs with LruStore: obtain takes a spare key from POOL or makes one, and eviction puts keys
 * back into the pool.
 */
package model;

import java.util.ArrayDeque;

/**
 * Cache key that wraps a model; keys are pooled and reused, so a lookup allocates nothing.
 */
public final class ModelKey {
  /** Released keys wait here for reuse; guarded by its own lock. */
  public static final ArrayDeque POOL = new ArrayDeque(0);

  public Object model;

  private ModelKey() {
  }

  /** Takes a key from the pool (or a new one) and points it at the model. */
  public static ModelKey obtain(Object model) {
    ModelKey key;
    synchronized (POOL) {
      key = (ModelKey) POOL.poll();
    }
    if (key == null) {
      key = new ModelKey();
    }
    // The model is set after the lock is released, since the key is now held by this caller alone.
    key.model = model;
    return key;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ModelKey) {
      ModelKey other = (ModelKey) o;
      // Equality and hash come only from model, so keys for equal models, such as two equal URL
      // strings, find the same cache entry.
      return model.equals(other.model);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return model.hashCode();
  }
}
