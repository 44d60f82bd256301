/*
 * Hands a list of parsed items to the ResultCallback held in a CallbackHolder: onEmpty for an
 * empty list, onResults otherwise. It then nulls the holder's callback so that holder never
 * delivers twice. Both task ids run the same steps; LoadTask passes 0 after a fresh load and 1
 * after reading saved data.
 */
package app.banner;

import java.util.ArrayList;

public final class DeliverResultTask implements Runnable {

    public final int taskId;
    public final CallbackHolder holder;
    public final ArrayList results;

    public DeliverResultTask(CallbackHolder holder, ArrayList list, int taskId) {
        this.taskId = taskId;
        this.holder = holder;
        this.results = list;
    }

    @Override
    public final void run() {
        CallbackHolder holder;
        CallbackHolder holder2;
        switch (taskId) {
            case 0:
                holder = this.holder;
                // A null callback means the result was already delivered or nobody is listening,
                // and the list is dropped.
                if ((ResultCallback) holder.callback != null) {
                    ArrayList arrayList = this.results;
                    // results must not be null, or this call throws NullPointerException.
                    if (arrayList.isEmpty()) {
                        ((ResultCallback) holder.callback).onEmpty();
                    } else {
                        ((ResultCallback) holder.callback).onResults(arrayList);
                    }
                    holder.callback = null;
                }
                return;
            default:
                holder2 = this.holder;
                if ((ResultCallback) holder2.callback != null) {
                    ArrayList arrayList2 = this.results;
                    if (arrayList2.isEmpty()) {
                        ((ResultCallback) holder2.callback).onEmpty();
                    } else {
                        ((ResultCallback) holder2.callback).onResults(arrayList2);
                    }
                    holder2.callback = null;
                }
                return;
        }
    }
}
