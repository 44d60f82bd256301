// Stand-in for Firebase Analytics internals (event listener type).
package com.google.android.gms.measurement.internal;

public interface zzhg {
}
