/*
 * Base fragment that inflates getLayoutRes, lets the subclass build the binding in onViewCreated,
 * binds it to the view lifecycle and then calls initConfig, initViews and initData in order. If
 * onBack returns true, the default initConfig makes back presses pop the navigation back stack.
 */
package com.xx.thy.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

abstract class BaseFragment : Fragment{
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    private var mBinding: ViewDataBinding? =null

    abstract fun getLayoutRes(): Int

        abstract fun bindView(view: View, savedInstanceState: Bundle?): ViewDataBinding?

        open fun initConfig(){
            // onBack is read once here; overriding initConfig without calling super skips the back
            // handler.
            addBackCallback(onBack())
        }
        open fun initViews(){}
        open fun initData(){}

        open fun onBack() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(getLayoutRes(),container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = bindView(view,savedInstanceState)
        mBinding?.lifecycleOwner = viewLifecycleOwner
        initConfig()
        initViews()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding?.unbind()
    }

    protected fun <T> LiveData<T>.observerKt(block:(T) -> Unit){
        // viewLifecycleOwner exists only while the view does, so observe from onViewCreated
        // onward.
        observe(viewLifecycleOwner, Observer {
            block(it)
        })
    }

    /**
     * The extension above compiles to the same JVM signature, so this one needs another JVM name.
     */
    @JvmName("observeLiveData")
    protected fun <T> observerKt(liveData: LiveData<T>, block: (T) -> Unit) = liveData.observerKt(block)

    private fun addBackCallback(back: Boolean){
        if (back)
            requireActivity().onBackPressedDispatcher.addCallback(this,true){
                findNavController().popBackStack()
            }
    }

}
