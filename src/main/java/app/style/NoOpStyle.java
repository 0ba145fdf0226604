/*
 * BaseStyle subclass with no members of its own, exposing one shared instance in INSTANCE that is
 * created at class load.
 */
package app.style;

public final class NoOpStyle extends BaseStyle {
   public static final NoOpStyle INSTANCE;

   static{
      INSTANCE = new NoOpStyle();
   }

   public NoOpStyle(){
   }

}
