// Stand-in for the ironSource SDK type com.ironsource.mediationsdk.logger.IronSourceError (SDK not rebuilt).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
