/*
 * Turns one ValueHolder into another under TransformOptions. BufferConverter implements this
 * interface.
 */
package app.bytes;

import options.TransformOptions;

import holder.ValueHolder;

public interface BufferTransform {
    ValueHolder transform(ValueHolder holder, TransformOptions options);
}
