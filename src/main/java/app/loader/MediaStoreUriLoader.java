/*
 * Serves Android media store URIs by keying each load on the URI itself and handing the real work
 * to a MediaStoreUriFetcher. The fetcher receives both delegate loaders, the requested size, the
 * options and the target data class.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.media.codec.Options;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import model.DataLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import com.bumptech.glide.signature.ObjectKey;

public final class MediaStoreUriLoader implements DataLoader {
    public final Context context;
    public final DataLoader fileLoader;
    public final DataLoader streamLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(Context context, DataLoader fileLoader, DataLoader streamLoader, Class cls) {
        // Keeps the application context, so the loader does not hold on to an activity that was
        // passed in.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = cls;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // True only on API 29 (Q) or later, and only for URIs that MediaStoreUtil recognises as
        // media store URIs.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && MediaStoreUtil.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, Options options) {
        Uri uri = (Uri) obj;
        return new LoadData(new ObjectKey(uri), new MediaStoreUriFetcher(this.context, this.fileLoader, this.streamLoader, uri, width, height, options, this.dataClass));
    }
}
