/*
 * Checks small library pieces one at a time, each against hand-built inputs, with no screen
 * involved. The pieces are the byte readers, the options map and its digest, the URL and media
 * loaders, the multi-role DataFetcherFactory, the transition listeners, the main-thread handler
 * and the app-wide singletons. Each test builds its inputs, drives the piece through a fixed
 * sequence of calls and then asserts on the observable state. Order matters inside a test, because
 * later calls depend on what earlier ones consumed or registered. Temporary files are written
 * first and then opened read-only through ParcelFileDescriptor.
 */
package com.lanvatro.fenrivio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;
import androidx.core.util.Pools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.model.*;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.lanvatro.fenrivio.database.DatabaseHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.*;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

import app.loader.HttpUrlLoader;
import app.loader.MediaStoreUriLoader;
import app.mainthread.MainThreadHandler;
import app.media.codec.*;
import bitmap.EndOfFileException;
import storage.CacheHolder;
import transition.*;

/** The library parts (codec readers, options, loaders, listeners, handler, DataFetcherFactory). */
public class LibraryPartsTest extends AppTestCase {
    @Test
    public void byteReadersReadSkipAndStopAtTheEnd() throws Exception {
        // The reader is given four bytes but a first argument of 3, and the asserts show only
        // three are readable: readShort takes 0x12 0x34, readByte takes 0xFF, and a fourth read
        // hits the end.
        BufferReader br = new BufferReader(3, new byte[] {0x12, 0x34, (byte) 0xFF, 0x00});
        assertEquals(0x1234, br.readShort());
        assertEquals(0xFF, br.readByte());
        // Reading past the readable bytes throws EndOfFileException rather than returning a
        // sentinel.
        assertThrows(EndOfFileException.class, br::readByte);
        // rewindAndGet moves back to the start, so the full three readable bytes count as
        // remaining again.
        assertEquals(3, br.rewindAndGet().remaining());
        // skip is clamped to what is left, so asking for 10 returns 3.
        assertEquals(3, br.skip(10));
        byte[] buf = new byte[4];
        // At the end, a bulk read reports -1 instead of throwing, unlike the single-byte read
        // above.
        assertEquals(-1, br.read(4, buf));
        br.rewindAndGet();
        // After rewinding, read fills only the three readable bytes, so buf[2] holds 0xFF and the
        // fourth input byte is never copied.
        assertEquals(3, br.read(4, buf));
        assertEquals((byte) 0xFF, buf[2]);

        // The stream reader runs the same kind of sequence over an InputStream. Here skip(1)
        // passes 0x56, so the bulk read gets the single byte 0x78.
        StreamReader sr = new StreamReader(new ByteArrayInputStream(new byte[] {0x12, 0x34, 0x56, 0x78}));
        assertEquals(0x1234, sr.readShort());
        assertEquals(1, sr.skip(1));
        assertEquals(1, sr.read(4, buf));
        assertEquals(0x78, buf[0]);
        // At the end of the stream skip returns 0, while both readByte and a bulk read throw
        // EndOfFileException. This differs from BufferReader, which returns -1 for a bulk read.
        assertEquals(0, sr.skip(5));
        assertThrows(EndOfFileException.class, sr::readByte);
        assertThrows(EndOfFileException.class, () -> sr.read(4, buf));

        File f = File.createTempFile("hdr", ".bin");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[] {7, 8});
        }
        // The parser wraps a read-only descriptor of the two-byte file and hands an InputStream
        // plus the array pool to whatever HeaderParser is passed in.
        FileDescriptorParser parser = new FileDescriptorParser(new ParcelFileDescriptorRewinder(
                ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY)), new LruArrayPool());
        InputStream[] seen = new InputStream[1];
        // The lambda keeps the stream it was given, so the test can check afterwards that parse
        // closed it. Its result is the first byte of the file, 7.
        HeaderParser firstByte = (in, pool) -> (seen[0] = in).read();
        assertEquals(7, parser.parse(firstByte));
        assertThrows(IOException.class, seen[0]::read); // the buffered stream was released
    }

    @Test
    public void optionsGiveValuesOrDefaultsAndFeedTheDigestInOrder() throws Exception {
        // Option.of rejects this key with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Option.of(1, ""));
        List<String> fed = new ArrayList<>();
        // The updater records each key=value pair it is fed and also writes both into the digest,
        // so the order of calls and the resulting hash can both be checked.
        CacheKeyUpdater rec = (key, value, digest) -> {
            fed.add(new String(key, StandardCharsets.UTF_8) + "=" + value);
            digest.update(key);
            digest.update(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        };
        Option a = new Option("a", 1, rec);
        Option b = new Option("b", 2, rec);
        Options o1 = new Options();
        o1.values.put(a, 10);
        assertEquals(10, o1.get(a));
        // When b has no value set, get falls back to its default of 2.
        assertEquals(2, o1.get(b));
        o1.values.put(b, 20);
        Options o2 = new Options();
        o2.values.put(b, 20);
        o2.values.put(a, 10);
        // The two maps were filled in opposite order but compare equal, so equality depends only
        // on their contents.
        assertEquals(o1, o2);
        MessageDigest d1 = MessageDigest.getInstance("SHA-256");
        MessageDigest d2 = MessageDigest.getInstance("SHA-256");
        // o1 was filled a then b, and updateDigest feeds it a=10 then b=20.
        o1.updateDigest(d1);
        assertEquals(Arrays.asList("a=10", "b=20"), fed);
        o2.updateDigest(d2);
        // o2 was filled b then a, yet its digest matches o1's, so the bytes fed to the digest do
        // not depend on insertion order.
        assertArrayEquals(d1.digest(), d2.digest());
    }

    @Test
    public void loadersBuildRequestsForTheirModels() throws Exception {
        // The loader is built with a CacheHolder of size 500.
        HttpUrlLoader http = new HttpUrlLoader(new CacheHolder(500));
        GlideUrl u1 = new GlideUrl("http://example.com/a.png");
        Options opts = new Options();
        opts.values.put(HttpUrlLoader.TIMEOUT, 700);
        assertTrue(http.handles(u1));
        // The test asserts that passing u1 returns u1 itself as the source key.
        assertSame(u1, http.buildLoadData(u1, 1, 1, opts).sourceKey);
        // A new GlideUrl equal to u1 also comes back as the same u1 instance, so equal models map
        // to one shared key object.
        ModelLoader.LoadData req = http.buildLoadData(new GlideUrl("http://example.com/a.png"), 1, 1, opts);
        assertSame(u1, req.sourceKey);
        // The timeout option of 700 is read back from the private field of the built
        // HttpUrlFetcher through reflection, which shows the Options value reaches the fetcher.
        Field timeout = HttpUrlFetcher.class.getDeclaredField("timeout");
        timeout.setAccessible(true);
        assertEquals(700, timeout.getInt(req.fetcher));

        // The media loader claims only content URIs like this media-store one and turns down file
        // URIs. Its source key is an ObjectKey of the URI.
        MediaStoreUriLoader media = new MediaStoreUriLoader(context(), null, null, InputStream.class);
        Uri uri = Uri.parse("content://media/external/images/media/1");
        assertTrue(media.handles(uri));
        assertFalse(media.handles(Uri.parse("file:///x.png")));
        assertEquals(new ObjectKey(uri), media.buildLoadData(uri, 1, 1, opts).sourceKey);
    }

    @Test
    public void dataFetcherFactoryRolesActAsDeclared() throws Exception {
        // One role of DataFetcherFactory swallows the exception passed to handle, while another
        // wraps it in a RuntimeException and keeps it as the cause.
        new DataFetcherFactory(5).handle(new IllegalStateException());
        IllegalStateException cause = new IllegalStateException();
        assertSame(cause, assertThrows(RuntimeException.class, () -> new DataFetcherFactory(1).handle(cause)).getCause());

        File f = File.createTempFile("open", ".bin");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[] {9, 1, 2, 3, 4, 5});
        }
        // The no-argument factory opens a file as an InputStream. The stream reads the first byte,
        // 9, and close really closes it, so the next read throws.
        DataFetcherFactory opener = new DataFetcherFactory();
        InputStream in = (InputStream) opener.open(f);
        assertEquals(9, in.read());
        opener.close(in);
        assertThrows(IOException.class, in::read);
        assertEquals(InputStream.class, opener.getDataClass());

        List<String> asked = new ArrayList<>();
        // The registry stub records each model>data pair it is asked for and returns null, so
        // build only has to pick a loader type and must not use the returned loader yet.
        MultiModelLoaderFactory registry = new MultiModelLoaderFactory(new Pools.SimplePool<>(1)) {
            @Override
            public synchronized <M, D> ModelLoader<M, D> build(Class<M> model, Class<D> data) {
                asked.add(model.getSimpleName() + ">" + data.getSimpleName());
                return null;
            }
        };
        assertTrue(new DataFetcherFactory(7).build(registry) instanceof FileLoader);
        assertTrue(new DataFetcherFactory(8).build(registry) instanceof ByteBufferFileLoader);
        assertTrue(new DataFetcherFactory(10).build(registry) instanceof StringLoader);
        assertTrue(new DataFetcherFactory(11).build(registry) instanceof StringLoader);
        assertTrue(opener.build(registry) instanceof UrlLoader);
        // The registry is asked exactly three times, in this order, across the five build calls
        // above.
        assertEquals(Arrays.asList("Uri>AssetFileDescriptor", "Uri>InputStream", "GlideUrl>InputStream"), asked);

        byte[] gif = {'G', 'I', 'F', '8', '9', 'a'};
        // A GifDrawable is built over a decoder that holds only the six header bytes. Transcoding
        // it must give back exactly those raw bytes.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        decoder.setData(new GifHeader(), gif);
        GifDrawable drawable = new GifDrawable(context(), decoder, UnitTransformation.get(), 1, 1,
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        assertArrayEquals(gif, (byte[]) opener.transcode(new SimpleResource<>(drawable), null).get());
        // Resets the global Glide instance so state from the drawable setup does not leak into
        // other tests.
        Glide.tearDown();

        // The descriptor covers 3 bytes starting at offset 2 of the six-byte file.
        AssetFileDescriptor afd = new AssetFileDescriptor(
                ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY), 2, 3);
        // The shadow serves the title only for that exact descriptor, offset and length. So
        // finding "slice" shows that initialize passed the slice bounds to the retriever, not the
        // whole file.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(afd.getFileDescriptor(), 2, 3),
                MediaMetadataRetriever.METADATA_KEY_TITLE, "slice");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        opener.initialize(retriever, afd);
        assertEquals("slice", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
    }

    @Test
    public void transitionListenersKeepViewsInStep() {
        FrameLayout parent = new FrameLayout(context());
        View child = new View(context());
        parent.addView(child);
        // Creating the listener already suppresses layout on the child's parent, before any
        // animation runs.
        SuppressLayoutListener hide = new SuppressLayoutListener(View.INVISIBLE, child);
        assertTrue(parent.isLayoutSuppressed());
        ValueAnimator anim = new ValueAnimator();
        // End applies the stored visibility and lifts the layout suppression.
        hide.onAnimationEnd(anim, false);
        assertEquals(View.INVISIBLE, child.getVisibility());
        assertFalse(parent.isLayoutSuppressed());
        SuppressLayoutListener gone = new SuppressLayoutListener(View.GONE, child);
        // After a cancel, the end callback leaves visibility alone, so the child stays INVISIBLE
        // rather than GONE. Layout suppression is still lifted.
        gone.onAnimationCancel(anim);
        gone.onAnimationEnd(anim, false);
        assertEquals(View.INVISIBLE, child.getVisibility());
        assertFalse(parent.isLayoutSuppressed());

        VisibilityTransition transition = new VisibilityTransition();
        View overlay = new View(context());
        // The overlay view is added to the parent on start and recorded on the child under the
        // save_overlay_view tag.
        OverlayTransitionListener ol = new OverlayTransitionListener(transition, parent, overlay, child);
        ol.onAnimationStart(anim, true);
        assertNotNull(overlay.getParent());
        assertSame(overlay, child.getTag(R.id.save_overlay_view));
        // Pause detaches the overlay but keeps the tag, so resume can put the same view back.
        ol.onAnimationPause(anim);
        assertNull(overlay.getParent());
        assertSame(overlay, child.getTag(R.id.save_overlay_view));
        ol.onAnimationResume(anim);
        assertNotNull(overlay.getParent());
        transition.addListener(ol);
        ol.onAnimationResume(anim); // already shown: the transition is canceled, which clears both
        assertNull(overlay.getParent());
        assertNull(child.getTag(R.id.save_overlay_view));
        // A full start then end cycle removes the overlay and clears the tag.
        ol.onAnimationStart(anim, true);
        ol.onAnimationEnd(anim, false);
        assertNull(overlay.getParent());
        assertNull(child.getTag(R.id.save_overlay_view));

        BaseTransition owner = new BaseTransition();
        ArrayMap<Object, Object> running = new ArrayMap<>();
        running.put(anim, "info");
        // The listener ties the running map to the owner's currentAnimators list.
        RunningAnimatorListener rl = new RunningAnimatorListener(owner, running);
        rl.onAnimationStart(anim);
        assertEquals(Collections.singletonList(anim), owner.currentAnimators);
        // End removes the animator from both the owner's list and the running map, leaving both
        // empty.
        rl.onAnimationEnd(anim);
        assertTrue(owner.currentAnimators.isEmpty());
        assertTrue(running.isEmpty());
    }

    @Test
    public void mainThreadHandlerIsAsynchronous() {
        assertNotNull(MainThreadHandler.INSTANCE);
        // The created handler is bound to the given looper.
        Handler handler = MainThreadHandler.createHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message msg = Message.obtain();
        handler.sendMessage(msg);
        // Every message sent through it is marked asynchronous, so a synchronization barrier on
        // the looper does not hold it back.
        assertTrue(msg.isAsynchronous());
    }

    @Test
    public void databaseAndStoreAreBuiltOnceAndOverlayLaunches() {
        // Separate factory instances return the same database, so it is a process-wide singleton.
        DatabaseHelper db = new DataFetcherFactory().getDatabase(context());
        assertSame(db, new DataFetcherFactory().getDatabase(context()));
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM remote")) {
            c.moveToFirst();
            // The remote table is already filled when the database is first opened, with 165 rows.
            assertEquals(165, c.getInt(0));
        }
        assertSame(new DataFetcherFactory().getSingleton(context()), new DataFetcherFactory().getSingleton(context()));

        AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
        parcel.J = 1;
        parcel.L = new AdOverlayInfoParcel.VersionInfo();
        parcel.L.C = true;
        // With J set to 1, launchOverlay starts the overlay activity from the application context.
        // That is why the intent must carry FLAG_ACTIVITY_NEW_TASK.
        DataFetcherFactory.launchOverlay(context(), parcel, true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.google.android.gms.ads.AdActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("com.google.android.gms.ads.internal.overlay.useClientJar", false));
        assertTrue(started.getBooleanExtra("shouldCallOnOverlayOpened", false));
        assertSame(parcel, started.getBundleExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo")
                .getParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        List<String> calls = new ArrayList<>();
        // With J set to 4, no activity is started. The click callback A runs first and then the
        // overlay callback T.
        parcel.J = 4;
        parcel.A = () -> calls.add("click");
        parcel.T = () -> calls.add("overlay");
        parcel.C = () -> null;
        DataFetcherFactory.launchOverlay(context(), parcel, true);
        assertEquals(Arrays.asList("click", "overlay"), calls);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
