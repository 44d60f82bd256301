// Stand-in for Firebase Remote Config (ConfigFetchHandler): no fetches, no cache, no metadata here.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
}
