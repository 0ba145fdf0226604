/*
 * A BufferTransform whose behaviour is chosen by an int kind, and it ignores the options. Kind 0,
 * which is the IDENTITY instance, returns the input holder unchanged. Any other kind expects the
 * holder to contain MediaData and returns the bytes of its loader's source buffer in a
 * ByteArrayHolder. That result either shares the buffer's backing array or holds a fresh copy.
 */
package app.bytes;

import options.TransformOptions;

import holder.ValueHolder;

import byteholder.ByteArrayHolder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import arrays.ArraySlice;
import bufferutil.BufferUtil;
import media.MediaData;
import media.MediaLoader;

public final class BufferConverter implements BufferTransform {

    public static final BufferConverter IDENTITY = new BufferConverter(0);
    public final int kind;

    public BufferConverter(int kind) {
        this.kind = kind;
    }

    @Override // app.bytes.BufferTransform
    public final ValueHolder transform(ValueHolder holder, TransformOptions options) {
        ValueHolder result;
        ArraySlice slice;
        // Kind 0 passes the holder through; any other kind copies the media buffer into a byte array
        switch (this.kind) {
            case 0:
                return holder;
            default:
                // Each cast assumes this structure, and a mismatch throws ClassCastException.
                // Working on a read-only view gives reads their own position and limit, so the
                // source buffer's position is not moved.
                ByteBuffer asReadOnlyBuffer = ((MediaLoader) ((MediaData) holder.get()).state.loader).source.buffer.asReadOnlyBuffer();
                AtomicReference atomicReference = BufferUtil.BUFFER_REF;
                if (asReadOnlyBuffer.isReadOnly() || !asReadOnlyBuffer.hasArray()) {
                    slice = null;
                } else {
                    // The slice records the backing array, where the buffer starts in it, and the
                    // buffer's limit.
                    slice = new ArraySlice(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit());
                }
                // The array is reused only when it starts at offset 0 and its length equals the
                // limit. Example: a 10-byte array with limit 6 fails the length test, so 6 bytes
                // are copied.
                if (slice == null || slice.offset != 0 || slice.data.length != slice.limit) {
                    ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
                    byte[] bArr = new byte[asReadOnlyBuffer2.limit()];
                    ((Buffer) asReadOnlyBuffer2).position(0);
                    asReadOnlyBuffer2.get(bArr);
                    result = new ByteArrayHolder(bArr);
                } else {
                    // No copy is made here, so the holder shares the array with the buffer.
                    result = new ByteArrayHolder(asReadOnlyBuffer.array());
                }
                return result;
        }
    }
}
