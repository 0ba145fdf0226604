/*
 * Shared weights for AppFonts and TextStyles.
 */
package app.theme2;

import androidx.compose.ui.text.font.FontWeight;

public abstract class FontWeights {
    /**
     * FontWeight accepts only values from 1 to 1000 and throws otherwise.
     */
    public static final FontWeight lightWeight = new FontWeight(300);
    public static final FontWeight regularWeight = new FontWeight(400);
    public static final FontWeight boldWeight = new FontWeight(700);
    // A milestone step's amount (app.milestones.ui.StepAmount).
    public static final FontWeight amount = boldWeight;
}
