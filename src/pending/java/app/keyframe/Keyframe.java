/*
 * Describes one animation segment between a start value and an end value. It is anchored at frames
 * of a LottieComposition and eased by one interpolator or by separate x and y interpolators. The
 * linear-progress getters turn frames into fractions of the composition's frame range, compute
 * each value on the first call and cache it, with Float.MIN_VALUE meaning not yet computed.
 * Keyframes built without a composition, such as the single-value and KeyframeValue-pair ones,
 * report fixed progress from 0 to 1 and span from Float.MIN_VALUE to Float.MAX_VALUE frames.
 */
package app.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

import app.model.KeyframeValue;

public class Keyframe {
   public final LottieComposition composition;
   public float startProgress;
   public float endProgress;
   /**
    * Null means open-ended, and getEndLinearProgress then treats the keyframe as running to
    * progress 1.
    */
   public Float endFrame;
   public final float startFrame;
   public final Object startValue;
   public Object endValue;
   public final Interpolator interpolator;
   public final Interpolator xInterpolator;
   public final Interpolator yInterpolator;
   public int startIntValue;
   public int endIntValue;
   /**
    * Float.MIN_VALUE here means not yet computed; the getters replace it on first use.
    */
   public float startLinearProgress;
   public float endLinearProgress;
   public PointF startPoint;
   public PointF endPoint;

   public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
      // Every constructor sets these markers to the same values before it stores its arguments.
      this.startProgress = -3987645.8F;
      this.endProgress = -3987645.8F;
      this.startIntValue = 784923401;
      this.endIntValue = 784923401;
      this.startLinearProgress = Float.MIN_VALUE;
      this.endLinearProgress = Float.MIN_VALUE;
      this.startPoint = null;
      this.endPoint = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Axis-split form: only xInterpolator and yInterpolator are set, and because endFrame is null
    * the end progress defaults to 1.
    */
   public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
      this.startProgress = -3987645.8F;
      this.endProgress = -3987645.8F;
      this.startIntValue = 784923401;
      this.endIntValue = 784923401;
      this.startLinearProgress = Float.MIN_VALUE;
      this.endLinearProgress = Float.MIN_VALUE;
      this.startPoint = null;
      this.endPoint = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = null;
   }

   public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
      this.startProgress = -3987645.8F;
      this.endProgress = -3987645.8F;
      this.startIntValue = 784923401;
      this.endIntValue = 784923401;
      this.startLinearProgress = Float.MIN_VALUE;
      this.endLinearProgress = Float.MIN_VALUE;
      this.startPoint = null;
      this.endPoint = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Constant keyframe: the same value at both ends, with no composition and no interpolators, so
    * isStatic is true.
    */
   public Keyframe(Object value) {
      this.startProgress = -3987645.8F;
      this.endProgress = -3987645.8F;
      this.startIntValue = 784923401;
      this.endIntValue = 784923401;
      this.startLinearProgress = Float.MIN_VALUE;
      this.endLinearProgress = Float.MIN_VALUE;
      this.startPoint = null;
      this.endPoint = null;
      this.composition = null;
      this.startValue = value;
      this.endValue = value;
      this.interpolator = null;
      this.xInterpolator = null;
      this.yInterpolator = null;
      // Float.MIN_VALUE is the smallest positive float, not the most negative one, so this start
      // frame lies just above zero.
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
      this.startProgress = -3987645.8F;
      this.endProgress = -3987645.8F;
      this.startIntValue = 784923401;
      this.endIntValue = 784923401;
      this.startLinearProgress = Float.MIN_VALUE;
      this.endLinearProgress = Float.MIN_VALUE;
      this.startPoint = null;
      this.endPoint = null;
      this.composition = null;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   public final float getEndLinearProgress() {
      if (this.composition == null) {
         return 1.0F;
      } else {
         if (this.endLinearProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
               this.endLinearProgress = 1.0F;
            } else {
               float startProgressValue = this.getStartLinearProgress();
               float endFrameValue = this.endFrame;
               float startFrameValue = this.startFrame;
               LottieComposition lottieComposition = this.composition;
               // Adds the segment's frame length as a fraction of the composition's range. With
               // composition frames 0 to 60 and this keyframe at 15 to 30, the start is 0.25 and
               // the end is 0.25 + 15/60 = 0.5. Calling getStartLinearProgress here also fills its
               // cache.
               this.endLinearProgress = startProgressValue + (endFrameValue - startFrameValue) / (lottieComposition.endFrame - lottieComposition.startFrame);
            }
         }

         return this.endLinearProgress;
      }
   }

   public final float getStartLinearProgress() {
      if (this.composition == null) {
         return 0.0F;
      } else {
         if (this.startLinearProgress == Float.MIN_VALUE) {
            float frame = this.startFrame;
            LottieComposition lottieComposition = this.composition;
            float compositionStart = lottieComposition.startFrame;
            // If the composition's end frame equals its start frame, this divides by zero, which
            // in float arithmetic gives infinity or NaN rather than an exception.
            this.startLinearProgress = (frame - compositionStart) / (lottieComposition.endFrame - compositionStart);
         }

         return this.startLinearProgress;
      }
   }

   public final boolean isStatic() {
      // True only when all three interpolators are null, as with the single-value and
      // KeyframeValue constructors.
      return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
   }

   @Override
   public final String toString() {
      // Prints only the single interpolator, so axis-split keyframes show interpolator=null.
      return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame
            + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + "}";
   }
}
