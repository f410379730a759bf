/*
 * Checks that RecyclerBindingImpl, built with a null binding component on a layout whose root is a
 * RecyclerView, exposes that root both as its recyclerView field and as getRoot(). It also checks
 * that the binding stores itself under the databinding tag, clears the plain view tag, and has no
 * pending bindings after executePendingBindings().
 */
package app.databinding2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Binds the first commit's RecyclerBindingImpl to its inflated layout through the databinding runtime. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerBindingImplTest {
    @Test
    public void bindsTheLayoutRootAndSettlesItsBindings() {
        Application app = ApplicationProvider.getApplicationContext();
        // Inflated with no parent, so the layout's root view itself is returned.
        View root = LayoutInflater.from(app).inflate(com.taltato.smartcenter.R.layout.ear_one_item_case_light_list, null);

        RecyclerBindingImpl binding = new RecyclerBindingImpl(null, root);

        assertSame(root, binding.recyclerView);
        assertSame(root, binding.getRoot());
        // This R is the databinding library's; its dataBinding id is the tag under which the
        // runtime keeps a view's binding.
        assertSame(binding, root.getTag(R.id.dataBinding));
        assertNull("the binding clears the layout tag", root.getTag());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        // The root's class must be exactly RecyclerView, not a subclass.
        assertSame(RecyclerView.class, root.getClass());
    }
}
