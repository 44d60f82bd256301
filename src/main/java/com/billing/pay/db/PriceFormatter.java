/*
 * Kotlin one-argument function that AugmentedSkuDetails.toLocalString uses to render one price-map
 * entry. It writes the key, a separator, then every PriceDetails in the list, each formatted by
 * PriceDetailsFormatter. One shared instance serves all calls.
 */
package com.billing.pay.db;

import codec.AdLog;

import java.util.List;
import java.util.Map;

import pay.core.util.StringGuard;
import pay.core.util.format.PriceDetailsFormatter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PriceFormatter extends Lambda implements Function1 {
    public static final PriceFormatter instance = new PriceFormatter();

    public PriceFormatter() {
        // super(1) declares that this lambda takes one argument.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Map.Entry<String, ? extends List<? extends PriceDetails>> entry =
            (Map.Entry<String, ? extends List<? extends PriceDetails>>) obj;
        byte[] bs = {82, 85};
        StringGuard.INSTANCE.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, AdLog.decode(bs, new byte[]{}));
        String key = entry.getKey();
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append(AdLog.decode(new byte[0], new byte[]{}));
        List<? extends PriceDetails> value = entry.getValue();
        // A null list gives the text null after the separator; an empty list gives nothing after
        // it.
        sb.append(value == null ? null : kotlin.collections.CollectionsKt.joinToString(value,
            AdLog.decode(new byte[0], new byte[0]),
            "", "", -1, "...",
            PriceDetailsFormatter.INSTANCE));
        return sb.toString();
    }
}
