/*
 * Shows a paged message list with pull-to-refresh and load-more, and marks a message read when its
 * row is tapped. The activity owns the list that MessageAdapter displays. Refresh and load-more
 * both call viewModel.getData, and the flush flag records which of the two is in progress. The
 * observers read flush to decide whether a new page replaces or extends the list, and which
 * indicator to finish. Taps go to viewModel.read, and the readPosition observer sets the read flag
 * on that row.
 */
package com.xx.thy.user.ui.message

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.ktx.getViewLifeCycleOwner
import com.xx.thy.service.listener.ItemClickListener
import com.xx.thy.user.R
import com.xx.thy.user.adapter.MessageAdapter
import com.xx.thy.user.databinding.UserActivityMessageBinding
import com.xx.thy.user.net.MessageAppDto
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/user/message")
class MessageActivity : BaseActivity<UserActivityMessageBinding>(), OnRefreshListener, OnLoadMoreListener,  ItemClickListener{
    private lateinit var adapter: MessageAdapter
    private val viewModel by viewModel<MessageViewModel>()
    /**
     * True for a refresh and false for a load-more. It is set just before each getData call and
     * read later by the observers, so it must always describe the latest request.
     */
    private var flush = true
    /**
     * Shared with MessageAdapter at construction. The observers change it in place and then notify
     * the adapter, so it must never be reassigned.
     */
    private val list: MutableList<MessageAppDto> = mutableListOf()

    override fun getLayoutRes(): Int  = R.layout.user_activity_message

    override fun initViews() {
        mBinding.titleLayout.onBackClick {
            finish()
        }

        mBinding.smartLayout.setRefreshHeader(ClassicsHeader(this))
        mBinding.smartLayout.setRefreshFooter(ClassicsFooter(this))
        mBinding.smartLayout.setOnRefreshListener(this)
        mBinding.smartLayout.setOnLoadMoreListener(this)
        adapter = MessageAdapter(list, this)
        mBinding.recyclerView.adapter = adapter

        viewModel.listData.observe(getViewLifeCycleOwner(this)){
            it?.let{
                if (flush) {
                    list.clear()
                }
                list.addAll(it)

                // An empty page means nothing more to load; the view model also sends one once
                // pageNo passes totalPage. Load-more stays off until onRefresh turns it back on.
                if (it.isEmpty()){
                    mBinding.smartLayout.setEnableLoadMore(false)
                }

                adapter.notifyDataSetChanged()
                // This tests the whole list, not the new page, so an empty load-more keeps the
                // existing rows visible and the empty text hidden.
                if (list.isEmpty()){
                    mBinding.tvEmpty.visibility = View.VISIBLE
                } else {
                    mBinding.tvEmpty.visibility = View.GONE
                }
            }
        }

        viewModel.isLoading.observe(getViewLifeCycleOwner(this)) {
            it?.let{
                if (!it){
                    // Only a change to false finishes an indicator, and flush picks which one, so
                    // changing flush between request and reply would finish the wrong one.
                    if (flush) {
                        mBinding.smartLayout.finishRefresh()
                    } else {
                        mBinding.smartLayout.finishLoadMore()
                    }
                }
            }
        }

        viewModel.readPosition.observe(getViewLifeCycleOwner(this)) {
            it?.let{
                val size = list.size
                // Skips a position no longer in the list, for example after a refresh shrank it
                // while the read request was pending.
                if (it >= 0 && size > it){
                    list[it].read = true
                    adapter.notifyItemChanged(it)
                }
            }
        }

    }

    override fun initData() {
        flush = true
        // autoRefresh starts the header animation and calls onRefresh through the listener set in
        // initViews, which loads the first page.
        mBinding.smartLayout.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        flush = true
        viewModel.getData(flush)
        mBinding.smartLayout.setEnableLoadMore(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        flush = false
        viewModel.getData(flush)
    }


    override fun onItemClickListener(position: Int) {
        val size = list.size
        if (position >= 0 && size > position){
            viewModel.read(list[position].id, position)
        }
    }
}
