/*
 * Provides one Comparator whose ordering depends on the mode fixed at construction. Mode 0 ranks
 * ad config holders by retry count, mode 1 orders slow-motion segments, and any other mode defers
 * to r7_2.b.
 */
package app.banner;

import com.applovin.impl.r7_2;
import com.applovin.impl.s7_2;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

public final class MultiComparator implements Comparator {

    public final int mode;

    public MultiComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (mode) {
            case 0:
                {
                    AdConfigHolder adConfigHolder = (AdConfigHolder) lhs;
                    AdConfigHolder adConfigHolder2 = (AdConfigHolder) rhs;
                    // The arguments are swapped, so the order is descending: for lhs retryCount 5
                    // and rhs 2 this returns Integer.compare(2, 5), which is negative, so 5 sorts
                    // first.
                    return Integer.compare(adConfigHolder2.retryCount, adConfigHolder.retryCount);
                }
            case 1:
                {
                    SlowMotionData.Segment segment = (SlowMotionData.Segment) lhs;
                    SlowMotionData.Segment segment2 = (SlowMotionData.Segment) rhs;
                    // Orders by start time, then end time, then speed divisor, each ascending. A
                    // later key is consulted only when all earlier ones tie; for example, two
                    // segments both starting at 100 ms are ordered by end time.
                    return ComparisonChain.start().compare(segment.startTimeMs, segment2.startTimeMs).compare(segment.endTimeMs, segment2.endTimeMs).compare(segment.speedDivisor, segment2.speedDivisor).result();
                }
            default:
                s7_2 loadSsl = (s7_2) lhs;
                s7_2 loadSsl2 = (s7_2) rhs;
                return r7_2.b(loadSsl, loadSsl2);
        }
    }
}
