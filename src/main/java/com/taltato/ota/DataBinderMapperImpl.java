/*
 * Data-binding mapper for a module that has no binding layouts of its own, so it resolves nothing
 * itself and only names its dependency.
 */
package com.taltato.ota;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the ota module, which holds no data-binding layouts: every lookup gives null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Returns the library's base-adapters mapper as the only dependency, so merged lookups also
     * consult it.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Id 0 is data binding's "_all" id; every other id has no name here.
        return localId == 0 ? "_all" : null;
    }
}
