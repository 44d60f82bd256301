// Stand-in for Firebase Analytics internals (measurement SDK the app wraps): keeps what it is given.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhg;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class zzef {
    public final List<String> events = new ArrayList<>();
    public final List<Bundle> params = new ArrayList<>();
    public final List<zzhg> listeners = new ArrayList<>();
    public final List<Bundle> userProperties = new ArrayList<>();
    public zzhf interceptor;
    public String appInstanceId, currentScreenName, currentScreenClass, gmpAppId;

    public int zza(String origin) { return 25; }
    public long zzb() { return System.nanoTime(); }
    public Object zzi(int type) { return null; }
    public String zzm() { return gmpAppId; }
    public String zzn() { return currentScreenClass; }
    public String zzo() { return currentScreenName; }
    public String zzp() { return appInstanceId; }
    public List zzq(String name, String prefix) { return new ArrayList<>(userProperties); }
    public Map zzr(String origin, String prefix, boolean internal) { return new HashMap<>(); }
    public void zzv(String adUnitId) { events.add("ad_exposure_begin:" + adUnitId); params.add(null); }
    public void zzx(String adUnitId) { events.add("ad_exposure_end:" + adUnitId); params.add(null); }
    public void zzw(String origin, String name, Bundle bundle) { events.add(name); params.add(bundle); }
    public void zzz(String origin, String name, Bundle bundle) { events.add(name); params.add(bundle); }
    public void zzA(String origin, String name, Bundle bundle, long timestamp) { events.add(name); params.add(bundle); }
    public void zzC(zzhg listener) { listeners.add(listener); }
    public void zzE(Bundle property) { userProperties.add(property); }
    public void zzK(zzhf handler) { interceptor = handler; }
    public void zzP(zzhg listener) { listeners.remove(listener); }
}
