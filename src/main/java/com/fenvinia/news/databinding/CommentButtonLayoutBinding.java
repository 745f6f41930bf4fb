/*
 * Abstract binding for comment_button_layout that holds seven child views of that layout in public
 * final fields. The protected constructor assigns them once, from views a subclass has already
 * resolved. Static factories either inflate the layout or bind an existing view. Overloads without
 * a component argument supply DataBindingUtil's default component and forward to their deprecated
 * twins, which pass the fixed layout id on to ViewDataBinding.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.R;

public abstract class CommentButtonLayoutBinding extends ViewDataBinding {
    /**
     * Each view field is final and set only in the constructor, so a binding keeps pointing at the
     * views of the layout it was built for.
     */
    @NonNull
    public final android.widget.LinearLayout llInput;

    @NonNull
    public final android.widget.ImageView ivComment;

    @NonNull
    public final android.widget.TextView tvCommentCount;

    @NonNull
    public final android.widget.ImageView ivZan;

    @NonNull
    public final android.widget.TextView txtRead;

    @NonNull
    public final android.widget.ImageView ivCollect;

    @NonNull
    public final android.widget.ImageView ivShare;

    /**
     * Arguments are stored without checks in declaration order, so callers must pass the views in
     * exactly this order for each one to land in the matching field.
     */
    protected CommentButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout llInput,
        android.widget.ImageView ivComment,
        android.widget.TextView tvCommentCount,
        android.widget.ImageView ivZan,
        android.widget.TextView txtRead,
        android.widget.ImageView ivCollect,
        android.widget.ImageView ivShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llInput = llInput;
        this.ivComment = ivComment;
        this.tvCommentCount = tvCommentCount;
        this.ivZan = ivZan;
        this.txtRead = txtRead;
        this.ivCollect = ivCollect;
        this.ivShare = ivShare;
    }

    @NonNull
    public static CommentButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommentButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters, and the new view comes back
        // unattached.
        return ViewDataBinding.<CommentButtonLayoutBinding>inflateInternal(inflater, R.layout.comment_button_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CommentButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommentButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflated root gets no parent layout parameters until the caller
        // adds it somewhere.
        return ViewDataBinding.<CommentButtonLayoutBinding>inflateInternal(inflater, R.layout.comment_button_layout, null, false, component);
    }

    public static CommentButtonLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the result
        // is cast to this type.
        return (CommentButtonLayoutBinding) bind(component, view, R.layout.comment_button_layout);
    }
}
