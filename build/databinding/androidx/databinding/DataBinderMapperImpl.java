package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, which Android's data binding compiler writes for every app:
 * it hands the app's own mapper (com.lorsavex.connect.app.DataBinderMapperImpl, with its dependencies) to the runtime.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorsavex.connect.app.DataBinderMapperImpl());
    }
}
