// Stand-in for Firebase Remote Config (ConfigCacheClient): no fetches, no cache, no metadata here.
package com.google.firebase.remoteconfig.internal;

public class ConfigCacheClient {
}
