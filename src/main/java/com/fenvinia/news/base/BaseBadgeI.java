package com.fenvinia.news.base;

/**
 * Badge callback a tab fragment uses to ask its host to show or hide the badge on its
 * navigation item (see BaseTabFragment.setBaseDadgeInterface).
 */
public interface BaseBadgeI {

    /**
     * @param show   true shows the badge, false removes it
     * @param number count to show on the badge; -1 for a plain dot without a number
     */
    void showBase(boolean show, int number);
}
