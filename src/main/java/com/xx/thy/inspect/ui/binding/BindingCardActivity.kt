/*
 * Shows the binding card list returned by BindingCardModel in a RecyclerView. initConfig binds the
 * view model to the layout, wires the title back button to finish(), and attaches a divider and a
 * BindCardAdapter. initViews and onResume both ask the view model to load the list. initData
 * observes the view model's LiveData and hands each emitted list to the adapter, so the observer
 * depends on adapter having been assigned in initConfig, since reading an unset lateinit property
 * throws.
 */
package com.xx.thy.inspect.ui.binding

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.ktx.viewLifeCycleOwner
import com.xx.thy.inspect.R
import com.xx.thy.inspect.adapter.BindCardAdapter
import com.xx.thy.inspect.databinding.InspectActivityBindingCardBinding
import com.xx.thy.inspect.net.BindingCardList
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/inspect/BindingCardActivity")
class BindingCardActivity : BaseActivity<InspectActivityBindingCardBinding>() {
    private val viewModel: BindingCardModel by viewModel()
    lateinit var adapter: BindCardAdapter

    override fun getLayoutRes(): Int = R.layout.inspect_activity_binding_card

    override fun initConfig() {
        super.initConfig()
        mBinding.vm = viewModel
        mBinding?.appTitle?.onBackClick{
            finish()
        }
        val decoration = ContextCompat.getDrawable(this, R.drawable.recycler_decoration_1)
        mBinding?.mRecyclerView?.run {
            layoutManager = LinearLayoutManager(this@BindingCardActivity)
            // The orientation value 1 is DividerItemDecoration.VERTICAL, which matches the
            // vertical LinearLayoutManager.
            val divider = DividerItemDecoration(this@BindingCardActivity, 1)
            // The !! throws if the divider drawable cannot be loaded.
            divider.setDrawable(decoration!!)
            findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(divider)
            // The qualified this is needed here because inside run a bare adapter would mean
            // RecyclerView.adapter, not this activity's property.
            this@BindingCardActivity.adapter = BindCardAdapter(this@BindingCardActivity)
            findViewById<RecyclerView>(R.id.mRecyclerView).adapter = this@BindingCardActivity.adapter
        }
    }

    override fun initViews() {
        super.initViews()
        viewModel.getPatrolAll()
    }
    override fun onResume() {
        super.onResume()
        if(adapter!=null){
            // This reloads the list each time the screen comes back to the foreground.
            viewModel.getPatrolAll()
        }
    }
    override fun initData() {
        super.initData()
        // The observer is tied to viewLifeCycleOwner, so updates stop arriving once that owner is
        // destroyed.
        viewModel.data.observe(viewLifeCycleOwner, Observer {
           adapter.setData(data = it as MutableList<BindingCardList>)
        })
    }
}
