/*
 * Feeds a ByteBuffer to Cronet as a request body. The reported length is the buffer limit. Each
 * read copies as much as fits into Cronet's buffer and advances the source position. rewind resets
 * the position to 0 so Cronet can resend the body.
 */
package app.upload;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class ByteBufferUploadProvider extends UploadDataProvider {
    public final ByteBuffer buffer;

    public ByteBufferUploadProvider(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final long getLength() {
        return (long) this.buffer.limit();
    }

    @Override
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) {
        if (!byteBuffer.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        } else if (byteBuffer.remaining() >= this.buffer.remaining()) {
            byteBuffer.put(this.buffer);
        } else {
            int limit = this.buffer.limit();
            int position = this.buffer.position();
            ((Buffer) this.buffer).limit(byteBuffer.remaining() + position);
            byteBuffer.put(this.buffer);
            ((Buffer) this.buffer).limit(limit);
        }
        // false marks this as not the final chunk; Cronet uses the known length to tell when the
        // body is complete.
        uploadDataSink.onReadSucceeded(false);
    }

    @Override
    public final void rewind(UploadDataSink uploadDataSink) {
        ((Buffer) this.buffer).position(0);
        uploadDataSink.onRewindSucceeded();
    }
}
