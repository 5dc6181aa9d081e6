package androidx.databinding;

/**
 * The app-level mapper the data-binding compiler generates: it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talrira.pdm.DataBinderMapperImpl());
    }
}
