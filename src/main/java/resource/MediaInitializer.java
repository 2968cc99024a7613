/*
 * Lets one frame or track reader accept many source kinds, each implementation attaching its own
 * data type.
 */
package resource;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Points a media retriever or extractor at a data source (a file descriptor, an asset, a
 * ByteBuffer ...) before a video frame or track is read from it.
 */
public interface MediaInitializer {

    void initialize(MediaMetadataRetriever retriever, Object data);

    /**
     * Unlike initialize, this declares IOException for a source that cannot be opened.
     */
    void initializeExtractor(MediaExtractor extractor, Object data) throws IOException;
}
