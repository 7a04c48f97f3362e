/*
 * Shows a paged list of repair items of one type, with pull-to-refresh and load-more, and lets the
 * user claim an item by clicking it. The fragment owns the list that RepairAdapter displays.
 * RepairViewModel loads pages and reports claimed indexes through LiveData. The observers change
 * the list and notify the adapter. The flush flag tells the list observer whether to replace or
 * append, and tells the loading observer which indicator to finish.
 */
package com.xx.thy.repair.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xx.thy.common.base.BaseFragment
import com.xx.thy.repair.R
import com.xx.thy.repair.adapter.RepairAdapter
import com.xx.thy.repair.databinding.RepairFragmentRepairListBinding
import com.xx.thy.service.listener.ItemClickListener
import com.xx.thy.service.network.RepairAppDto
import org.koin.androidx.viewmodel.ext.android.viewModel

class RepairFragment() : BaseFragment(), OnRefreshListener, OnLoadMoreListener,
    ItemClickListener {
    // Kept in the arguments, so a fragment the system recreates shows the same tab.
    constructor(type: String) : this() { arguments = Bundle().apply { putString("type", type) } }
    /**
     * Throws if the fragment has no arguments or no "type" entry.
     */
    private val type: String get() = requireArguments().getString("type")!!
    override fun getLayoutRes(): Int = R.layout.repair_fragment_repair_list

    private lateinit var adapter: RepairAdapter
    private val viewModel: RepairViewModel by viewModel()
    private val list: MutableList<RepairAppDto> = mutableListOf()
    /**
     * When true, the next result replaces the list (refresh). When false, it is appended (load
     * more).
     */
    private var flush: Boolean = true

    private lateinit var binding: RepairFragmentRepairListBinding

    override fun bindView(view: View, savedInstanceState: Bundle?): ViewDataBinding {
        return RepairFragmentRepairListBinding.bind(view).also {
            it.vm = viewModel
            it.smartLayout.setRefreshHeader(ClassicsHeader(context))
            it.smartLayout.setRefreshFooter(ClassicsFooter(context))
            it.smartLayout.setOnRefreshListener(this)
            it.smartLayout.setOnLoadMoreListener(this)

            ContextCompat.getDrawable(requireContext(), R.drawable.recycler_decoration_7)?.let { drawable ->
                val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
                divider.setDrawable(drawable)
                it.recyclerView.addItemDecoration(divider)
            }

            adapter = RepairAdapter(list, this)
            it.recyclerView.adapter = adapter

            this.binding = it
        }
    }

    override fun initConfig() {
        super.initConfig()
        viewModel.type = type
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the first page with flush set, so returning to the screen replaces
        // the list rather than extending it.
        initData()
    }

    override fun initViews() {
        observerKt(viewModel.listData) {
            it?.let {
                if (flush) {
                    list.clear()
                }
                list.addAll(it)
                // An empty page turns off load more; onRefresh turns it back on.
                if (it.isEmpty()) {
                    binding.smartLayout.setEnableLoadMore(false)
                }
                adapter.notifyDataSetChanged()
            }
            empty()
        }
        observerKt(viewModel.isLoading) { loading ->
            loading?.let {
                if (!it) {
                    // When loading ends, this stops whichever indicator the current request
                    // started: the refresh header or the load-more footer.
                    if (flush) {
                        binding.smartLayout.finishRefresh()
                    } else {
                        binding.smartLayout.finishLoadMore()
                    }
                }
            }
        }
        observerKt(viewModel.claim) {
            it?.let { index ->
                val itemCount = list.size
                // An index outside the current list is ignored. For example, index 3 on a two-item
                // list removes nothing.
                if (index in 0 until itemCount) {
                    list.removeAt(index)
                    adapter.notifyItemRemoved(index)
                }
            }
            empty()
        }
    }

    override fun initData() {
        flush = true
        viewModel.getData(flush)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
        // Turns load more back on in case an earlier empty page had turned it off.
        binding.smartLayout.setEnableLoadMore(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Clearing flush makes the observer append the next page and finish the footer instead of
        // the header.
        flush = false
        viewModel.getData(flush)
    }

    /**
     * Called after list loads and after claims, so the empty message follows the list's current
     * size.
     */
    private fun empty() {
        if (list.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.tvEmpty.visibility = View.GONE
        }
    }

    override fun onItemClickListener(position: Int) {
        val itemCount = list.size
        if (position in 0 until itemCount) {
            // The position goes with the id so the claim observer can remove the same row when the
            // view model reports it.
            viewModel.repairClaim(position, list[position].id)
        }
    }
}
