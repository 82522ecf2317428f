/*
 * Adds the app's own binding mapper once, at construction, so lookups through this merged mapper
 * reach the app's layouts.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates; the data binding compiler writes it into each app.
 * It merges the app's own mapper (which adds the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelrotix.nursegrid.android.web.DataBinderMapperImpl());
    }
}
