/*
 * Describes an animated value source over a progress range, with checks for emptiness, changes and
 * caching.
 */
package app.animation;

import app.values.Value;

public interface FloatSource {
    boolean supportsCaching(float f);
    Value getCurrentValue();
    boolean hasChanged(float f);
    float getStartProgress();
    float getEndProgress();
    boolean isEmpty();
}
