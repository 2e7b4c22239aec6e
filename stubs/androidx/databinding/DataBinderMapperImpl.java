// Stand-in for the app-level mapper that the data-binding build step generates: one entry per
// package mapper of the app.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welsalia.base.DataBinderMapperImpl());
    addMapper(new com.welsalia.word.DataBinderMapperImpl());
    addMapper(new com.welsalia.common.DataBinderMapperImpl());
  }
}
