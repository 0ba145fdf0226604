/*
 * Holds two static helpers on an abstract LogsStrategy implementation: a hit test that checks
 * whether a packed point falls inside a laid-out node's rectangle, and a formatter that fills %s
 * placeholders with the string forms of arguments. The hit test returns false unless both the node
 * and its coordinator's tail are attached. An argument whose toString throws an Exception is
 * replaced by a description instead of failing the call.
 */
package app.handler;

import app.ui.content.ModifierNode;

import ui.dragdrop.DragTargetNode;

import layout.NodeUtils;
import layout.StringsKt;

import geometry.Offset;

import java.util.logging.Level;
import java.util.logging.Logger;

@SuppressWarnings({"JavadocReference", "WeakerAccess", "unused"})
public abstract class StringFormatUtils implements LogsStrategy {

    /**
     * Returns whether the given [point] lies within the bounds of the node's coordinator,
     * measured from its position relative to the root.
     */
    public static boolean isPointInsideField(DragTargetNode dragTargetNode, long point){
        // Detached nodes report false before any layout data is read.
        if(((ModifierNode) dragTargetNode).node.isAttached){
            StringsKt node = (StringsKt) NodeUtils.requireLayoutNode(dragTargetNode).chain.coordinator;
            if(node.tail.isAttached){
                long size =  node.size;
                long offset = node.localToRoot(Offset.ZERO);

                float left_x = Offset.getX(offset);
                float left_y = Offset.getY(offset);

                // size packs two ints: the high 32 bits extend x and the low 32 bits, masked out
                // below, extend y; all four edges are inclusive, so a point on the border counts
                // as inside.
                float right_x = left_x + ((int) (size >> 32));
                float right_y = left_y + ((int) (size & 4294967295L));

                float point_x = Offset.getX(point);
                float point_y = Offset.getY(point);

                if (left_x <= point_x && point_x <= right_x && left_y <= point_y && point_y <= right_y)
                    return true;
            }
        }

        return false;
    }

    // Rewrites the caller's args array in place. Example: "%s + %s" with 1, 2, 3 gives "1 + 2
    // [3]"; with only 1 it gives "1 + %s", since unfilled placeholders stay literal. A null
    // template or args array throws.
    public static String formatMessage(String template, Object... args) {
        // convert every argument to its string form first, in place
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            if (value == null)
                value = "null";
            else {
                try {
                    value = value.toString();
                } catch (Exception e) {
                    // Default toString() behavior - see Object.toString()
                    String objectToString =
                            value.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(value));

                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
                    // The fallback uses the identity form name@hex, so no second toString call can
                    // throw again.
                    value = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = value;
        }

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(
                template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            // Skips the two characters of the consumed placeholder.
            templateStart = placeholderStart + 2;
        }
        // Copies the template text after the last filled placeholder, including any unfilled ones.
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }
}
