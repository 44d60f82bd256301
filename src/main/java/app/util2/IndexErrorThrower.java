package app.util2;

import x7.l;
import y7.m_2;

public final class IndexErrorThrower extends m_2 implements l {
    public final int index;

    public IndexErrorThrower(int i) {
        super(1);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        StringBuilder sb = new StringBuilder("Collection doesn't contain element at index ");
        sb.append(this.index);
        sb.append('.');
        throw new IndexOutOfBoundsException(sb.toString());
    }
}
