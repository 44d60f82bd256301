// Stand-in for Firebase Analytics internals (event interceptor type).
package com.google.android.gms.measurement.internal;

public interface zzhf {
}
