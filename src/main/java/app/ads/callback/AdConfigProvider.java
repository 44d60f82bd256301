package app.ads.callback;

import io.reactivex.functions.Consumer;

/** Kind 11: the frequency rules of the resume ads (no type is held back); kind 12: the Rx error handler. */
public final class AdConfigProvider implements Consumer<Throwable> {
    public final int kind;

    public AdConfigProvider(int kind) {
        this.kind = kind;
    }

    public boolean allowsType(int type) {
        return true;
    }

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}
