package com.xx.thy.common.ktx

import android.app.Activity
import android.app.Application
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.xx.thy.common.base.BaseApplication

/**
 * Sets the activity's content from the layout and returns its binding.
 */
fun <T : ViewDataBinding> bindView(activity: Activity, @LayoutRes id: Int): T =
    DataBindingUtil.setContentView(activity, id)

/**
 * The owner that observers of a screen's data live with; for an activity that is the activity.
 */
fun getViewLifeCycleOwner(owner: LifecycleOwner): LifecycleOwner = owner

@JvmName("lifeCycleOwnerOf")
fun LifecycleOwner.getViewLifeCycleOwner(): LifecycleOwner = this

val LifecycleOwner.viewLifeCycleOwner: LifecycleOwner
    @JvmName("viewLifeCycleOwnerOf") get() = this

fun getApplication(): Application = BaseApplication.context as Application
