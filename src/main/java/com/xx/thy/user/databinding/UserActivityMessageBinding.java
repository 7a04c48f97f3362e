/*
 * Gives the message screen typed access to its list, refresh container, title and empty-state
 * text, and to its MessageViewModel. It creates instances from the user_activity_message layout. A
 * caller either inflates that layout through one of the inflate overloads or binds to an already
 * inflated root view. Overloads that take no component use DataBindingUtil's default one. The four
 * view fields are set once in the constructor, while the view model is kept in mVm and passed on
 * by the subclass's setVm.
 */
package com.xx.thy.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xx.thy.service.widget.AppTitle;
import com.xx.thy.user.R;
import com.xx.thy.user.ui.message.MessageViewModel;

public abstract class UserActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartLayout;

    @NonNull
    public final AppTitle titleLayout;

    @NonNull
    public final AppCompatTextView tvEmpty;

    @Bindable
    protected MessageViewModel mVm;

    protected UserActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SmartRefreshLayout smartLayout, AppTitle titleLayout,
            AppCompatTextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
        this.titleLayout = titleLayout;
        this.tvEmpty = tvEmpty;
    }

    /**
     * The subclass decides whether setting the view model causes any rebind.
     */
    public abstract void setVm(@Nullable MessageViewModel vm);

    @Nullable
    public MessageViewModel getVm() {
        // This returns null until setVm stores a model.
        return mVm;
    }

    @NonNull
    public static UserActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The parent is attached to only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserActivityMessageBinding>inflateInternal(inflater, R.layout.user_activity_message, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<UserActivityMessageBinding>inflateInternal(inflater, R.layout.user_activity_message, null, false, component);
    }

    public static UserActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a user_activity_message layout, because the cast expects
        // a binding of this type.
        return (UserActivityMessageBinding)bind(component, view, R.layout.user_activity_message);
    }
}
