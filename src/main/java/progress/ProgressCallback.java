package progress;

/** Takes a pager's scroll progress (ConsumoClickListener kind 2). */
public interface ProgressCallback {

    void report(float progress, int position);
}
