// Glide's DefaultImageHeaderParser.Reader.EndOfFileException (private in Glide).
package J1;

import java.io.IOException;

public final class k_2 extends IOException {
}
