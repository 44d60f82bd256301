/*
 * Subclass of Analytics that adds no members of its own.
 */
package analytics;

public class AdConfig extends app.analytics.Analytics {
}
