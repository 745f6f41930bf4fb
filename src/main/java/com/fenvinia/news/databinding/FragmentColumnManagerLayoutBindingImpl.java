/*
 * Concrete binding for the column manager layout that maps ten views into the fields of its
 * abstract parent and tracks pending work in one dirty-flag word. The constructor collects the
 * views with mapBindings, then calls invalidateAll, which sets the word and requests a rebind.
 * executeBindings later only clears the word, because no view here reads the view model.
 */
package com.fenvinia.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;

public class FragmentColumnManagerLayoutBindingImpl extends FragmentColumnManagerLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No included layouts are used. The nine ids map views to slots 1–9, and slot 0 is the root,
    // passed on as the view field.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.backBtn, 2);
    sViewsWithIds.put(R.id.history_search_text, 3);
    sViewsWithIds.put(R.id.edit_text_info, 4);
    sViewsWithIds.put(R.id.column_button, 5);
    sViewsWithIds.put(R.id.select_column_list, 6);
    sViewsWithIds.put(R.id.clear_all_history, 7);
    sViewsWithIds.put(R.id.hot_search_text, 8);
    sViewsWithIds.put(R.id.no_select_column_list, 9);
  }

  public FragmentColumnManagerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 10 sizes the array that mapBindings returns: nine id-mapped views plus the root at
    // index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentColumnManagerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means this binding observes no fields. The casts fix which array
    // slot feeds which field; for example, bindings[2] becomes backBtn.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the root's tag after mapBindings has read it; setRootTag then records this binding on
    // the root.
    this.view.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces any earlier bits. Any nonzero value makes hasPendingBindings
        // report true until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.fenvinia.news.viewmodel.NewsColumnViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsColumnViewModel ViewModel) {
    // Stores the reference only: no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there is no observed field that could report a change, so this
    // returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags under the same lock that invalidateAll and hasPendingBindings use; no
      // view is updated here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
