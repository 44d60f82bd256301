/*
 * Callback a download reports to once its final file is available.
 */
package download;

public interface DownloadListener {
    void onComplete();
}
