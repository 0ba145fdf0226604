/*
 * A plain holder of a large form screen's views: headers and icons, three text inputs, three
 * floating buttons, two guidelines, rows of LinearLayouts, a map, lists and labels. It has no
 * factory and does no lookup. Whatever calls the constructor finds the views and decides which one
 * fills each slot. getRoot exposes only the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintFormBinding implements ViewBinding {
    /**
     * The outer container that getRoot returns. contentLayout is a second field of the same type,
     * so a call site can swap the two without a compile error.
     */
    public final ConstraintLayout root;
    public final ImageView logoImage;
    public final ImageView iconImage;
    public final ImageView arrowImage;
    public final TextView titleText;
    public final ImageView closeImage;
    /**
     * Shows nothing until the screen gives it content with setContent.
     */
    public final ComposeView composeView;
    public final ConstraintLayout contentLayout;
    /**
     * The three TextInputEditText fields share a type, so only their constructor position tells
     * email, password and confirmation apart.
     */
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText confirmInput;
    /**
     * Three buttons of one type, told apart only by position.
     */
    public final FloatingActionButton primaryFab;
    public final FloatingActionButton secondaryFab;
    public final FloatingActionButton tertiaryFab;
    /**
     * A Guideline draws nothing and only anchors constraints. Code can move one at runtime with
     * setGuidelineBegin, setGuidelineEnd or setGuidelinePercent.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final ImageView photoImage;
    public final RelativeLayout headerLayout;
    public final ImageView checkImage;
    public final ImageView infoImage;
    public final ImageView helpImage;
    /**
     * Eleven LinearLayouts named only by their number. Adding or removing a row shifts the
     * positional arguments of every constructor call after it.
     */
    public final LinearLayout rowLayout1;
    public final LinearLayout rowLayout2;
    public final LinearLayout rowLayout3;
    public final LinearLayout rowLayout4;
    public final LinearLayout rowLayout5;
    public final LinearLayout rowLayout6;
    public final LinearLayout rowLayout7;
    public final LinearLayout rowLayout8;
    public final LinearLayout rowLayout9;
    public final LinearLayout rowLayout10;
    public final LinearLayout rowLayout11;
    /**
     * A MapView shows nothing until its host forwards lifecycle calls to it (onCreate, onStart,
     * onResume, onPause, onStop, onDestroy, onSaveInstanceState and onLowMemory). The binding only
     * holds the reference.
     */
    public final MapView mapView;
    public final RelativeLayout mapContainer;
    /**
     * Each RecyclerView shows no rows until it is given an adapter and a layout manager.
     */
    public final RecyclerView recyclerList1;
    public final RecyclerView recyclerList2;
    public final RecyclerView recyclerList3;
    public final RecyclerView recyclerList4;
    public final RecyclerView recyclerList5;
    /**
     * Shows the hint, error and helper text for the edit text it wraps.
     */
    public final TextInputLayout inputLayout;
    /**
     * Six TextViews named only by number, which again leaves call-site order as the sole link
     * between a label and its view.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    
    /**
     * Stores each argument in the field of the same name, with no null check and no lookup. A null
     * passed in stays null in the binding.
     */
    public ConstraintFormBinding(ConstraintLayout root, ImageView logoImage, ImageView iconImage, ImageView arrowImage, TextView titleText, ImageView closeImage, ComposeView composeView, ConstraintLayout contentLayout, TextInputEditText emailInput, TextInputEditText passwordInput, TextInputEditText confirmInput, FloatingActionButton primaryFab, FloatingActionButton secondaryFab, FloatingActionButton tertiaryFab, Guideline startGuideline, Guideline endGuideline, ImageView photoImage, RelativeLayout headerLayout, ImageView checkImage, ImageView infoImage, ImageView helpImage, LinearLayout rowLayout1, LinearLayout rowLayout2, LinearLayout rowLayout3, LinearLayout rowLayout4, LinearLayout rowLayout5, LinearLayout rowLayout6, LinearLayout rowLayout7, LinearLayout rowLayout8, LinearLayout rowLayout9, LinearLayout rowLayout10, LinearLayout rowLayout11, MapView mapView, RelativeLayout mapContainer, RecyclerView recyclerList1, RecyclerView recyclerList2, RecyclerView recyclerList3, RecyclerView recyclerList4, RecyclerView recyclerList5, TextInputLayout inputLayout, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6) {
        this.root = root;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.composeView = composeView;
        this.contentLayout = contentLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.tertiaryFab = tertiaryFab;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.photoImage = photoImage;
        this.headerLayout = headerLayout;
        this.checkImage = checkImage;
        this.infoImage = infoImage;
        this.helpImage = helpImage;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.rowLayout6 = rowLayout6;
        this.rowLayout7 = rowLayout7;
        this.rowLayout8 = rowLayout8;
        this.rowLayout9 = rowLayout9;
        this.rowLayout10 = rowLayout10;
        this.rowLayout11 = rowLayout11;
        this.mapView = mapView;
        this.mapContainer = mapContainer;
        this.recyclerList1 = recyclerList1;
        this.recyclerList2 = recyclerList2;
        this.recyclerList3 = recyclerList3;
        this.recyclerList4 = recyclerList4;
        this.recyclerList5 = recyclerList5;
        this.inputLayout = inputLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }
    
    @Override
    public View getRoot() {
        // Returns the outer root, not contentLayout.
        return root;
    }
}
