package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates by this name. It adds the app's mapper, which in
 * turn lists the mapper of the data-binding adapters library as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.daldanex.simpletv.DataBinderMapperImpl());
  }
}
