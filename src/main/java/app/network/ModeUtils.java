package app.network;

public abstract class ModeUtils {

    /**
     * Plain int equality, which modeName applies to each candidate in turn.
     */
    public static final boolean isMode(final int mode, final int other) {
        boolean b = true;
        if (mode != other) {
            b = false;
        }
        return b;
    }

    /**
     * Maps 0, 1 and 2 to Blocking, Optional and Async. Any other value is spelled out, so
     * modeName(7) yields Invalid(value=7).
     */
    public static String modeName(final int mode) {
        String str;
        boolean matches = isMode(mode, 0);
        if (matches) {
            str = "Blocking";
        } else {

            matches = isMode(mode, 1);
            if (matches) {
                str = "Optional";
            } else {

                matches = isMode(mode, 2);
                if (matches) {
                    str = "Async";
                } else {

                    final StringBuilder builder = new StringBuilder("Invalid(value=");
                    builder.append(mode);
                    builder.append(')');
                    return builder.toString();
                }
            }
        }
        return str;
    }
}
