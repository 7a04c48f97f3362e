package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app module's mapper and, through it, every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.xx.thy.comtool.DataBinderMapperImpl());
  }
}
