package app.results;

// Lottie's LottieListener: told a task's result or failure.
public interface ResultListener {
    void onResult(Object result);
}
