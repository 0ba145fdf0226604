package app.network;

public abstract class ValueConverter {

    /**
     * Maps a value for the given layout direction.
     */
    public abstract int convert(int value, o1.k_2 direction);
}
