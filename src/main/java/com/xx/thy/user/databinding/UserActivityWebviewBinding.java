/*
 * Declares the views of the webview layout, a back image and a WebView, as public final fields,
 * and provides static ways to inflate that layout or attach to an existing view. The inflate and
 * bind overloads that take no component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that do. Those overloads use R.layout.user_activity_webview with the base class's
 * inflateInternal or bind.
 */
package com.xx.thy.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.xx.thy.user.R;

public abstract class UserActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final WebView webView;
    /**
     * The subclass constructor finds the views and passes them in here; _localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    protected UserActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivBack, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.webView = webView;
    }
    @NonNull
    public static UserActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view itself.
        return ViewDataBinding.<UserActivityWebviewBinding>inflateInternal(inflater, R.layout.user_activity_webview, root, attachToRoot, component);
    }
    @NonNull
    public static UserActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is created unattached and without
        // parent layout parameters.
        return ViewDataBinding.<UserActivityWebviewBinding>inflateInternal(inflater, R.layout.user_activity_webview, null, false, component);
    }
    public static UserActivityWebviewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from this layout, which the layout id passed to
        // the base bind identifies.
        return (UserActivityWebviewBinding)bind(component, view, R.layout.user_activity_webview);
    }
}
