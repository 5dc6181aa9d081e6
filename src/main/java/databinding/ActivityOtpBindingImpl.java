package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talrira.pdm.R;

import kb.ActivityOtpBinding;

/**
 * The implementation the data-binding compiler generates for layout activity_otp. The layout
 * declares no variables, so there is nothing to bind beyond the views.
 */
public class ActivityOtpBindingImpl extends ActivityOtpBinding {
    public ActivityOtpBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.et_otp),
                root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.submit_button));
        root.setTag(null);
    }
}
