package app.network;

public abstract class ValueConverter {

    /**
     * Maps a value for the given layout direction.
     */
    public abstract int convert(int value, androidx.compose.ui.unit.LayoutDirection direction);
}
