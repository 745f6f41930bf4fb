package com.fenvinia.news.base;

import androidx.databinding.ViewDataBinding;

import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.BaseViewModel;

/**
 * Base for the result pages of a search screen. The page has no search box of its own: the host
 * (for example SearchDynamicMainFragment) owns the box and hands every query to each page through
 * search(), or calls initSearchWindow() when the box is emptied.
 */
public abstract class BaseSearchFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    /**
     * Runs a new search for the keyword, starting again at the first page. The host only calls it
     * with non-empty text.
     */
    public abstract void search(String keyword);

    /**
     * Puts the page back to its state before any search, hiding earlier results.
     */
    public abstract void initSearchWindow();
}
