package app.favorites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.pathing.RouteClickListener;
import com.welnevo.xmartplace.api.models.pathing.RouteM;
import databinding.CardLayoutBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row holder that only passes its view to the superclass constructor.
 */
public final class RouteViewHolder extends RecyclerView.ViewHolder {
    public RouteViewHolder(View v) {
        super(v);
    }

    /**
     * A saved route's row: its alias (or its two ends) and its ends; the row opens the route, the
     * heart removes it from the favourites and the extra line starts the navigation.
     */
    public final void bind(RouteM route, Function1<RouteM, Unit> listener, Function1<RouteM, Unit> favoriteListener,
                           Function1<RouteM, Unit> gpsLocationListener) {
        CardLayoutBinding binding = CardLayoutBinding.bind(itemView);
        binding.tvTitle.setText(route.getAlias().isEmpty() ? route.getStartName() + " - " + route.getEndName() : route.getAlias());
        binding.tvSubTitle.setText(route.getStartName());
        binding.tvMoreInfo.setText(route.getEndName());
        binding.switchCookie.setVisibility(View.GONE);
        binding.toggleIcon.setImageResource(com.welnevo.xmartplace.R.drawable.ico_selected_heart);
        binding.root.setOnClickListener(new RouteClickListener(listener, route, 0));
        binding.toggleIcon.setOnClickListener(new RouteClickListener(favoriteListener, route, 1));
        binding.tvExtra.setText(com.welnevo.xmartplace.R.string.btn_init_route);
        binding.tvExtra.setVisibility(View.VISIBLE);
        binding.tvExtra.setOnClickListener(new RouteClickListener(gpsLocationListener, route, 2));
    }
}
