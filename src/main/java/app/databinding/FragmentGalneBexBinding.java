package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * The nearby stations and route planner screen (layout fragment_galne_bex): the start guideline, the list sheet
 * with its close handle, the search (edtBuscar, also read as emailInput and searchInput), origin (confirmInput) and
 * destination (passwordInput) fields, the place, recent, station and favourite lists, the GPS notice and the
 * Compose route summary and see-route button.
 */
public final class FragmentGalneBexBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final Guideline startGuideline;
    public final LinearLayout llLista;
    public final ImageView ivCloseList;
    public final LinearLayout rowLayout11;
    public final EditText edtBuscar;
    public final EditText confirmInput;
    public final EditText passwordInput;
    public final LinearLayout llPlaces;
    public final RecyclerView rvPlaces;
    public final LinearLayout llMyPotition;
    public final LinearLayout llBusReciente;
    public final RecyclerView recyclerList3;
    public final LinearLayout llEstaciones;
    /** The stations list of the sheet (the recharge or diesel adapter). */
    public final RecyclerView rvEstaciones;
    public final LinearLayout llFavoritos;
    /** The charge points' filter row. */
    public final LinearLayout llFilter;
    public final LinearLayout rowLayout7;
    public final LinearLayout rowLayout8;
    public final TextView label5;
    public final ImageView photoImage;
    public final FloatingActionButton fbtnMyPotition;
    public final RelativeLayout rlGps;
    public final ComposeView composeView;
    public final ComposeView btnVerRuta;
    /** Route mode: its entry (GalneBexClickListener 10), its close button (11), the origin and destination fields' row, the list's subtitle and the open-route button (7). */
    public final TextView btnRuta;
    public final ImageView btnActionRuta;
    public final LinearLayout llRuta;
    public final TextView tvRutaSubtitleLista;
    public final FloatingActionButton fbtnOpenRuta;
    /** The selector: charge points (GalneBexClickListener 8) or fuel stations (9). */
    public final TextView tvTabRecarga;
    public final TextView tvTabRepostaje;
    public final EditText emailInput;
    public final EditText searchInput;

    private FragmentGalneBexBinding(ConstraintLayout root) {
        this.root = root;
        this.contentLayout = root;
        this.startGuideline = root.findViewById(R.id.startGuideline);
        this.llLista = root.findViewById(R.id.llLista);
        this.ivCloseList = root.findViewById(R.id.ivCloseList);
        this.rowLayout11 = root.findViewById(R.id.rowLayout11);
        this.edtBuscar = root.findViewById(R.id.edtBuscar);
        this.confirmInput = root.findViewById(R.id.confirmInput);
        this.passwordInput = root.findViewById(R.id.passwordInput);
        this.llPlaces = root.findViewById(R.id.llPlaces);
        this.rvPlaces = root.findViewById(R.id.rvPlaces);
        this.llMyPotition = root.findViewById(R.id.llMyPotition);
        this.llBusReciente = root.findViewById(R.id.llBusReciente);
        this.recyclerList3 = root.findViewById(R.id.recyclerList3);
        this.llEstaciones = root.findViewById(R.id.llEstaciones);
        this.rvEstaciones = root.findViewById(R.id.rvEstaciones);
        this.llFavoritos = root.findViewById(R.id.llFavoritos);
        this.llFilter = root.findViewById(R.id.llFilter);
        this.rowLayout7 = root.findViewById(R.id.rowLayout7);
        this.rowLayout8 = root.findViewById(R.id.rowLayout8);
        this.label5 = root.findViewById(R.id.label5);
        this.photoImage = root.findViewById(R.id.photoImage);
        this.fbtnMyPotition = root.findViewById(R.id.fbtnMyPotition);
        this.rlGps = root.findViewById(R.id.rlGps);
        // One view under both names: the see-route button, shown once a stop is added to the route
        // (GalneBexCallback, as composeView) and hidden while a route is worked out (SwitchCallback 9).
        this.composeView = root.findViewById(R.id.btnVerRuta);
        this.btnVerRuta = root.findViewById(R.id.btnVerRuta);
        this.btnRuta = root.findViewById(R.id.btnRuta);
        this.btnActionRuta = root.findViewById(R.id.btnActionRuta);
        this.llRuta = root.findViewById(R.id.llRuta);
        this.tvRutaSubtitleLista = root.findViewById(R.id.tvRutaSubtitleLista);
        this.fbtnOpenRuta = root.findViewById(R.id.fbtnOpenRuta);
        this.tvTabRecarga = root.findViewById(R.id.tvTabRecarga);
        this.tvTabRepostaje = root.findViewById(R.id.tvTabRepostaje);
        this.emailInput = edtBuscar;
        this.searchInput = edtBuscar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentGalneBexBinding bind(View view) {
        return new FragmentGalneBexBinding((ConstraintLayout) view);
    }

    public static FragmentGalneBexBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_galne_bex, null, false));
    }
}
