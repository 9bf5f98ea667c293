/*
 * Registers the app module's own binder mapper so data binding finds its layouts.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new alvotia.com.DataBinderMapperImpl());
  }
}
