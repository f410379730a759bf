/*
 * Adapts a CompatSubMenu to Android's SubMenu by forwarding each call to the wrapped object. Each
 * setter returns this wrapper, not the wrapped menu, so chained calls stay on the framework type.
 * The same object is also handed to MenuWrapper, which handles the inherited Menu methods.
 */
package ui.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import compat.CompatSubMenu;

/**
 * Exposes a {@link CompatSubMenu} through the framework {@link SubMenu} interface.
 */
public final class SubMenuWrapper extends MenuWrapper implements SubMenu {
   /**
    * Holds the same object given to the superclass, kept here with its submenu type so the header
    * and icon calls can reach it.
    */
   public final CompatSubMenu wrapped;

   public SubMenuWrapper(Context context, CompatSubMenu wrapped) {
      super(context, wrapped);
      this.wrapped = wrapped;
   }

   @Override
   public final void clearHeader() {
      this.wrapped.clearHeader();
   }

   @Override
   public final MenuItem getItem() {
      // The item is passed through wrapMenuItem from MenuWrapper, so callers receive a framework
      // MenuItem.
      return this.wrapMenuItem(this.wrapped.getItem());
   }

   @Override
   public final SubMenu setHeaderIcon(int iconRes) {
      this.wrapped.setHeaderIcon(iconRes);
      // Returning this wrapper keeps chained calls such as setHeaderIcon(...).setHeaderTitle(...)
      // on the wrapper.
      return this;
   }

   @Override
   public final SubMenu setHeaderTitle(int titleRes) {
      this.wrapped.setHeaderTitle(titleRes);
      return this;
   }

   @Override
   public final SubMenu setHeaderView(View view) {
      this.wrapped.setHeaderView(view);
      return this;
   }

   @Override
   public final SubMenu setIcon(int iconRes) {
      this.wrapped.setIcon(iconRes);
      return this;
   }

   @Override
   public final SubMenu setHeaderIcon(Drawable icon) {
      this.wrapped.setHeaderIcon(icon);
      return this;
   }

   @Override
   public final SubMenu setHeaderTitle(CharSequence title) {
      this.wrapped.setHeaderTitle(title);
      return this;
   }

   @Override
   public final SubMenu setIcon(Drawable icon) {
      this.wrapped.setIcon(icon);
      return this;
   }
}
