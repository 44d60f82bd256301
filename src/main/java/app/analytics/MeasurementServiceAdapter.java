/*
 * Implements the measurement interface zzil by passing each call straight to a zzef delegate, with
 * no checks and no state of its own. Method names differ between the two sides, so the name
 * mapping is the only logic. For example, zzg(i) returns delegate.zzi(i), and zzh() returns
 * delegate.zzm().
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhg;
import com.google.android.gms.measurement.internal.zzil;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceAdapter implements zzil {
    /**
     * The only state; every method reads it and nothing replaces it after construction.
     */
    public final zzef delegate;

    public MeasurementServiceAdapter(zzef impl) { this.delegate = impl; }

    @Override
    public final int zza(String str) { return this.delegate.zza(str); }

    @Override
    public final long zzb() { return this.delegate.zzb(); }

    @Override
    public final Object zzg(int i) { return this.delegate.zzi(i); }

    @Override
    public final String zzh() { return this.delegate.zzm(); }

    @Override
    public final String zzi() { return this.delegate.zzn(); }

    @Override
    public final String zzj() { return this.delegate.zzo(); }

    @Override
    public final String zzk() { return this.delegate.zzp(); }

    @Override
    public final List zzm(String str, String str2) { return this.delegate.zzq(str, str2); }

    @Override
    public final Map zzo(String str, String str2, boolean z) {
        return this.delegate.zzr(str, str2, z);
    }

    @Override
    public final void zzp(String str) { this.delegate.zzv(str); }

    @Override
    public final void zzq(String str, String str2, Bundle bundle) {
        this.delegate.zzw(str, str2, bundle);
    }

    @Override
    public final void zzr(String str) { this.delegate.zzx(str); }

    @Override
    public final void zzs(String str, String str2, Bundle bundle) {
        this.delegate.zzz(str, str2, bundle);
    }

    @Override
    public final void zzt(String str, String str2, Bundle bundle, long j) {
        this.delegate.zzA(str, str2, bundle, j);
    }

    /**
     * zzu and zzx both take a zzhg listener but map to different delegate methods, zzC and zzP, so
     * they must not be swapped.
     */
    @Override
    public final void zzu(zzhg listener) { this.delegate.zzC(listener); }

    @Override
    public final void zzv(Bundle bundle) { this.delegate.zzE(bundle); }

    /**
     * The zzhf handler goes to zzK, unchanged.
     */
    @Override
    public final void zzw(zzhf handler) { this.delegate.zzK(handler); }

    @Override
    public final void zzx(zzhg listener) { this.delegate.zzP(listener); }
}
