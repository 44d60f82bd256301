package callbacks;

import slots.AdSlot;

/** Told when a slot is given up, so its banner state can be dropped. */
public interface AdSlotCallback {
    void onSlotRemoved(AdSlot slot);
}
