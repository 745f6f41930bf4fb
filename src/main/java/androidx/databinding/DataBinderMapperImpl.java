/** The app's merged data-binding mapper, written in the style of the class the data-binding compiler
 * generates (that compiler does not run in this build): DataBindingUtil asks it for every layout. */
package androidx.databinding;

/**
 * Only the app module's mapper is added: it brings the mappers of its dependencies with it
 * (MergedDataBinderMapper.addMapper follows collectDependencies, depth first, each mapper class
 * once), so the modules' mappers (com.fenvinia.news, com.fenvinia.ad, com.fenvinia.common,
 * com.fenvinia.coremodel, com.lorronex.code) and the libraries' come in behind it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.neusoft.app.xjsdaily.phone.DataBinderMapperImpl());
  }
}
