/*
 * Abstract data-binding base for the OTP layout. The constructor hands the binding component, root
 * view and local field count to ViewDataBinding. It keeps the OTP text field, progress bar and
 * submit button as final references, so callers reach those views without a lookup.
 */
package kb;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * The binding the data-binding compiler generates for layout activity_otp: one field per view id.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
    public final EditText etOtp;
    public final ProgressBar progressBar;
    public final Button submitButton;

    protected ActivityOtpBinding(Object bindingComponent, View root, int localFieldCount,
                                 EditText etOtp, ProgressBar progressBar, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.etOtp = etOtp;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
    }
}
