package app.milestones.ui;

/**
 * Declaration order fixes the ordinals 0, 1, 2.
 */
public enum ProgressState {
    DONE,
    IN_PROGRESS,
    TODO;
}
