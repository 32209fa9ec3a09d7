package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads: the app's own layouts and the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenvetec.csw.DataBinderMapperImpl());
    }
}
