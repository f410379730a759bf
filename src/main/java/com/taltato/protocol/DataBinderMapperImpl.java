/*
 * Data-binding mapper of the protocol module, whose lookup tables are empty apart from the "_all"
 * name, so it resolves no binding itself. Each getDataBinder checks the layout id against
 * layoutIds and requires a tagged root view only for ids listed there, then returns null.
 * getLayoutId and convertBrIdToString read the two nested tables, which their static initialisers
 * fill.
 */
package com.taltato.protocol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the protocol module, which has no layouts of its own: both getDataBinder methods
 * return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a positive local index; it is created with no entries.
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
        // SparseIntArray.get returns 0 for a missing key, so only a positive value marks one of
        // this module's layouts.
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
        // An unknown tag gives 0, the same as a null tag.
        Integer tmpVal = ProtocolLayoutIdLookup.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array returns before view[0] is read.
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
        // Null for any id other than 0.
        String tmpVal = ProtocolBrIdLookup.brIdNames.get(localId);
        return tmpVal;
    }

    public static final class ProtocolLayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdsByTag;

        static {
            layoutIdsByTag = new HashMap<>(0);
        }
    }

    public static final class ProtocolBrIdLookup {
        public static final SparseArray<String> brIdNames;

        static {
            brIdNames = new SparseArray<>(1);
            // 0 is the "_all" id.
            brIdNames.put(0, "_all");
        }
    }
}
