/*
 * Turns a GlideUrl model into load data whose HttpUrlFetcher makes the request, using the timeout
 * read from the request options. When a CacheHolder is given, its LruStore maps each URL to the
 * first equal instance seen, so equal models end up sharing that stored object.
 */
package app.loader;

import app.media.codec.Option;
import app.media.codec.Options;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import model.DataLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import model.ModelKey;

import java.util.ArrayDeque;

import lru.LruStore;

import storage.CacheHolder;

/**
 * Builds HTTP requests for GlideUrl models; when a cache is present, equal URLs share one
 * instance.
 */
public final class HttpUrlLoader implements DataLoader {
    /**
     * Built from 2500 and a key string; buildLoadData unboxes the option's value to int, so that
     * value must be a non-null Integer.
     */
    public static final Option TIMEOUT = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final CacheHolder cache;

    public HttpUrlLoader(CacheHolder cache) {
        this.cache = cache;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) obj;
        GlideUrl url2 = url;
        CacheHolder holder = this.cache;
        if (holder != null) {
            // reuse an equal cached url, otherwise remember this one
            ModelKey key = ModelKey.obtain(url);
            Object cached = ((LruStore) holder.store).get(key);
            // The lookup key goes back to the shared pool under the pool's lock before any store;
            // the put below obtains a separate key.
            ArrayDeque arrayDeque = ModelKey.POOL;
            synchronized (arrayDeque) {
                arrayDeque.offer(key);
            }
            GlideUrl url3 = (GlideUrl) cached;
            url2 = url3;
            if (url3 == null) {
                ModelKey key2 = ModelKey.obtain(url);
                ((LruStore) holder.store).put(key2, url);
                url2 = url;
            }
        }
        int intValue = (Integer) options.get(TIMEOUT);
        return new LoadData(url2, new HttpUrlFetcher(url2, intValue));
    }

    @Override
    public final boolean handles(Object model) {
        GlideUrl url = (GlideUrl) model;
        // Accepts every model; a model that is not a GlideUrl fails the cast instead of returning
        // false.
        return true;
    }
}
