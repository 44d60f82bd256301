// Stand-in for Play Billing's internal log event (zzhe): keeps what it is given.
package com.google.android.gms.internal.play_billing;

public class zzhe {
    private final int reason;
    private final int operation;
    private final int responseCode;

    public zzhe(int reason, int operation, int responseCode) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
    }

    public byte[] zzc() {
        return new byte[]{(byte) reason, (byte) operation, (byte) responseCode};
    }
}
