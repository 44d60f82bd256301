/*
 * Mutable holder for a single ScarEvent handler, unset until assigned.
 */
package app.session;

import app.billing.ScarEvent;

public final class SessionHolder {
    public ScarEvent handler;
}
