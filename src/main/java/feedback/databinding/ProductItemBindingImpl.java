/*
 * Binds a SupportProductItem to a product card with two icons, a title and a rounded card whose
 * size and visibility follow the item. Nine ObservableFields of the product each have their own
 * slot, 0 to 8, mapped to dirty bit 1 << slot; bit 512 marks a new product and 1024 a full rebind.
 * setProduct and onFieldChange only set bits and request a rebind. executeBindings reads just the
 * fields whose bits are set, re-registers their slots and updates only the views that depend on
 * them.
 */
package feedback.databinding;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.bumptech.glide.Glide;
import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.support.entity.SupportProductItem;

import adapter.TextBindingAdapter;
import app.ui.ViewBindings;

public final class ProductItemBindingImpl extends ProductItemBinding {
   public final RoundRelativeLayout cardLayout;
   /**
    * Starts as -1 (every bit set) and is replaced with 1024 by invalidateAll at the end of the
    * constructor.
    */
   public long dirtyFlags = -1L;

   public ProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // No views are looked up by id alone; all five are located by their binding tags.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
   }

   // The bound views have to be looked up before the superclass can be constructed.
   private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView)bindings[3], (ImageView)bindings[2], (TextView)bindings[4]);
      this.leftIcon.setTag((Object)null);
      this.rightIcon.setTag((Object)null);
      this.titleText.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.cardLayout = (RoundRelativeLayout)bindings[1];
      this.cardLayout.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slots 0 to 8 are nothingProduct, picture, imageHeight, size, cmfProduct, httpUrlImage,
      // show, imageWidth and name, as registered in executeBindings; each accepts only fieldId 0.
      switch(localFieldId) {
      case 0:
         if(fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      case 1:
         if(fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      case 2:
         if(fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      case 3:
         if(fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      case 4:
         if(fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      case 5:
         if(fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 32L;
            return true;
         }
      case 6:
         if(fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 64L;
            return true;
         }
      case 7:
         if(fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 128L;
            return true;
         }
      case 8:
         if(fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 256L;
            return true;
         }
      default:
         return false;
      }
   }

   @Override
   public final void setProduct(SupportProductItem product) {
      this.product = product;
      synchronized(this) {
         // Bit 512 is in every mask of executeBindings, so a new product re-reads all nine fields
         // and moves every slot to the new product's fields.
         this.dirtyFlags |= 512L;
      }

      this.notifyPropertyChanged(3);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SupportProductItem product = this.product;
      Boolean nothingProductValue;
      ObservableField picture;
      String nameValue;
      Boolean cmfProductValue;
      Boolean showValue;
      String httpUrlImageValue;
      int sizeValue;
      int imageHeightValue;
      int imageWidthValue;
      // 2047 covers bits 1 through 1024; with none set, every value below stays null or 0.
      if((dirty & 2047L) != 0L) {
         // Each mask is the field's own bit plus 512 and 1024, for example 1537 = 1024 + 512 + 1
         // for nothingProduct.
         if((dirty & 1537L) != 0L) {
            ObservableField nothingProduct;
            if(product != null) {
               nothingProduct = product.isNothingProduct();
            } else {
               nothingProduct = null;
            }

            // updateRegistration swaps the listener on slot 0 to the current product's field, or
            // removes it for a null product, so an earlier product's fields stop triggering
            // rebinds.
            this.updateRegistration(0, nothingProduct);
            if(nothingProduct != null) {
               nothingProductValue = (Boolean)nothingProduct.get();
            } else {
               nothingProductValue = null;
            }
         } else {
            nothingProductValue = null;
         }

         if((dirty & 1538L) != 0L) {
            if(product != null) {
               picture = product.getPicture();
            } else {
               picture = null;
            }

            this.updateRegistration(1, picture);
            if(picture != null) {
               Uri pictureUri = (Uri)picture.get();
            }
         } else {
            picture = null;
         }

         // Height and width share mask 1668 = 1024 + 512 + 128 + 4 because both are needed to size
         // the icons; a change to imageWidth alone (slot 7, bit 128) re-reads both and resizes
         // both icons.
         if((dirty & 1668L) != 0L) {
            ObservableField imageHeight;
            ObservableField imageWidth;
            if(product != null) {
               imageHeight = product.getImageHeight();
               imageWidth = product.getImageWidth();
            } else {
               imageHeight = null;
               imageWidth = null;
            }

            this.updateRegistration(2, imageHeight);
            this.updateRegistration(7, imageWidth);
            Integer height = imageHeight != null ? (Integer)imageHeight.get() : null;
            Integer width = imageWidth != null ? (Integer)imageWidth.get() : null;
            // safeUnbox passes 0 for a missing product or value.
            imageHeightValue = ViewDataBinding.safeUnbox(height);
            imageWidthValue = ViewDataBinding.safeUnbox(width);
         } else {
            imageHeightValue = 0;
            imageWidthValue = 0;
         }

         if((dirty & 1544L) != 0L) {
            ObservableField size;
            if(product != null) {
               size = product.getSize();
            } else {
               size = null;
            }

            this.updateRegistration(3, size);
            sizeValue = ViewDataBinding.safeUnbox(size != null ? (Integer)size.get() : null);
         } else {
            sizeValue = 0;
         }

         if((dirty & 1552L) != 0L) {
            ObservableField cmfProduct;
            if(product != null) {
               cmfProduct = product.isCMFProduct();
            } else {
               cmfProduct = null;
            }

            this.updateRegistration(4, cmfProduct);
            if(cmfProduct != null) {
               cmfProductValue = (Boolean)cmfProduct.get();
            } else {
               cmfProductValue = null;
            }
         } else {
            cmfProductValue = null;
         }

         if((dirty & 1568L) != 0L) {
            ObservableField httpUrlImage;
            if(product != null) {
               httpUrlImage = product.getHttpUrlImage();
            } else {
               httpUrlImage = null;
            }

            this.updateRegistration(5, httpUrlImage);
            if(httpUrlImage != null) {
               httpUrlImageValue = (String)httpUrlImage.get();
            } else {
               httpUrlImageValue = null;
            }
         } else {
            httpUrlImageValue = null;
         }

         if((dirty & 1600L) != 0L) {
            ObservableField show;
            if(product != null) {
               show = product.isShow();
            } else {
               show = null;
            }

            this.updateRegistration(6, show);
            if(show != null) {
               showValue = (Boolean)show.get();
            } else {
               showValue = null;
            }
         } else {
            showValue = null;
         }

         if((dirty & 1792L) != 0L) {
            ObservableField name;
            if(product != null) {
               name = product.getName();
            } else {
               name = null;
            }

            this.updateRegistration(8, name);
            if(name != null) {
               nameValue = (String)name.get();
            } else {
               nameValue = null;
            }
         } else {
            nameValue = null;
         }
      } else {
         nameValue = null;
         nothingProductValue = null;
         picture = null;
         imageWidthValue = 0;
         imageHeightValue = 0;
         sizeValue = 0;
         httpUrlImageValue = null;
         showValue = null;
         cmfProductValue = null;
      }

      if((dirty & 1568L) != 0L) {
         // The left icon loads the HTTP image and its visibility follows cmfProduct; the right
         // icon shows the picture Uri and its visibility follows nothingProduct.
         ViewBindings.loadImageUrl(this.leftIcon, httpUrlImageValue);
      }

      if((dirty & 1552L) != 0L) {
         ViewBindings.setVisibleIf(this.leftIcon, cmfProductValue);
      }

      if((1668L & dirty) != 0L) {
         ViewBindings.setSize(this.leftIcon, imageWidthValue, imageHeightValue);
         ViewBindings.setSize(this.rightIcon, imageWidthValue, imageHeightValue);
      }

      if((dirty & 1538L) != 0L) {
         ImageView view = this.rightIcon;
         // A null Uri, including one from a missing product, clears the drawable instead of
         // starting a Glide load.
         if((picture != null ? (Uri)picture.get() : null) == null) {
            view.setImageDrawable(null);
         } else {
            // Glide.with(view) ties the load to the view's lifecycle; the field is read again here
            // rather than reusing an earlier value.
            Glide.with(view).load((Uri)picture.get()).into(view);
         }
      }

      if((dirty & 1537L) != 0L) {
         ViewBindings.setVisibleIf(this.rightIcon, nothingProductValue);
      }

      if((1792L & dirty) != 0L) {
         TextBindingAdapter.setText(this.titleText, nameValue);
      }

      if((1544L & dirty) != 0L) {
         View view = this.cardLayout;
         ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
         // Width and height both take sizeValue, so the card is square; a missing size gives 0 by
         // 0.
         layoutParams.height = sizeValue;
         layoutParams.width = sizeValue;
         view.setLayoutParams(layoutParams);
      }

      if((dirty & 1600L) != 0L) {
         ViewBindings.setVisibleIf(this.cardLayout, showValue);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 1024 alone falls in every mask, so the first pass reads all fields and registers
         // all nine slots.
         this.dirtyFlags = 1024L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Id 3 matches the id setProduct notifies; any other id returns false.
      if(3 == variableId) {
         this.setProduct((SupportProductItem)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
