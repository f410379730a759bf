/*
 * Binds the problem detail screen to a ProblemDetailViewModel: the view model's text fills
 * mboundView1, and its liked flag decides whether the like and unlike layouts, viewBottom and the
 * like count are visible. setVariable stores the activity (bit 4) or the view model (bit 8);
 * onFieldChange raises bit 1 for liked and bit 2 for text; invalidateAll raises bit 16.
 * executeBindings reads and clears the bits under the lock, re-reads only the stale fields and
 * updates the matching views. Clicks on the like and unlike layouts go to onItemClick, which sends
 * the vote through the activity's view model and sets liked to true.
 */
package feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapter.TextBindingAdapter;
import app.problem.ProblemDetailViewModel;
import app.ui.ViewBindings;
import com.taltato.feedback.R;
import com.taltato.support.entity.ArticleItem;
import com.taltato.support.problem.ProblemDetailActivity;
import listener.ClickListener;

public final class ProblemDetailBindingImpl extends ProblemDetailBinding implements ClickListener.ClickCallback {
    public final ConstraintLayout layoutLike;
    public final ConstraintLayout layoutUnlike;
    public final TextView mboundView1;
    public final ClickListener mcallback2;
    public final ClickListener mcallback3;
    public long mdirtyFlags = -1L;
    public final TextView tvLikeCount;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids give slots 6 to 11 to views with ids but no binding tag; slots 0 to 5 come
        // from tagged views, making twelve in all.
        sViewsWithIds.put(R.id.body, 6);
        sViewsWithIds.put(R.id.like_ll, 7);
        sViewsWithIds.put(R.id.like_icon, 8);
        sViewsWithIds.put(R.id.unlike_icon, 9);
        sViewsWithIds.put(R.id.send_feedback, 10);
        sViewsWithIds.put(R.id.bottom_view, 11);
    }

    public ProblemDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    private ProblemDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot mapping: tvHeader is slot 6 (id body), viewTop slot 11 (id bottom_view), viewBottom
        // slot 2, llContainer slot 7 (id like_ll) and tvFooter slot 10 (id send_feedback).
        super(bindingComponent, view, (TextView) bindings[6], (View) bindings[11], (View) bindings[2], (LinearLayoutCompat) bindings[7], (TextView) bindings[10]);
        this.viewBottom.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.layoutLike = (ConstraintLayout) bindings[3];
        this.layoutLike.setTag((Object) null);
        this.layoutUnlike = (ConstraintLayout) bindings[4];
        this.layoutUnlike.setTag((Object) null);
        this.tvLikeCount = (TextView) bindings[5];
        this.tvLikeCount.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 1 and 2 are the values onItemClick branches on: 1 for layoutLike and 2 for
        // layoutUnlike.
        this.mcallback2 = new ClickListener(this, 1);
        this.mcallback3 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mdirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Boolean viewModelLikedGet;
        String viewModelTextGet;
        synchronized (this) {
            // Reading and clearing in one locked step keeps bits raised during this pass for the
            // next one.
            dirtyFlags = this.mdirtyFlags;
            this.mdirtyFlags = 0;
        }
        ProblemDetailViewModel viewModel = this.viewModel;
        boolean notLiked = false;
        // 27 is 16 | 8 | 2 | 1. The activity bit 4 is left out because the activity is used only
        // at click time.
        if ((27 & dirtyFlags) != 0) {
            // 25 is 16 | 8 | 1, the bits that make liked stale; for example a set on liked raises
            // 1, and 1 & 25 is nonzero.
            if ((dirtyFlags & 25) != 0) {
                ObservableField<Boolean> liked = viewModel != null ? viewModel.getLiked() : null;
                // Watching liked under local id 0 routes its later changes to onFieldChange and
                // bit 1.
                updateRegistration(0, liked);
                if (liked != null) {
                    viewModelLikedGet = liked.get();
                } else {
                    viewModelLikedGet = null;
                }
                // safeUnbox turns null into false, so notLiked is true unless liked is true.
                if (!ViewDataBinding.safeUnbox(viewModelLikedGet)) {
                    notLiked = true;
                }
            } else {
                viewModelLikedGet = null;
            }
            // 26 is 16 | 8 | 2, the bits that make text stale.
            if ((dirtyFlags & 26) != 0) {
                ObservableField<String> text = viewModel != null ? viewModel.getText() : null;
                // Local id 1 ties text changes to bit 2.
                updateRegistration(1, text);
                if (text != null) {
                    viewModelTextGet = text.get();
                } else {
                    viewModelTextGet = null;
                }
            } else {
                viewModelTextGet = null;
            }
        } else {
            viewModelTextGet = null;
            viewModelLikedGet = null;
        }
        if ((dirtyFlags & 25) != 0) {
            // viewBottom and both vote layouts share notLiked, so they are visible together until
            // liked becomes true; the like count follows liked itself.
            ViewBindings.setVisibleIf(this.viewBottom, notLiked);
            ViewBindings.setVisibleIf(this.layoutLike, notLiked);
            ViewBindings.setVisibleIf(this.layoutUnlike, notLiked);
            ViewBindings.setVisibleIf(this.tvLikeCount, viewModelLikedGet);
        }
        if ((dirtyFlags & 26) != 0) {
            TextBindingAdapter.setText(this.mboundView1, viewModelTextGet);
        }
        // The click listeners never change, so they are set only on a full refresh.
        if ((dirtyFlags & 16) != 0) {
            ViewBindings.setThrottledGroupClickListener(this.layoutLike, this.mcallback2);
            ViewBindings.setThrottledGroupClickListener(this.layoutUnlike, this.mcallback3);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mdirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ObservableField<String> text;
        ObservableField<Boolean> liked;
        // localFieldId 0 is liked and 1 is text, matching the updateRegistration ids; other ids
        // are not watched.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            text = (ObservableField) object;
            // Only fieldId 0, the whole-value change a set on an ObservableField reports, raises
            // the bit; returning true lets the base class schedule the rebind.
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mdirtyFlags |= 2;
            }
            return true;
        }
        liked = (ObservableField) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Id 4 stores the activity and id 7 the view model, each with its own dirty bit; other ids
        // return false.
        if (4 == variableId) {
            this.activity = (ProblemDetailActivity) viewModel;
            synchronized (this) {
                this.mdirtyFlags |= 4;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        } else if (7 != variableId) {
            return false;
        } else {
            this.viewModel = (ProblemDetailViewModel) viewModel;
            synchronized (this) {
                this.mdirtyFlags |= 8;
            }
            notifyPropertyChanged(7);
            requestRebind();
            return true;
        }
    }

    @Override
    public final void onItemClick(int _internal_callback_id, View callbackArg_0) {
        // Defaults used when the activity has no article or the article lacks an id or cmf flag:
        // an empty id and false.
        String targetArticleId = "";
        boolean isCmfVal = false;
        // Id 1 is the like layout: the vote is sent with true.
        if (_internal_callback_id == 1) {
            ProblemDetailActivity activity = this.activity;
            boolean activityNotNull = activity != null;
            if (activityNotNull) {
                ProblemDetailViewModel pvm = activity.viewModel;
                ArticleItem article = activity.article;
                if (article != null) {
                    String articleId = article.getId();
                    if (articleId != null) {
                        targetArticleId = articleId;
                    }
                }
                ArticleItem article2 = activity.article;
                if (article2 != null) {
                    Boolean cmf = article2.isCmf();
                    if (cmf != null) {
                        isCmfVal = cmf;
                    }
                }
                pvm.setLike(targetArticleId, true, isCmfVal);
                // Setting liked to true makes notLiked false on the next bind, which hides
                // viewBottom and both vote layouts and shows the like count.
                activity.viewModel.getLiked().set(Boolean.TRUE);
            }
        } else if (_internal_callback_id == 2) {
            ProblemDetailActivity activity2 = this.activity;
            boolean activity2NotNull = activity2 != null;
            if (activity2NotNull) {
                ProblemDetailViewModel pvm2 = activity2.viewModel;
                ArticleItem article3 = activity2.article;
                if (article3 != null) {
                    String articleId = article3.getId();
                    if (articleId != null) {
                        targetArticleId = articleId;
                    }
                }
                ArticleItem article4 = activity2.article;
                if (article4 != null) {
                    Boolean cmf = article4.isCmf();
                    if (cmf != null) {
                        isCmfVal = cmf;
                    }
                }
                pvm2.setLike(targetArticleId, false, isCmfVal);
                // liked is set to true here as well, so either click leads to the same visibility
                // change.
                activity2.viewModel.getLiked().set(Boolean.TRUE);
            }
        }
    }
}
