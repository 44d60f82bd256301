// Stand-in for Firebase Analytics internals (the measurement service interface the app wraps).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public interface zzil {
    int zza(String origin);
    long zzb();
    Object zzg(int type);
    String zzh();
    String zzi();
    String zzj();
    String zzk();
    List zzm(String name, String prefix);
    Map zzo(String origin, String prefix, boolean internal);
    void zzp(String adUnitId);
    void zzq(String origin, String name, Bundle params);
    void zzr(String adUnitId);
    void zzs(String origin, String name, Bundle params);
    void zzt(String origin, String name, Bundle params, long timestamp);
    void zzu(zzhg listener);
    void zzv(Bundle conditionalUserProperty);
    void zzw(zzhf interceptor);
    void zzx(zzhg listener);
}
