/*
 * Pairs an activity with a service pack model as a lookup key, plus a volatile active flag that
 * starts true and plays no part in equality.
 */
package app.activity.key;

import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

public final class ActivityKey {
    public final BaseActivity activity;
    public final ServicePackModel model;
    public volatile boolean active;

    public ActivityKey(BaseActivity bdActivity, ServicePackModel servicePackModel) {
        this.activity = bdActivity;
        this.model = servicePackModel;
        this.active = true;
    }

    /**
     * The activity matches by reference and the model by equals, while hashCode adds model.key's
     * hash, so equal models must also have equal keys or hashed lookups miss.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof ActivityKey) {
            ActivityKey other = (ActivityKey) obj;
            if (activity == other.activity && model.equals(other.model)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int result = activity.hashCode();
        return result + model.key.hashCode();
    }
}
