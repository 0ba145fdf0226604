/*
 * Holds the progress of a suspended load: owner is fixed at construction, and the other fields are
 * public and can be changed.
 */
package app.image;

import android.graphics.Bitmap;

import app.tags.DiskCache;
import app.tags.ResourceDecoder;

import kotlin.coroutines.Continuation;

import suspension.ContinuationImpl;

/**
 * Suspended state of ImageLoader.load; resuming re-enters load with this continuation.
 */
public final class BitmapLoadContinuation extends ContinuationImpl {
    public Object result;
    public Bitmap bitmap;
    public DiskCache memoryCache;
    public ImageLoader loader;
    public ResourceDecoder diskCache;
    public FetchState fetchState;
    public int label;
    public final ImageLoader owner;

    public BitmapLoadContinuation(ImageLoader imageLoader, Continuation continuation) {
        super(continuation);
        this.owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks label and leaves its lower bits unchanged; load is then
        // re-entered with null, 0 and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return ImageLoader.load(this.owner, null, 0, this);
    }
}
