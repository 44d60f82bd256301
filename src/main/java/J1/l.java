// Glide's DefaultImageHeaderParser.Reader (private in Glide): the byte reader TaggedWrapper implements.
package J1;

public interface l {
    int a() throws java.io.IOException;

    int c(byte[] buffer, int byteCount);

    short d() throws java.io.IOException;
}
