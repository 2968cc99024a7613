package model;

import com.bumptech.glide.load.model.ModelLoader.LoadData;

import app.media.codec.Options;

/**
 * Turns a model (a URL, a Uri ...) into the key and fetcher that load its data.
 */
public interface DataLoader {

  /** Returns the request for the model at the given size, or null if none can be built. */
  LoadData buildLoadData(Object model, int width, int height, Options options);

  /** Whether this loader can load the given model. */
  boolean handles(Object model);
}
