package androidx.databinding;

/**
 * The app's data binding mapper, which DataBindingUtil creates. The app module's mapper
 * (com.garterio.driver.DataBinderMapperImpl) lists all ten module mappers, but the login and
 * record mappers wait for their screens' bindings; until they come in, this
 * joins the module mappers that are built, each with the mappers it depends on, so that
 * DataBindingUtil binds every layout those know. Once the root mapper is built it takes their place.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garterio.app_common.DataBinderMapperImpl());
    addMapper(new com.garterio.driver.main.DataBinderMapperImpl());
    addMapper(new com.garterio.driver.module_home.DataBinderMapperImpl());
    addMapper(new com.garterio.driver.module_personal_center.DataBinderMapperImpl());
    addMapper(new com.garterio.driver.module_record.DataBinderMapperImpl());
    addMapper(new com.garterio.driver.module_task.DataBinderMapperImpl());
    addMapper(new com.garterio.global.driver.onboarding.DataBinderMapperImpl());
    addMapper(new com.garterio.lib_common.DataBinderMapperImpl());
  }
}
