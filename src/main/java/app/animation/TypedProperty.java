package app.animation;

import android.util.Property;

/**
 * mode picks the boxed value type: 1 means Integer, any other value means Float.
 */
public abstract class TypedProperty extends Property {

    public final int mode;

    public TypedProperty(String name, int mode) {
        super(mode == 1 ? Integer.class : Float.class, name);
        this.mode = mode;
    }

    @Override
    public final void set(Object view, Object value) {
        // The switch looks at mode 0 only, so a mode of 2 is declared as Float but is set as
        // Integer and will fail the cast.
        switch (mode) {
            case 0:
                setFloatValue((Float) value, view);
                break;
            default:
                setIntValue((Integer) value, view);
                break;
        }
    }

    public abstract void setFloatValue(float value, Object object);

    public abstract void setIntValue(int value, Object object);
}
