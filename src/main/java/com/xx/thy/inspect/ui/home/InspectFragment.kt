/*
 * Shows one tab's paged list of inspection records in a pull-to-refresh RecyclerView. Refresh and
 * load-more gestures, and each onResume, set the flush flag and then call the view model's
 * getData. The listData observer reads flush to choose between replacing the adapter's rows and
 * appending to them. The isLoading observer reads it to choose which spinner to stop. The
 * constructor's type string becomes the view model's boolean type in initConfig and is also handed
 * to the adapter.
 */
package com.xx.thy.inspect.ui.home

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xx.thy.common.base.BaseFragment
import com.xx.thy.home.net.Info
import com.xx.thy.inspect.R
import com.xx.thy.inspect.adapter.InspectionAdapter
import com.xx.thy.inspect.databinding.InspectFragmentInspectListBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class InspectFragment(private val type: String) : BaseFragment(), OnRefreshListener,
    OnLoadMoreListener {
    private val viewModel: InspectViewModel by viewModel()
    /**
     * True for a first-page load (refresh or resume) and false for load-more; both observers read
     * it when the reply arrives, so it must be set before getData runs.
     */
    private var flush: Boolean = true
    private lateinit var adapter : InspectionAdapter
    override fun getLayoutRes(): Int {
        return R.layout.inspect_fragment_inspect_list
    }

    private lateinit var binding: InspectFragmentInspectListBinding
    override fun bindView(view: View, savedInstanceState: Bundle?): ViewDataBinding {
        binding= InspectFragmentInspectListBinding.bind(view).apply {
            vm = viewModel
            smartLayout.apply {
                setRefreshHeader(ClassicsHeader(this@InspectFragment.context))
                setRefreshFooter(ClassicsFooter(this@InspectFragment.context))
                setOnRefreshListener(this@InspectFragment)
                setOnLoadMoreListener(this@InspectFragment)
            }
            // The divider is added only when the drawable resolves; if it does not, the list has
            // no separators.
            ContextCompat.getDrawable(requireContext(), R.drawable.recycler_decoration_7)?.let { decoration->
                DividerItemDecoration(context,DividerItemDecoration.VERTICAL).apply {
                    setDrawable(decoration)
                    recyclerView.addItemDecoration(this)
                }
            }
            adapter = InspectionAdapter(requireActivity()).apply {
                setIsType(this@InspectFragment.type)
            }
            recyclerView.adapter = adapter
        }
        return binding
    }

    override fun initConfig() {
        super.initConfig()
        // "WORK" gives false and any other type gives true; the view model sends this value as
        // isComplete.
        if (type == "WORK"){
            viewModel.type = false
        }else{
            viewModel.type = true
        }
    }

    override fun initViews() {
        observerKt(viewModel.listData){
            it?.let{
                if (flush){
                    adapter.setData(it as MutableList<Info>)
                }else{
                    adapter.addAll(it as MutableList<Info>)
                }
                // An empty page means there is nothing more to load, so load-more is switched off
                // until onRefresh switches it back on.
                if (it.isEmpty()){
                    binding.smartLayout.setEnableLoadMore(false)
                }
                adapter.notifyDataSetChanged()
            }
            // This checks the adapter's combined contents, so an empty later page keeps the rows.
            empty(adapter.dataList)
        }

        observerKt(viewModel.isLoading){
            it?.let {
                // Only the change to false, meaning loading has finished, stops a spinner, and
                // flush decides which one.
                if (!it){
                    if (flush){
                        binding.smartLayout.finishRefresh()
                    }else{
                        binding.smartLayout.finishLoadMore()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground reloads from the first page.
        initData()
    }

    override fun initData() {
        flush = true
        viewModel.getData(flush)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        binding.smartLayout.setEnableLoadMore(true)
        flush = true
        viewModel.getData(flush)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        flush = false
        viewModel.getData(flush)
    }

    /**
     * tvEmpty is shown only when the combined list is null or has no rows.
     */
    private fun empty(data:List<Info>?){
        if (data.isNullOrEmpty()){
            binding.tvEmpty.visibility = View.VISIBLE
        }else{
            binding.tvEmpty.visibility = View.GONE
        }
    }
}
