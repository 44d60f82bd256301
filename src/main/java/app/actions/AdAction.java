package app.actions;

/** Run when a banner load queue has drained; kind 3 has nothing further to do. */
public final class AdAction implements Runnable {
    public final int kind;

    public AdAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
