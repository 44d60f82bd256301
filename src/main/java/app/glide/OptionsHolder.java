package app.glide;

public final class OptionsHolder implements Cloneable {

    public U1.a_2 options;

    @Override
    public final OptionsHolder clone() {
        try {
            return (OptionsHolder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
