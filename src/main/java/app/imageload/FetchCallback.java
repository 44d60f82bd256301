/*
 * Callback pair that reports a fetch result: either the data with its keys and fetcher, or the
 * failure exception.
 */
package app.imageload;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface FetchCallback {

    void onFetchReady(Key sourceKey, Object data, DataFetcher fetcher, int dataSource, Key attemptedKey);

    void onFetchFailed(Key attemptedKey, Exception e, DataFetcher fetcher, int dataSource);
}
