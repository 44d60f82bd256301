/*
 * Streams a file to Cronet as a request body. The channel is opened through the supplier only when
 * getLength, read or rewind first needs it, and all three share it. close closes the channel only
 * if it was ever opened.
 */
package app.upload;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class FileUploadProvider extends UploadDataProvider {

    public final FileChannelSupplier supplier;

    public final Object lock;

    /**
     * volatile together with lock gives double-checked initialization. If open throws, channel
     * stays null and the next call tries again.
     */
    public volatile FileChannel channel;

    public FileUploadProvider(FileChannelSupplier supplier) {
        this.lock = new Object();
        this.supplier = supplier;
    }

    @Override
    public final void close() throws IOException {
        FileChannel fileChannel = this.channel;
        if (fileChannel != null) {
            fileChannel.close();
        }
    }

    @Override
    public final long getLength() throws IOException {
        return getChannel().size();
    }

    public final FileChannel getChannel() throws IOException {
        if (this.channel == null) {
            synchronized (this.lock) {
                if (this.channel == null) {
                    this.channel = this.supplier.open();
                }
            }
        }
        return this.channel;
    }

    @Override
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        if (!byteBuffer.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        }
        FileChannel channel = getChannel();
        int bytesRead = 0;
        // Repeats while a read returns 0 and stops after any bytes arrive or at end of file. End
        // of file still reports success with nothing added.
        while (bytesRead == 0) {
            int n = channel.read(byteBuffer);
            if (n == -1) {
                break;
            }
            bytesRead += n;
        }
        uploadDataSink.onReadSucceeded(false);
    }

    @Override
    public final void rewind(UploadDataSink uploadDataSink) throws IOException {
        // Moving back to position 0 makes a retried upload resend the file from the start.
        getChannel().position(0);
        uploadDataSink.onRewindSucceeded();
    }
}
