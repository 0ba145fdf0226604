/*
 * Labelled value whose kind field decides which of the int, float, text or boolean fields toString
 * prints after a prefix built from the label and ':'.
 */
package app.tagvalue;

import checksum.CoordinateFormatter;

import n0.EventModelFactory;

public final class TaggedValue {
    public String label;
    public int kind;
    public int intValue;
    public float floatValue;
    public String textValue;
    public boolean flag;

    public final String toString() {
        String prefix = EventModelFactory.appendLabel(new StringBuilder(), this.label, ':');
        switch (this.kind) {
            case 900:
                return EventModelFactory.startValue(prefix).append(this.intValue).toString();
            case 901:
                return EventModelFactory.startValue(prefix).append(this.floatValue).toString();
            case 902:
                StringBuilder sb2 = EventModelFactory.startValue(prefix);
                String hex = Integer.toHexString(this.intValue);
                // Left-pad to eight hex digits
                return sb2.append("#" + (("00000000" + hex).substring(hex.length()))).toString();
            case 903:
                return EventModelFactory.startValue(prefix).append(this.textValue).toString();
            case 904:
                return EventModelFactory.startValue(prefix).append(this.flag).toString();
            case 905:
                // Kinds 901 and 905 print floatValue in the same way.
                return EventModelFactory.startValue(prefix).append(this.floatValue).toString();
            default:
                // Any kind outside 900–905 lands here, including the default 0 of a new instance.
                return CoordinateFormatter.formatOrDefault(prefix, "????");
        }
    }
}
