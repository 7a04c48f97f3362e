/*
 * Shows one status's cleaning list with pull-to-refresh and load-more. Refresh, load-more and
 * every resume call the view model's getData, and the flush flag tells it whether to restart at
 * page one. The listData observer fills the adapter and the empty view. The isLoading observer
 * reads the same flush flag to close whichever indicator is open. Both observers use binding and
 * adapter, which bindView assigns.
 */
package com.xx.thy.home.ui.cleaning

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.core.content.ContextCompat
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xx.thy.common.base.BaseFragment
import com.xx.thy.home.R
import com.xx.thy.home.adapter.CleaningAdapter
import com.xx.thy.home.databinding.HomeFragmentCleaningBinding
import com.xx.thy.home.net.CleaningDto
import org.koin.androidx.viewmodel.ext.android.viewModel

class CleaningFragment() : BaseFragment(), OnRefreshListener,
    OnLoadMoreListener {
    // Kept in the arguments, so a fragment the system recreates shows the same tab.
    constructor(status: String) : this() { arguments = Bundle().apply { putString("status", status) } }
    /**
     * Throws if the fragment was built with the no-argument constructor and no status argument was
     * set.
     */
    private val status: String get() = requireArguments().getString("status")!!
    private lateinit var binding: HomeFragmentCleaningBinding
    override fun getLayoutRes(): Int = R.layout.home_fragment_cleaning
    private val viewModel by viewModel<CleaningViewModel>()
    lateinit var adapter: CleaningAdapter
    /**
     * True while the latest request is a refresh or first load, and false for load-more; the
     * isLoading observer reads it to choose finishRefresh or finishLoadMore.
     */
    private var flush = true

    override fun bindView(view: View, savedInstanceState: Bundle?): ViewDataBinding {
        return HomeFragmentCleaningBinding.bind(view).apply {
            vm = viewModel
            smartLayout.setRefreshHeader(ClassicsHeader(context))
            smartLayout.setRefreshFooter(ClassicsFooter(context))
            smartLayout.setOnRefreshListener(this@CleaningFragment)
            smartLayout.setOnLoadMoreListener(this@CleaningFragment)
            // The divider is added only if the drawable resolves; a null result leaves the list
            // without separators.
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.recycler_decoration_7
            )?.also { drawable ->
                val icDecoration = DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
                icDecoration.setDrawable(drawable)
                mRecyclerView.addItemDecoration(icDecoration)
            }
            adapter = CleaningAdapter(requireActivity())
            mRecyclerView.adapter = adapter
        }.also { this.binding = it }
    }

    override fun initConfig() {
        super.initConfig()
        viewModel.status = status
        viewModel.listData.observerKt {
            if (it != null) {
                // Receives the whole accumulated list, not just the new page, because the view
                // model appends pages itself.
                adapter.setData(it as MutableList<CleaningDto>)
                    if (it.isEmpty()) {
                        // An empty result turns load-more off, and onRefresh turns it back on.
                        binding.smartLayout.setEnableLoadMore(false)
                    }
                }
            // Also runs for null, which shows the empty text.
            empty(it)
        }

        viewModel.isLoading.observerKt {
            if (it != null) {
                // Only the change to not loading closes an indicator.
                if (!it) {
                    if (flush) {
                        binding.smartLayout.finishRefresh()
                    } else {
                        binding.smartLayout.finishLoadMore()
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        flush = true
        viewModel.getData(flush)
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page one each time the fragment resumes, so the list is fetched again when
        // the user returns to it.
        initData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        binding.smartLayout.setEnableLoadMore(true)
        flush = true
        viewModel.getData(flush)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Leaves the page counter as it is, so the view model requests the next page.
        flush = false
        viewModel.getData(flush)
    }

    private fun empty(item: List<CleaningDto>?) {
        if (item == null || item.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.tvEmpty.visibility = View.GONE
        }
    }
}
