package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import config.LoadOptions;

import com.bumptech.glide.d_2;

import model.DataLoader;
import model.LoadRequest;

import signature.ModelSignature;

public final class MediaStoreUriLoader implements DataLoader {
    public final Context context;
    public final DataLoader fileLoader;
    public final DataLoader streamLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(Context context, DataLoader fileLoader, DataLoader streamLoader, Class cls) {
        // The application context is kept so the loader never holds an Activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = cls;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // Only API 29 and later are handled; a non-Uri model fails the cast.
        return Build.VERSION.SDK_INT >= 29 && d_2.o(uri);
    }

    @Override
    public final LoadRequest buildLoadRequest(Object obj, int width, int height, LoadOptions options) {
        Uri uri = (Uri) obj;
        // The Uri itself serves as the request's signature.
        return new LoadRequest(new ModelSignature(uri), new MediaStoreUriFetcher(this.context, this.fileLoader, this.streamLoader, uri, width, height, options, this.dataClass));
    }
}
