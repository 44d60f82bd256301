/*
 * Mutable holder for one transition factory; clone returns a shallow copy that shares the same
 * factory object.
 */
package app.glide;

public final class OptionsHolder implements Cloneable {

    public com.bumptech.glide.request.transition.TransitionFactory options;

    @Override
    public final OptionsHolder clone() {
        try {
            return (OptionsHolder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
