package scar.signals;

/** The signal context a SCAR request of the first family carries. */
public final class RewardedContext {
}
