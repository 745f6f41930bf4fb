package com.neusoft.app.xjsdaily.phone;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for the main tab screen. Page i is the i-th fragment of the list the tab screen
 * built (home, activity, service, my), so the list order is the page order. The fragments are
 * the caller's own instances, handed out as they are.
 */
public class FragmentAdapter extends FragmentStateAdapter {

    private final List<? extends Fragment> mFragments;

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<? extends Fragment> fragments) {
        super(fragmentManager, lifecycle);
        // A null list gives a pager with no pages.
        this.mFragments = fragments != null ? fragments : new ArrayList<Fragment>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
