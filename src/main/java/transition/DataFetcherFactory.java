/*
 * Bundles several small Glide and media hooks into one class, where the kind field picks which
 * loader build returns and whether handle drops or rethrows an executor error. As a FileOpener it
 * opens files as InputStreams, and close and getDataClass match that type, so the FileLoader built
 * for kind 7 reads through these methods. Alongside sit lazily created DatabaseHelper and AppStore
 * singletons, a straight-line Path helper, a PowerOffModelFragment factory, and launchOverlay,
 * which either launches an ad overlay's intent directly or starts the ad activity with the parcel.
 */
package transition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Path;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;

import adclient.AdClickListener;
import adlaunch.IntentLauncher;
import adoverlay.LaunchCallback;
import adoverlay.LaunchIntentInfo;
import adsinternal.AdServices;
import adutil.ActivityStarter;
import bufferutil.BackingArray;
import bufferutil.ByteBuffers;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;
import fragments.PowerOffModelFragment;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import callbacks.ModelContainerCallbacks;
import com.bumptech.glide.load.Options;
import model.DataLoader;
import com.bumptech.glide.load.model.ByteBufferFileLoader;
import com.bumptech.glide.load.model.FileLoader.FileOpener;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.StringLoader;
import androidx.room.RoomDatabase;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import resource.MediaInitializer;
import androidx.room.Room;
import store.AppStore;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.lanvatro.fenrivio.database.DatabaseHelper;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.k90;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class DataFetcherFactory implements UncaughtThrowableStrategy, ModelLoaderFactory, FileOpener, MediaInitializer, ResourceTranscoder {
    // Selects which of the merged behaviours this instance provides.
    public int kind;

    public DataFetcherFactory() {
        // The default instance uses kind 13, which build treats as the GlideUrl case.
        this(13, null);
    }

    public DataFetcherFactory(int i) {
        this.kind = i;
    }

    /**
     * Only 23, 24 and 25 are kept as given; any other first argument becomes kind 22, and the
     * second argument has no effect. For example (24, 0) gives kind 24 and (7, 5) gives kind 22.
     */
    public DataFetcherFactory(int i, int j) {
        this(i == 23 ? 23 : (i == 24 ? 24 : (i == 25 ? 25 : 22)), (Object) null);
    }

    /**
     * The object argument is not stored; only the kind is kept.
     */
    public DataFetcherFactory(int i, Object obj) {
        this.kind = i;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void teardown() {
        // Do nothing.
    }

    /**
     * Expects the stream returned by open; any other type fails with ClassCastException.
     */
    @Override
    public final void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    /**
     * Creates the Room database once and caches it in DatabaseHelper.instance. The second read
     * inside the class lock stops two threads that both saw null from building two databases. The
     * database file is first filled from the packaged asset of the same name, and main-thread
     * queries are allowed, so callers may query from the UI thread.
     */
    public final DatabaseHelper getDatabase(Context context) {
        DatabaseHelper database = DatabaseHelper.instance;
        if (database == null) {
            synchronized (DatabaseHelper.class) {
                database = DatabaseHelper.instance;
                if (database == null) {
                    RoomDatabase.Builder builder = Room.databaseBuilder(context, DatabaseHelper.class, "ACLOCAL.db");
                    builder.createFromAsset("ACLOCAL.db");
                    builder.allowMainThreadQueries();
                    database = (DatabaseHelper) builder.build();
                    DatabaseHelper.instance = database;
                    Intrinsics.checkNotNull(database);
                }
            }
        }
        return database;
    }

    /**
     * Turns a decoded GIF into a byte array resource holding the GIF buffer's contents from index
     * 0 up to its limit.
     */
    @Override
    public final Resource transcode(Resource resource, Options options) {
        ByteBuffer asReadOnlyBuffer = ((GifDrawable) resource.get()).getBuffer().asReadOnlyBuffer();
        AtomicReference atomicReference = ByteBuffers.bufferRef;
        BackingArray backingArray = null;
        if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
            byte[] array = asReadOnlyBuffer.array();
            int offset = asReadOnlyBuffer.arrayOffset();
            int limit = asReadOnlyBuffer.limit();
            backingArray = new BackingArray(array, offset, limit);
        }
        byte[] bytes;
        // The backing array is handed over as is only when it begins at offset 0 and the limit
        // spans the whole array; otherwise the bytes are copied. For a 100-byte array with limit
        // 80, 80 bytes are copied, so the resource does not carry the 20 trailing bytes.
        if (backingArray == null || backingArray.offset != 0 || backingArray.limit != backingArray.array.length) {
            // A fresh view is read, so moving its position leaves the GIF's own buffer untouched.
            ByteBuffer copy = asReadOnlyBuffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        } else {
            bytes = asReadOnlyBuffer.array();
        }
        return new BytesResource(bytes);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry) {
        // Kind 7 gives a FileLoader and 8 gives a ByteBufferFileLoader. Kind 10 wraps Uri to
        // AssetFileDescriptor and 11 wraps Uri to InputStream. Every other kind wraps GlideUrl to
        // InputStream.
        switch (kind){
            case 7:
                // The loader gets this instance as its FileOpener, so files are opened by open and
                // closed by close in this class.
                return new FileLoader(this);
            case 8:
                return new ByteBufferFileLoader();
            case 10:
                // The String-keyed loader delegates to whatever Uri loader the registry holds for
                // the target type.
                return new StringLoader(registry.build(Uri.class, AssetFileDescriptor.class));
            case 11:
                return new StringLoader(registry.build(Uri.class, InputStream.class));
            default:
                return new UrlLoader(registry.build(GlideUrl.class, InputStream.class));
        }
    }

    /**
     * Kind 5 silently drops errors from Glide's executor threads; every other kind rethrows them
     * wrapped in a RuntimeException.
     */
    @Override
    public final void handle(Throwable th) {
        switch (kind){
            case 5:
                return;
            default:
                throw new RuntimeException("Request threw uncaught throwable", th);
        }
    }

    @Override
    public final Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /**
     * The object must be an AssetFileDescriptor; its start offset and length are passed, so an
     * asset stored inside a larger file is read from its own range rather than from the whole
     * file.
     */
    @Override
    public final void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    /**
     * Same byte-range setup as initialize, applied to a MediaExtractor; a failing setDataSource
     * surfaces as IOException.
     */
    @Override
    public final void initializeExtractor(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    /**
     * Builds a Path with a single straight segment from the first point to the second.
     */
    public static Path createLinePath(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    /**
     * Only the name and position go into the fragment's argument Bundle; the listener is set
     * directly on the field. A null name or listener throws before the fragment is created.
     */
    public static PowerOffModelFragment createFragment(String channelName, int channelIndex, ModelContainerCallbacks listener) {
        Intrinsics.checkNotNullParameter(channelName, "name");
        Intrinsics.checkNotNullParameter(listener, "listener");
        PowerOffModelFragment fragment = new PowerOffModelFragment();
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putString("name", channelName);
        args.putInt("position", channelIndex);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same lazy pattern as getDatabase, but the lock is this factory instance rather than a class,
     * and the store is built directly from the given context.
     */
    public final AppStore getSingleton(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppStore store = AppStore.instance;
        if (store == null) {
            synchronized (this) {
                store = AppStore.instance;
                if (store == null) {
                    store = new AppStore(context);
                    AppStore.instance = store;
                }
            }
        }
        return store;
    }

    /**
     * Either launches the overlay's intent in place or starts the ad activity with the whole
     * parcel, depending on the overlay type check below.
     */
    public static final void launchOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean shouldCallOnOverlayOpened) {
        int overlayType = adOverlayInfoParcel.J;
        // Type 4 without a B value is launched directly instead of through the ad activity.
        if (overlayType == 4 && adOverlayInfoParcel.B == null) {
            // Before the direct launch, the click listener and then the overlay listener are
            // notified when present.
            AdClickListener clickListener = adOverlayInfoParcel.A;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            k90 overlayListener = adOverlayInfoParcel.T;
            if (overlayListener != null) {
                overlayListener.C();
            }
            Activity activity = adOverlayInfoParcel.C.f();
            LaunchIntentInfo launchInfo = adOverlayInfoParcel.z;
            // The activity is used as launch context only when launch info exists, asks for the
            // activity context, and an activity was found; otherwise the caller's context is used.
            Context launchContext = (launchInfo == null || !launchInfo.useActivityContext || activity == null) ? context : activity;
            IntentLauncher intentLauncher = AdServices.instance.intentLauncher;
            // With no launch info, no callback is passed.
            LaunchCallback launchCallback = launchInfo != null ? launchInfo.launchCallback : null;
            IntentLauncher.launch(launchContext, launchInfo, adOverlayInfoParcel.H, launchCallback);
            return;
        }
        // Every other case starts the ad activity, passing the parcel inside a one-entry Bundle
        // plus the client-jar and overlay-opened flags as extras.
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.L.C);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
        // context that is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityStarter activityStarter = AdServices.instance.activityStarter;
        ActivityStarter.startActivity(context, intent);
    }

}
