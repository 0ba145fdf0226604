package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

import app.ui.binding.RegisterFormBinding2;
import databinding.FragmentNewAppregisterBinding;

/** The app's data-bound layouts and their bindings (what the data-binding compiler generates), for DataBindingUtil. */
public class DataBinderMapperImpl {
    public ViewBinding getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.fragment_new_appregister) return FragmentNewAppregisterBinding.bind(view);
        if (layoutId == R.layout.fragment_register) return new RegisterFormBinding2(view);
        return null;
    }
}
