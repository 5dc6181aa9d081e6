package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime: binds an inflated layout through the app's generated
 * mapper, which knows the layout by the tag on its root view.
 */
public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object existing = root.getTag();
        if (!(existing instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = sMapper.getLayoutId((String) existing);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + existing);
        }
        return (T) sMapper.getDataBinder(null, root, layoutId);
    }
}
