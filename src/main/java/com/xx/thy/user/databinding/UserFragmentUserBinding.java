/*
 * Declares the user fragment layout's views as public final fields: three count texts with their
 * tips, the name, header and ring images, a swipe refresh layout, a card view and several
 * ItemSettingsView entries. It also holds a @Bindable UserViewModel in mVm. A subclass fills the
 * fields through the protected constructor and implements setVm, while the static inflate and bind
 * overloads create or attach to R.layout.user_fragment_user. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it.
 */
package com.xx.thy.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.xx.thy.user.R;
import com.xx.thy.user.ui.center.UserViewModel;
import com.xx.thy.user.widget.ItemSettingsView;

public abstract class UserFragmentUserBinding extends ViewDataBinding {
    @NonNull
    public final ItemSettingsView cardReading;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ItemSettingsView itemCache;
    @NonNull
    public final ItemSettingsView itemFeedback;
    @NonNull
    public final ItemSettingsView itemMessage;
    @NonNull
    public final ItemSettingsView itemPassword;
    @NonNull
    public final ItemSettingsView itemPrivate;
    @NonNull
    public final ItemSettingsView itemUpdate;
    @NonNull
    public final ShapeableImageView ivHeader;
    @NonNull
    public final AppCompatImageView ivRing;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final AppCompatTextView tvDoingCount;
    @NonNull
    public final AppCompatTextView tvDoingTip;
    @NonNull
    public final AppCompatTextView tvFinishedCount;
    @NonNull
    public final AppCompatTextView tvFinishedTip;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvWaitCount;
    @NonNull
    public final AppCompatTextView tvWaitTip;
    @NonNull
    public final ItemSettingsView writeReading;
    /**
     * mVm is set only by subclasses through setVm, and getVm returns it as is, which is null until
     * a view model is set.
     */
    @Bindable
    protected UserViewModel mVm;
    /**
     * Each view argument is stored unchanged in the field of the same name; _localFieldCount goes
     * to ViewDataBinding and sets how many observable slots the subclass uses.
     */
    protected UserFragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemSettingsView cardReading, MaterialCardView cardView, ItemSettingsView itemCache,
        ItemSettingsView itemFeedback, ItemSettingsView itemMessage, ItemSettingsView itemPassword,
        ItemSettingsView itemPrivate, ItemSettingsView itemUpdate, ShapeableImageView ivHeader,
        AppCompatImageView ivRing, SwipeRefreshLayout swipeLayout, AppCompatTextView tvDoingCount,
        AppCompatTextView tvDoingTip, AppCompatTextView tvFinishedCount,
        AppCompatTextView tvFinishedTip, AppCompatTextView tvName, AppCompatTextView tvWaitCount,
        AppCompatTextView tvWaitTip, ItemSettingsView writeReading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardReading = cardReading;
        this.cardView = cardView;
        this.itemCache = itemCache;
        this.itemFeedback = itemFeedback;
        this.itemMessage = itemMessage;
        this.itemPassword = itemPassword;
        this.itemPrivate = itemPrivate;
        this.itemUpdate = itemUpdate;
        this.ivHeader = ivHeader;
        this.ivRing = ivRing;
        this.swipeLayout = swipeLayout;
        this.tvDoingCount = tvDoingCount;
        this.tvDoingTip = tvDoingTip;
        this.tvFinishedCount = tvFinishedCount;
        this.tvFinishedTip = tvFinishedTip;
        this.tvName = tvName;
        this.tvWaitCount = tvWaitCount;
        this.tvWaitTip = tvWaitTip;
        this.writeReading = writeReading;
    }
    /**
     * A subclass stores the model in mVm and schedules the view updates.
     */
    public abstract void setVm(@Nullable UserViewModel vm);
    @Nullable
    public UserViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is inflated with the default binding component, which may be null when none
        // has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.user_fragment_user and returns the binding created for
        // it. With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<UserFragmentUserBinding>inflateInternal(inflater, R.layout.user_fragment_user, root, attachToRoot, component);
    }
    @NonNull
    public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the view is created detached, and the caller must add it to a container.
        return ViewDataBinding.<UserFragmentUserBinding>inflateInternal(inflater, R.layout.user_fragment_user, null, false, component);
    }
    /**
     * Use bind when the view was already inflated from this layout, for example by a fragment or
     * activity.
     */
    public static UserFragmentUserBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserFragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up or creates the binding for the view using the layout id, and the
        // cast narrows it to this type.
        return (UserFragmentUserBinding)bind(component, view, R.layout.user_fragment_user);
    }
}
