/*
 * Shows a pull-to-refresh, load-more list of complaint entries for one status, backed by a
 * fragment-scoped view model. A pull, a load-more, initData and every onResume all call getData.
 * The flush flag records whether the pending request was a refresh or a load-more, so the matching
 * finish call ends the spinner when isLoading turns false. Item clicks send getHandle or
 * getcomplete for the item's id, and when either result arrives the list reloads through initData.
 */
package com.xx.thy.home.ui.opinion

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
import com.xx.common.adapter.BaseRecyclerViewAdapter
import com.xx.thy.common.base.BaseFragment
import com.xx.thy.home.R
import com.xx.thy.home.adapter.FeedBackAdapter
import com.xx.thy.home.databinding.HomeFragmentFeedBackBinding
import com.xx.thy.home.net.ComplainListDto

import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedBackFragment() : BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    // Kept in the arguments, so a fragment the system recreates shows the same tab.
    constructor(status: String) : this() { arguments = Bundle().apply { putString("status", status) } }
    /**
     * Throws if the fragment has no arguments or no "status" entry, as with a bare no-arg
     * construction.
     */
    private val status: String get() = requireArguments().getString("status")!!

    private lateinit var binding: HomeFragmentFeedBackBinding

    private val viewModel by viewModel<FeedBackViewModel>()

    /**
     * True for a refresh or initData load and false for a load-more. It is read when loading ends
     * to pick finishRefresh or finishLoadMore.
     */
    private var flush = true

    private lateinit var adapter: FeedBackAdapter

    override fun getLayoutRes(): Int = R.layout.home_fragment_feed_back

    /**
     * binding and adapter are lateinit and are assigned only here, so any method that uses them
     * must run after bindView.
     */
    override fun bindView(root: View, savedInstanceState: Bundle?): ViewDataBinding {
        val mInfo = HomeFragmentFeedBackBinding.bind(root)
        mInfo.vm = viewModel
        mInfo.smartLayout.run {
            setRefreshHeader(ClassicsHeader(this@FeedBackFragment.context))
            setRefreshFooter(ClassicsFooter(this@FeedBackFragment.context))
        }
        mInfo.smartLayout.setOnRefreshListener(this)
        mInfo.smartLayout.setOnLoadMoreListener(this)

        // If the drawable cannot be loaded, the list is shown without a divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.recycler_decoration_7)?.let {
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            divider.setDrawable(it)
            mInfo.recyclerView.addItemDecoration(divider)
        }

        adapter = FeedBackAdapter(requireActivity())
        mInfo.recyclerView.adapter = adapter

        binding = mInfo
        return binding
    }

    override fun initConfig() {
        super.initConfig()
        // Hands this tab's status to its own view model instance.
        viewModel.status = status
    }

    override fun initViews() {
        super.initViews()
        observerKt(viewModel.listData) {
            adapter.setData(it as MutableList<ComplainListDto>)
        }

        // handle and complete both trigger a full reload through initData, which sets flush back
        // to true.
        observerKt(viewModel.handle) {
            initData()
        }

        observerKt(viewModel.complete) {
            initData()
        }

        // Only a false value ends the spinner. Null and true are ignored.
        observerKt(viewModel.isLoading) {
            it?.run {
                if (!it) {
                    if (flush) {
                        binding.smartLayout.finishRefresh()
                    } else {
                        binding.smartLayout.finishLoadMore()
                    }
                }
            }
        }

        adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ComplainListDto> {
            override fun onItemClick(item: ComplainListDto, type: Int) {
                // Type 1 sends getHandle, and every other type sends getcomplete.
                if (type == 1) {
                    viewModel.getHandle(item.id)
                } else {
                    viewModel.getcomplete(item.id)
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        flush = true
        viewModel.getData(true)
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, so returning from another screen refreshes the
        // list.
        initData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Load-more is switched back on with each pull-to-refresh.
        binding.smartLayout.setEnableLoadMore(true)
        flush = true
        viewModel.getData(flush)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // flush is cleared before the request so that, when loading ends, finishLoadMore is called
        // instead of finishRefresh.
        flush = false
        viewModel.getData(flush)
    }

}
