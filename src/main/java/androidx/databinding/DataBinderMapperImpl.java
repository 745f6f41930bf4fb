/** The app's merged data-binding mapper, written in the style of the class the data-binding compiler
 * generates (that compiler does not run in this build): DataBindingUtil asks it for every layout. */
package androidx.databinding;

/**
 * Each module mapper added here brings the mappers of its dependencies with it (see
 * MergedDataBinderMapper.addMapper), so adding the app module's mapper is enough once it exists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app module's mapper is added here when its layouts come in.
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
