/*
 * Turns a layout resource id and an inflated root view into a data-binding object for five layouts
 * of this module. It also answers the reverse and naming lookups the data-binding runtime asks of
 * it. getDataBinder maps the resource id through layoutIds to a local constant from 1 to 5. It
 * then checks that the root view's tag equals the matching "layout/<name>_0" string before it
 * builds the binding class. getLayoutId goes the other way, from such a tag back to a resource id,
 * and convertBrIdToString turns variable ids into names. All three tables are static and are
 * filled once, when their classes load.
 */
package com.taltato.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.FirstActivityBindingImpl;
import databinding.HomeBindingImpl;
import databinding.PermissionBindingImpl;
import databinding.ThankFragmentBindingImpl;
import databinding.WelcomeActivityBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1, because 0 is what SparseIntArray.get returns for a missing key;
     * 0 therefore means the layout does not belong to this mapper.
     */
    private static final int LAYOUT_FIRSTACTIVITY = 1;

    private static final int LAYOUT_JOINFRAGMENT = 2;

    private static final int LAYOUT_PERMISSIONFRAGMENT = 3;

    private static final int LAYOUT_THANKFRAGMENT = 4;

    private static final int LAYOUT_WELCOMEACTIVITY = 5;

    /**
     * Keyed by R.layout resource id, with the LAYOUT_* constants as values; it is sized for
     * exactly the five entries put below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.first_activity, LAYOUT_FIRSTACTIVITY);
        layoutIds.put(R.layout.join_fragment, LAYOUT_JOINFRAGMENT);
        layoutIds.put(R.layout.permission_fragment, LAYOUT_PERMISSIONFRAGMENT);
        layoutIds.put(R.layout.thank_fragment, LAYOUT_THANKFRAGMENT);
        layoutIds.put(R.layout.welcome_activity, LAYOUT_WELCOMEACTIVITY);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Lists seven mappers, the base adapters plus six module mappers, so lookups this class
        // cannot answer can go to them. A new list is built on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.taltato.broadcase.DataBinderMapperImpl());
        result.add(new com.taltato.database.DataBinderMapperImpl());
        result.add(new com.taltato.ear.device.DataBinderMapperImpl());
        result.add(new com.taltato.firebase.DataBinderMapperImpl());
        result.add(new com.taltato.log.DataBinderMapperImpl());
        result.add(new com.taltato.util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown resource id comes back as 0 here, so the method skips the switch and returns
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag means the view carries no binding layout tag, so none of the string
            // checks below could match.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FIRSTACTIVITY: {
                    // The tag must match exactly. A first_activity view tagged
                    // "layout/first_activity_0" yields FirstActivityBindingImpl, and any other tag
                    // throws IllegalArgumentException with the received tag in the message.
                    if("layout/first_activity_0".equals(tag)) {
                        return new FirstActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for first_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_JOINFRAGMENT: {
                    if("layout/join_fragment_0".equals(tag)) {
                        return new HomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for join_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_PERMISSIONFRAGMENT: {
                    if("layout/permission_fragment_0".equals(tag)) {
                        return new PermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for permission_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_THANKFRAGMENT: {
                    if("layout/thank_fragment_0".equals(tag)) {
                        return new ThankFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for thank_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_WELCOMEACTIVITY: {
                    if("layout/welcome_activity_0".equals(tag)) {
                        return new WelcomeActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for welcome_activity is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag that is not in the map gives 0, the same value as a null tag.
        Integer tmpVal = HomeLayoutIdLookup.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // For a null or empty array it returns null before indexing. For one of the five known
        // layouts it only checks that the first view has a tag, and then it also returns null.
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
        // SparseArray.get yields null for any id outside 0 to 5.
        String tmpVal = HomeBrIdLookup.brIdNames.get(localId);
        return tmpVal;
    }

    public static final class HomeLayoutIdLookup {
        /**
         * Maps each expected root tag to its R.layout id. The five tag strings here are the same
         * ones getDataBinder compares against.
         */
        public static final HashMap<String, Integer> layoutIdsByTag;

        static {
            layoutIdsByTag = new HashMap<>(5);
            layoutIdsByTag.put("layout/first_activity_0", R.layout.first_activity);
            layoutIdsByTag.put("layout/join_fragment_0", R.layout.join_fragment);
            layoutIdsByTag.put("layout/permission_fragment_0", R.layout.permission_fragment);
            layoutIdsByTag.put("layout/thank_fragment_0", R.layout.thank_fragment);
            layoutIdsByTag.put("layout/welcome_activity_0", R.layout.welcome_activity);
        }
    }

    public static final class HomeBrIdLookup {
        /**
         * Variable ids 0 to 5 mapped to their names, with id 0 as the "_all" entry.
         */
        public static final SparseArray<String> brIdNames;

        static {
            brIdNames = new SparseArray<>(6);
            brIdNames.put(0, "_all");
            brIdNames.put(1, "configurationChanged");
            brIdNames.put(2, "content");
            brIdNames.put(3, "data");
            brIdNames.put(4, "eventHandler");
            brIdNames.put(5, "viewModel");
        }
    }
}
