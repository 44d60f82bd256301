package app.upload;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface FileChannelSupplier {
    FileChannel open() throws IOException;
}
