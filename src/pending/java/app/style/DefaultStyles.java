package app.style;

/**
 * Holds one shared composable built once when the class loads.
 */
public abstract class DefaultStyles {
   public static final v0.a_2 composable;

   static{
      final CancelPreviewLambda preview = CancelPreviewLambda.PREVIEW;
      // The integer is a fixed key passed to the composable wrapper; changing it gives a different
      // composable identity.
      composable = new v0.a_2(preview, false, -1760177135);
   }

}
