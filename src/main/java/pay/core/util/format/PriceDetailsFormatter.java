/*
 * Kotlin function object that maps a PriceDetails to its localized string. The shared INSTANCE can
 * be passed wherever a Function1 is expected.
 */
package pay.core.util.format;

import com.billing.pay.db.PriceDetails;

import kotlin.jvm.functions.Function1;

public final class PriceDetailsFormatter implements Function1<PriceDetails, CharSequence> {
    public static final PriceDetailsFormatter INSTANCE = new PriceDetailsFormatter();

    @Override
    public CharSequence invoke(PriceDetails details) {
        return details.toLocalString();
    }
}
