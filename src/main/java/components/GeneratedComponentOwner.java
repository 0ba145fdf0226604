package components;

/** Anything that holds a generated dependency component and hands it out. */
public interface GeneratedComponentOwner {
    Object generatedComponent();
}
