package results;

/** A loaded ad handed on with where it came from and its kind. */
public final class ResultBox {
    public Object source;
    public int kind;
    public Object payload;
}
