/*
 * Lambda of one argument that always throws IndexOutOfBoundsException naming the index given at
 * construction; pickRandomCard creates it up front and calls it when the drawn index has no
 * element.
 */
package app.util2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexErrorThrower extends Lambda implements Function1 {
    public final int index;

    public IndexErrorThrower(int i) {
        super(1);
        this.index = i;
    }

    /**
     * The argument is only cast to Number; the message uses the stored index, so invoking with any
     * number throws the same exception.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        StringBuilder sb = new StringBuilder("Collection doesn't contain element at index ");
        sb.append(this.index);
        sb.append('.');
        throw new IndexOutOfBoundsException(sb.toString());
    }
}
