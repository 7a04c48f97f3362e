/*
 * Sets up a data-bound activity: onCreate builds the binding for getLayoutRes, gives it a
 * lifecycle owner, then calls initConfig, initViews and initData in that order. Subclasses observe
 * LiveData with observerKt, and onDestroy unbinds.
 */
package com.xx.thy.common.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.xx.thy.common.ktx.bindView
import com.xx.thy.common.ktx.getViewLifeCycleOwner

abstract class BaseActivity<ActBinding: ViewDataBinding> : AppCompatActivity{

    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    lateinit var mBinding: ActBinding
        protected set

    abstract fun getLayoutRes(): Int

    open fun initConfig(){}
    open fun initViews(){}
    open fun initData(){}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before the hooks so that any of them may use mBinding.
        mBinding = bindView(this,getLayoutRes())
        mBinding.lifecycleOwner = getViewLifeCycleOwner(this)
        initConfig()
        initViews()
        initData()
    }

    protected fun <T> LiveData<T>.observerKt(block:(T) -> Unit){
        observe(getViewLifeCycleOwner(this@BaseActivity), Observer {
            block(it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading an unassigned lateinit property throws, so unbind only when onCreate got this
        // far.
        if (::mBinding.isInitialized)
            mBinding.unbind()
    }
}
