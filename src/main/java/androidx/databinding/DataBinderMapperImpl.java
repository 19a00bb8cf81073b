package androidx.databinding;

/**
 * The app's data binding mapper, which DataBindingUtil creates. It joins the app module's mapper
 * (com.garterio.driver.DataBinderMapperImpl), whose dependencies are the library's and the nine module
 * mappers, so that DataBindingUtil binds every layout those know.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garterio.driver.DataBinderMapperImpl());
  }
}
