package com.billing.pay.db;

import codec.AdLog;

import java.util.List;
import java.util.Map;

import pay.core.util.StringGuard;
import pay.core.util.format.PriceDetailsFormatter;

import x7.l;

import y7.m_2;

public final class PriceFormatter extends m_2 implements l {
    public static final PriceFormatter instance = new PriceFormatter();

    public PriceFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Map.Entry<String, ? extends List<? extends PriceDetails>> entry =
            (Map.Entry<String, ? extends List<? extends PriceDetails>>) obj;
        byte[] bs = {82, 85};
        StringGuard.INSTANCE.getClass();
        y7.l.e(entry, AdLog.decode(bs, new byte[]{}));
        String key = entry.getKey();
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append(AdLog.decode(new byte[0], new byte[]{}));
        List<? extends PriceDetails> value = entry.getValue();
        sb.append(value == null ? null : m7.l.O(value,
            AdLog.decode(new byte[0], new byte[0]),
            null,
            null,
            PriceDetailsFormatter.INSTANCE,
            30));
        return sb.toString();
    }
}
