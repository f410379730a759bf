/*
 * Acts as the data-binding mapper for a module with no binding layouts of its own. Every layout
 * lookup misses, so getLayoutId returns 0 and both getDataBinder overloads return null. Its only
 * dependency is the base adapters mapper, and the single variable name it knows is "_all" for id
 * 0.
 */
package com.taltato.network;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * No entries, so get returns 0 for any id and the view's tag is never read.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = NetworkLayoutIdLookup.layoutIdsByTag.get(tag);
        // Unboxing is guarded: a missing tag gives null from the map, which is turned into 0
        // rather than unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Returns null early for a null or empty array, so view[0] is never read on an empty
        // input.
        if(view == null || view.length == 0) {
            return null;
        }
        if(layoutIds.get(layoutId) > 0) {
            if(view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Null for every id except 0.
        String tmpVal = NetworkBrIdLookup.brIdNames.get(localId);
        return tmpVal;
    }

    public static final class NetworkLayoutIdLookup {
        public static final java.util.HashMap<String, Integer> layoutIdsByTag;

        static {
            layoutIdsByTag = new java.util.HashMap<String, Integer>(0);
        }
    }

    public static final class NetworkBrIdLookup {
        public static final android.util.SparseArray<String> brIdNames;

        static {
            brIdNames = new android.util.SparseArray<String>(1);
            brIdNames.put(0, "_all");
        }
    }
}
