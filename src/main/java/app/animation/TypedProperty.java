/*
 * Adapts the platform Property to typed setters: the mode given at construction fixes both the
 * declared value type and which abstract setter set forwards to.
 */
package app.animation;

import android.util.Property;

public abstract class TypedProperty extends Property {

    public final int mode;

    public TypedProperty(String name, int mode) {
        // Mode 1 declares Integer; every other mode, 0 and negatives included, declares Float.
        super(mode == 1 ? Integer.class : Float.class, name);
        this.mode = mode;
    }

    @Override
    public final void set(Object view, Object value) {
        // Matches the declared type: mode 1 is set as Integer, any other mode as Float.
        switch (mode) {
            case 1:
                setIntValue((Integer) value, view);
                break;
            default:
                setFloatValue((Float) value, view);
                break;
        }
    }

    public abstract void setFloatValue(float value, Object object);

    public abstract void setIntValue(int value, Object object);
}
