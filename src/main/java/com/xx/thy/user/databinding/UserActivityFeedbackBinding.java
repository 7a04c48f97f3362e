/*
 * Gives the feedback screen typed access to its views and to its FeedbackViewModel, and creates
 * instances from the user_activity_feedback layout. A caller either inflates the layout through
 * one of the inflate overloads or attaches to an already inflated view with bind. Every route
 * passes a binding component and, when none is given, uses DataBindingUtil's default one. The
 * constructor fills the four view fields once and they never change afterwards. The view model
 * sits in mVm, and how setVm carries it to the views is left to the concrete subclass.
 */
package com.xx.thy.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.service.widget.AppTitle;
import com.xx.thy.user.R;
import com.xx.thy.user.ui.feedback.FeedbackViewModel;

public abstract class UserActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatEditText etRemark;

    @NonNull
    public final AppTitle titleLayout;

    @NonNull
    public final AppCompatTextView tvSubmit;

    @Bindable
    protected FeedbackViewModel mVm;

    protected UserActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText etPhone, AppCompatEditText etRemark, AppTitle titleLayout,
            AppCompatTextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhone = etPhone;
        this.etRemark = etRemark;
        this.titleLayout = titleLayout;
        this.tvSubmit = tvSubmit;
    }

    /**
     * This method is abstract, so the subclass decides how a new view model reaches the views. The
     * subclass in this document stores the model in mVm and schedules a rebind.
     */
    public abstract void setVm(@Nullable FeedbackViewModel vm);

    @Nullable
    public FeedbackViewModel getVm() {
        // This returns null until setVm has been called, and again after setVm is called with
        // null.
        return mVm;
    }

    @NonNull
    public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // This overload delegates to the four-argument form with the default component. The root
        // is only attached to when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserActivityFeedbackBinding>inflateInternal(inflater, R.layout.user_activity_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout's root view is inflated without being attached to
        // anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<UserActivityFeedbackBinding>inflateInternal(inflater, R.layout.user_activity_feedback, null, false, component);
    }

    public static UserActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a user_activity_feedback layout, because the cast assumes
        // that the binding found for it is of this type.
        return (UserActivityFeedbackBinding)bind(component, view, R.layout.user_activity_feedback);
    }
}
