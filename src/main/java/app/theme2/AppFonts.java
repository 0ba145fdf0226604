/*
 * Builds one shared FontFamily from three font resources, each tagged with a weight.
 */
package app.theme2;

import com.welnevo.xmartplace.R;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

public abstract class AppFonts {
    public static final FontFamily fontFamily;

    static {
        Font[] fonts = {
            TextStyleFactory.font(R.font.poppins_regular, FontWeights.regularWeight),
            TextStyleFactory.font(R.font.poppins_light, FontWeights.lightWeight),
            TextStyleFactory.font(R.font.poppins_bold, FontWeights.boldWeight)
        };
        // Compose picks the closest listed weight for any other request, so a 600 request resolves
        // to the 700 bold face.
        fontFamily = FontFamilyKt.FontFamily(fonts);
    }
}
