/*
 * Multi-role holder whose two mutable fields mean different things depending on variant. The
 * default variant compresses bitmaps to bytes, using data as the compress format and position as
 * the quality (JPEG, 100). Variant 2 treats data as a char array and position as its filled
 * length: ensureCapacity grows it, append fills it, toString reads it and releaseBuffer hands the
 * array to CharArrayPool. In execute, variants 4 and 5 and the default read data as a callback
 * holder and position as a count to log through PrefsHelper.
 */
package app.imageload;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import charbuffers.CharArrayPool;
import tasks.DatabaseTask;
import kotlin.jvm.internal.Intrinsics;
import app.joystick.listeners.NewUserTaskRunnable;
import listeners.RatingCounter;
import app.joystick.listeners.ShowRatingAction;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import app.callbacks2.DialogHolder;
import app.location.MultiCallback;
import app.rx.observers.ObserverWrapper;
import prefs.PrefsHelper;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class FlexibleBuffer implements ResourceTranscoder, DatabaseTask {

    /**
     * Fixed at construction; transcode, execute and toString rely on data and position holding the
     * types this variant implies.
     */
    public final int variant;

    public Object data;
    public int position;

    public FlexibleBuffer(Object data, int position, int variant) {

        this.variant = variant;
        this.data = data;
        this.position = position;
    }

    /**
     * Variant 2 leaves data null, so a char array must be assigned before append or ensureCapacity
     * runs. Variant 7 sets only position to 0. Every other variant is set up for transcode with
     * JPEG at quality 100.
     */
    public FlexibleBuffer(int variant) {

        this.variant = variant;
        switch (variant) {
            case 2:
                break;
            case 7:
                this.position = 0;
                break;
            default:
                this.data = Bitmap.CompressFormat.JPEG;
                this.position = 100;
                break;
        }

    }

    @Override
    public Resource transcode(Resource resource, Options options) {

        Bitmap bitmap = (Bitmap) resource.get();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The format comes from data and the quality from position.
        bitmap.compress((Bitmap.CompressFormat) this.data, this.position, byteArrayOutputStream);
        // The input resource is recycled once its bytes are copied out, so the caller must not use
        // it afterwards.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }


    /**
     * Grows to the larger of start+extra and twice start. Example: length 16, start 10, extra 8
     * gives required 18 and doubled 20, so the new array has 20 chars and keeps the old contents.
     */
    public void ensureCapacity(int start, int extra) {
        int required = extra + start;
        char[] buffer = (char[]) this.data;
        // Growth also happens when the length exactly equals required (18 == 18).
        if (buffer.length <= required) {
            int doubled = start * 2;
            char[] grown = Arrays.copyOf(buffer, required < doubled ? doubled : required);
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(this, newSize)");
            this.data = grown;
        }
    }


        /**
         * Only this mutator is synchronized; append and ensureCapacity update position without
         * locking.
         */
        public synchronized void incrementPosition() {
        this.position++;
    }

    /**
     * Offers the current char array back to the shared pool under the pool's lock, but leaves data
     * pointing at it.
     */
    public void releaseBuffer() {
        CharArrayPool charArrayPool = CharArrayPool.INSTANCE;
        char[] array = (char[]) this.data;
        Intrinsics.checkNotNullParameter(array, "array");
        synchronized (charArrayPool) {
            int currentSize = CharArrayPool.currentSize;
            // An array is dropped rather than pooled when it would push the total to maxSize or
            // above. Example: currentSize 100 and a 50-char array with maxSize 200 gives 150, so
            // it is pooled; with maxSize 150 it is not.
            if (array.length + currentSize < CharArrayPool.maxSize) {
                CharArrayPool.currentSize = currentSize + array.length;
                CharArrayPool.pool.addLast(array);
            }
        }
    }


    /**
     * Copies text at position and advances position by its length. Example: position 5 plus "abc"
     * writes chars 5..7, leaving position at 8.
     */
    public void append(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        char[] buffer;
        int offset;
        // Empty text returns early, so no growth and no position change happens.
        if (length == 0) {
            return;
        }
        ensureCapacity(this.position, length);
        buffer = (char[]) this.data;
        offset = this.position;
        text.getChars(0, text.length(), buffer, offset);
        this.position += length;
    }

    @Override
    public void execute(ObserverWrapper observer) {
        switch (this.variant) {
            case 4: {
                RatingCounter counter = (RatingCounter) this.data;
                BaseActivity activity = ((ShowRatingAction) counter.action).activity;
                // unused read; it only makes sure MockLocationActivity is loaded
                int mode = MockLocationActivity.DEFAULT_MODE;
                BaseActivity selfActivity = activity.selfActivity;
                // position is the count being logged.
                int logCount = this.position;
                PrefsHelper.logCount(selfActivity, logCount, "start counting");
                // Once the count is exactly 10, a second log writes 0 with "stop counting"; other
                // counts log only the start entry.
                if (logCount == 10) {
                    PrefsHelper.logCount(((ShowRatingAction) counter.action).activity.selfActivity, 0, "stop counting");
                }
                return;
            }
            case 5: {
                NewUserTaskRunnable runnable = (NewUserTaskRunnable) this.data;
                BaseActivity activity = runnable.activity;
                // unused read; it only makes sure MockLocationActivity is loaded
                int mode = MockLocationActivity.DEFAULT_MODE;
                BaseActivity selfActivity = activity.selfActivity;
                int logCount = this.position;
                PrefsHelper.logCount(selfActivity, logCount, "start counting");
                if (logCount == 10) {
                    PrefsHelper.logCount(runnable.activity.selfActivity, 0, "stop counting");
                }
                return;
            }
            default:
                // Every variant other than 4 and 5 expects data to be a MultiCallback whose
                // instance is a DialogHolder, and logs position against its dialog's context.
                PrefsHelper.logCount(((DialogHolder) ((MultiCallback) this.data).instance).dialog.getContext(), this.position, "pref map style");
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 2:
                // Only the first position chars count; any chars beyond them are spare capacity.
                return new String((char[]) data,0, position);
            default:
                return super.toString();
        }
    }

}
