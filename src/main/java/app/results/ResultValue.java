package app.results;

// Lottie's LottieResult: a value or the error that stood in its place.
public final class ResultValue {
    public final Object result;
    public final Throwable error;

    public ResultValue(Object result, Throwable error) {
        this.result = result;
        this.error = error;
    }
}
