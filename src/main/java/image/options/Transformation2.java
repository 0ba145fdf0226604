package image.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

/**
 * Transforms resources.
 */
public interface Transformation2 extends Key{
	/**
	 * Returns the given resource transformed to the given dimensions.
	 *
	 * @param context   A context
	 * @param resource  The resource to transform.
	 * @param outWidth  The width of the transformed resource.
	 * @param outHeight The height of the transformed resource.
	 * @return A resource containing the transformed resource.
	 */

	Resource transform(@NonNull Context context, @NonNull Resource resource, int outWidth, int outHeight);

}
