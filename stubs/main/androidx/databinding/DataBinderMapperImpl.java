// Stand-in for androidx.databinding.DataBinderMapperImpl, the class the data binding build generates for
// the app and the databinding runtime's DataBindingUtil instantiates. Written from the project's callers:
// it registers the modules' mappers that no other mapper lists as a dependency; MergedDataBinderMapper
// adds the ones they list through collectDependencies().
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.taltato.home.DataBinderMapperImpl());
        addMapper(new com.taltato.user.DataBinderMapperImpl());
        addMapper(new com.taltato.control.DataBinderMapperImpl());
        addMapper(new com.taltato.china.DataBinderMapperImpl());
        addMapper(new com.taltato.dalnerel.DataBinderMapperImpl());
        addMapper(new com.taltato.feedback.DataBinderMapperImpl());
        addMapper(new com.taltato.ear.one.DataBinderMapperImpl());
        addMapper(new com.taltato.ear.stick.DataBinderMapperImpl());
        addMapper(new com.taltato.ear.two.DataBinderMapperImpl());
        addMapper(new com.taltato.smart.widgets.DataBinderMapperImpl());
    }
}
