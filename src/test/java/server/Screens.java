package server;

import static org.robolectric.Shadows.shadowOf;
import static server.NewsServerRule.settle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityContainerDetails;
import com.fenvinia.news.activity.ActivityNewsDetails;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screen helpers the test classes share: logging the test user in, opening the app's
 * screens and finding their fragments, lists and rows.
 */
public final class Screens {
    private Screens() {
    }

    /** Logs in the test user u1 (token token-u1) as the app keeps it in memory. */
    public static void logIn() {
        UserInfoModel user = new UserInfoModel();
        user.setId("u1");
        user.setToken("token-u1");
        ResourcePreloadUtil.getPreload().setUserInfoModel(user);
    }

    /** The first shown fragment of the type in the activity's fragment tree, level by level; null if none. */
    public static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
        List<Fragment> stack = new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        while (!stack.isEmpty()) {
            Fragment fragment = stack.remove(0);
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
            stack.addAll(fragment.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** All fragments below the manager, each before its children, added to the list. */
    public static List<Fragment> fragments(FragmentManager manager, List<Fragment> into) {
        for (Fragment fragment : manager.getFragments()) {
            into.add(fragment);
            fragments(fragment.getChildFragmentManager(), into);
        }
        return into;
    }

    /** The adapter of a list (a RecyclerView). */
    public static BaseQuickAdapter<?, ?> adapter(View list) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter();
    }

    /** The adapter of the fragment's list with that id. */
    public static BaseQuickAdapter<?, ?> adapter(Fragment fragment, int listId) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) fragment.getView().findViewById(listId)).getAdapter();
    }

    /** Binds the given adapter row into a fresh holder (lists have no height here, so rows are not laid out). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View bind(View list, int position) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder((RecyclerView) list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The laid-out row of the list at the position (the list scrolled to it), as a finger taps it. */
    public static View row(View list, int position) throws InterruptedException {
        ((RecyclerView) list).scrollToPosition(position);
        settle(0.2);
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        return holder.itemView;
    }

    /** The titles of the items (NewsModel), in order. */
    public static List<String> titles(List<?> items) {
        List<String> titles = new ArrayList<>();
        for (Object item : items) {
            titles.add(((NewsModel) item).getTitle());
        }
        return titles;
    }

    /** The titles of the adapter's items (NewsModel), in order. */
    public static List<String> titles(BaseQuickAdapter<?, ?> rows) {
        return titles(rows.getData());
    }

    /** Types the text into the latest dialog's comment box and taps send. */
    public static void send(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_content)).setText(text);
        sheet.findViewById(R.id.tv_send).performClick();
    }

    /** A plain FragmentActivity, created, started and resumed. */
    public static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Opens a fragment route inside a plain activity. */
    public static Fragment route(FragmentActivity activity, Postcard postcard) {
        Fragment fragment = (Fragment) postcard.navigation();
        FrameLayout frame = new FrameLayout(activity);
        frame.setId(View.generateViewId());
        activity.setContentView(frame);
        activity.getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment).commitNow();
        return fragment;
    }

    /** ActivityContainerDetails with the screen's key (extra "key"), after 1 s of answers and timers. */
    public static Activity container(Constant.ActivityType key) throws InterruptedException {
        return container(key, null);
    }

    /** ActivityContainerDetails with the screen's key and, unless null, its model (extra "model"), after 1 s. */
    public static Activity container(Constant.ActivityType key, Serializable model) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContainerDetails.class).putExtra("key", key);
        if (model != null) {
            intent.putExtra("model", model);
        }
        Activity activity = Robolectric.buildActivity(ActivityContainerDetails.class, intent).setup().get();
        settle(1);
        return activity;
    }

    /** ActivityNewsDetails started with the intent, after 1 s of answers and timers. */
    public static Activity details(Intent intent) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(ActivityNewsDetails.class, intent).setup().get();
        settle(1);
        return activity;
    }

    /** The detail screen of the item, as the app opens it (DetailUtils), after 1 s. */
    public static Activity details(NewsModel model) throws InterruptedException {
        return details(DetailUtils.getDetailActivityIntent(model));
    }

    /** The next activity the app started from any context, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
