package app.milestones.ui;

public abstract class DefaultOptions {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final v0.a_2 defaultOptions;
    static {
        defaultOptions = new v0.a_2(MilestoneCardContent.INSTANCE, false, 2108118899);
    }
}
