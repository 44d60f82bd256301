/*
 * MediaDataSource over an in-memory ByteBuffer, so the media framework can read any range by
 * absolute position.
 */
package media;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

// Glide's ByteBuffer MediaDataSource (private in Glide's VideoDecoder): reads media from a ByteBuffer.
public final class DataSourceReader extends MediaDataSource {
    private final ByteBuffer data;

    public DataSourceReader(ByteBuffer data) {
        this.data = data;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        // Returning -1 at or past the limit signals end of data.
        if (position >= data.limit()) return -1;
        // Every read moves the buffer's own position. The cast is safe because the position is
        // already below the int limit.
        data.position((int) position);
        // Reads are cut short at the end. Example: with limit 100, position 90 and size 32, 10
        // bytes remain, so 10 are read.
        int read = Math.min(size, data.remaining());
        data.get(buffer, offset, read);
        return read;
    }

    @Override
    public long getSize() {
        // The size is the limit, not the capacity.
        return data.limit();
    }

    @Override
    public void close() {
    }
}
