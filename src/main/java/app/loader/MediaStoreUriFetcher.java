/*
 * Implements Glide's DataFetcher by choosing a second fetcher and forwarding to it: loadData
 * builds the LoadData, keeps its fetcher as delegate and passes priority and callback on, while
 * cleanup and cancel reach whatever delegate exists. Width, height and options go unchanged to
 * whichever loader is chosen.
 */
package app.loader;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import java.io.File;
import java.io.FileNotFoundException;

import app.media.codec.Options;
import model.DataLoader;

/**
 * Loads a media-store Uri on API 29+. With legacy external storage the entry's file path is looked
 * up and loaded through fileLoader; otherwise the Uri itself goes to uriLoader (asking for the
 * original, unredacted data when ACCESS_MEDIA_LOCATION is granted).
 */
public final class MediaStoreUriFetcher implements DataFetcher {
  /**
   * Only the file-path column is asked for, as queryForFile reads nothing else.
   */
  private static final String[] PROJECTION = new String[] {MediaStore.MediaColumns.DATA};

  public final Context context;
  public final DataLoader fileLoader;
  public final DataLoader uriLoader;
  public final Uri uri;
  public final int width;
  public final int height;
  public final Options options;
  public final Class dataClass;

  /**
   * Both fields are volatile because cancel may come from another thread than loadData; each side
   * reads the other's write.
   */
  private volatile boolean canceled;
  private volatile DataFetcher delegate;

  public MediaStoreUriFetcher(Context context, DataLoader fileLoader, DataLoader uriLoader, Uri uri,
      int width, int height, Options options, Class dataClass) {
    this.context = context;
    this.fileLoader = fileLoader;
    this.uriLoader = uriLoader;
    this.uri = uri;
    this.width = width;
    this.height = height;
    this.options = options;
    this.dataClass = dataClass;
  }

  @Override
  public void loadData(Priority priority, DataCallback callback) {
    try {
      // Both the query and the Uri choice run inside the try, so a missing or empty media-store
      // entry reaches the callback as FileNotFoundException.
      LoadData request = Environment.isExternalStorageLegacy()
          ? fileLoader.buildLoadData(queryForFile(), width, height, options)
          : uriLoader.buildLoadData(uriToLoad(), width, height, options);
      DataFetcher fetcher = request != null ? request.fetcher : null;
      if (fetcher == null) {
        callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
        return;
      }
      // delegate is published before canceled is checked: a cancel that ran earlier saw no
      // delegate, so it is repeated here to stop the new fetcher, and one that runs later finds
      // it.
      delegate = fetcher;
      if (canceled) {
        cancel();
      } else {
        fetcher.loadData(priority, callback);
      }
    } catch (FileNotFoundException e) {
      callback.onLoadFailed(e);
    }
  }

  private Uri uriToLoad() {
    boolean locationGranted = context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION)
        == PackageManager.PERMISSION_GRANTED;
    // setRequireOriginal is asked for only when ACCESS_MEDIA_LOCATION is held; otherwise the plain
    // Uri goes to uriLoader.
    return locationGranted ? MediaStore.setRequireOriginal(uri) : uri;
  }

  private File queryForFile() throws FileNotFoundException {
    Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
    try {
      // A null cursor and one with no rows both mean no entry and are reported the same way.
      if (cursor == null || !cursor.moveToFirst()) {
        throw new FileNotFoundException("Failed to find media store entry for: " + uri);
      }
      String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
      if (TextUtils.isEmpty(path)) {
        throw new FileNotFoundException("File path was empty in media store for: " + uri);
      }
      return new File(path);
    } finally {
      // Closing in finally frees the cursor on the success path and on both throws.
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  @Override
  public void cleanup() {
    DataFetcher fetcher = delegate;
    if (fetcher != null) {
      fetcher.cleanup();
    }
  }

  @Override
  public void cancel() {
    canceled = true;
    DataFetcher fetcher = delegate;
    if (fetcher != null) {
      fetcher.cancel();
    }
  }

  @Override
  public Class getDataClass() {
    return dataClass;
  }

  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }
}
