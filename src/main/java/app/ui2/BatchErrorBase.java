package app.ui2;

/**
 * Why a batch file was dropped (an intake code, or a fixed status such as invalid, obsolete or
 * purged); each kind prints its own name.
 */
public abstract class BatchErrorBase {
}
