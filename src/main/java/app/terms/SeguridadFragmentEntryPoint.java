package app.terms;

public interface SeguridadFragmentEntryPoint {
}
