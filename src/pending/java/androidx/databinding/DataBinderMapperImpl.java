package androidx.databinding;

/**
 * The app's data binding mapper, which DataBindingUtil creates: it joins the app module's mapper, and
 * through it every module mapper that one lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garterio.driver.DataBinderMapperImpl());
  }
}
