// Stand-in for Firebase Remote Config (ConfigMetadataClient): no fetches, no cache, no metadata here.
package com.google.firebase.remoteconfig.internal;

public class ConfigMetadataClient {
}
