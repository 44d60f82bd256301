/*
 * Receives a fetch outcome: onFetchReady with the data, keys and data source, or onFetchFailed
 * with the exception. reschedule takes no arguments.
 */
package app.imageload;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface DecodeCallback {
    void reschedule();

    void onFetchReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

    void onFetchFailed(Key attemptedKey, Exception e, DataFetcher fetcher, DataSource dataSource);
}
