package app.theme2;

import com.welnevo.xmartplace.R;

import h1.E_2;

import app.network.A3_2;

/**
 * Font family of three Poppins faces, which TextStyles uses for every style.
 */
public abstract class AppFonts {
    public static final h1.q_2 fontFamily;

    static {
        // Each face is paired with its weight so the family picks the right file for a requested
        // weight.
        E_2[] fonts = {
            A3_2.a(R.font.poppins_regular, FontWeights.regularWeight, 0, 12),
            A3_2.a(R.font.poppins_light, FontWeights.lightWeight, 0, 12),
            A3_2.a(R.font.poppins_bold, FontWeights.boldWeight, 0, 12)
        };
        fontFamily = new h1.q_2(Kd.u_2.b(fonts));
    }
}
