package listeners;

/**
 * Holds the action (a ShowRatingAction) whose screen's start counter FlexibleBuffer variant 4 keeps.
 */
public final class RatingCounter {
    public Object action;
}
