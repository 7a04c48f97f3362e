/*
 * Shows the home list of claimable tasks as HomeAppDto entries in a pull-to-refresh RecyclerView
 * and lets the user claim and start them. Every reload goes through viewModel.getList(), whose
 * data observer refills the shared list and updates the empty view. Tapping an item calls a claim
 * request on the view model. A claim result triggers a reload. A claim2 result, which is a list
 * position, opens a dialog that either reloads or calls work(). A "home" bus event also reloads,
 * and initViews and empty need binding set by bindView first.
 */
package com.xx.thy.home.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xx.thy.common.base.BaseFragment
import com.xx.thy.common.network.Configs
import com.xx.thy.home.R
import com.xx.thy.home.adapter.OrderAdapter
import com.xx.thy.home.databinding.HomeFragmentHomeBinding
import com.xx.thy.home.net.HomeAppDto
import com.xx.thy.service.listener.ItemClickListener
import com.xx.thy.service.widget.DefaultDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment() , OnRefreshListener , ItemClickListener{

    internal val viewModel: HomeViewModel by viewModel()
    private lateinit var binding: HomeFragmentHomeBinding
    private lateinit var adapter: OrderAdapter
    /**
     * Backing data for the adapter; click and claim2 positions index into it, and the data
     * observer refills it with clear/addAll instead of reassigning it.
     */
    internal val list = mutableListOf<HomeAppDto>()

    override fun getLayoutRes(): Int = R.layout.home_fragment_home

    override fun bindView(view: View, savedInstanceState: Bundle?): ViewDataBinding {
        val bin = HomeFragmentHomeBinding.bind(view)
        bin.vm = viewModel
        bin.smartLayout.setOnRefreshListener(this)
        bin.smartLayout.setRefreshHeader(ClassicsHeader(context))
        //为recycleview添加item分割线,需要传递对应的divider资源(必须)
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.recycler_decoration_7)
        // getDrawable can return null, and in that case the list is shown without dividers.
        if (divider != null) {
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(divider)
            bin.recyclerView.addItemDecoration(dividerItemDecoration)
        }
        bin.tvHi.text = "Hi~" + Configs.userName
        binding = bin
        return bin
    }
    override fun initConfig() {
        super.initConfig()
        // Any value posted on the "home" channel while this fragment's lifecycle is active reloads
        // the list.
        LiveEventBus.get<Any>("home").observe(this, Observer {
            initData()
        })
    }

    override fun initViews() {
        adapter = OrderAdapter(list, this)
        binding.recyclerView.adapter = adapter
        observerKt(viewModel.data) {
            // A null emission keeps the current items, but the empty view is still re-evaluated.
            if (null != it) {
                list.clear()
                list.addAll(it)
                adapter.notifyDataSetChanged()
            }
            empty()
        }
        observerKt(viewModel.isLoading) {
            // Only an explicit false stops the refresh animation; true or null leave it running.
            if (null != it && !it) {
                binding.smartLayout.finishRefresh()
            }
        }
        observerKt(viewModel.claim) {
            if (null != it) {
                // 认领成功刷新列表
                viewModel.getList()
            }
        }
        observerKt(viewModel.claim2) {
            if (null != it) {
                val position = it
                // Checked against the current list, because it may have changed since the claim
                // was requested.
                if (position in 0 until list.size) {
                    DefaultDialog(requireContext())
                        .setTitleStr("任务认领成功！")
                        .setCancelStr("稍后执行")
                        .onCancel {
                            // 刷新列表
                            viewModel.getList()
                        }
                        .onSure {
                            // Only PATROL entries start work; for other keys this does nothing and
                            // the list is not reloaded.
                            work(position)
                        }
                        .setSureStr("立即执行")
                        .show()
                }
            }
        }
        observerKt(viewModel.work) {
            if (null != it) {
                // 刷新列表
                viewModel.getList()
            }
        }
    }

    override fun initData() {
        viewModel.getList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getList()
    }

    /**
     * Shows the empty hint when the list has no items, e.g. after a load returning zero entries.
     */
    private fun empty() {
        if (list.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.tvEmpty.visibility = View.GONE
        }
    }

    override fun onItemClickListener(position: Int) {
        val size = list.size
        if (position in 0 until size) {
            val dto = list[position]
            val id = dto.value.id
            // Any key other than exactly "REPAIR", including unknown ones, goes to the patrol
            // claim.
            if ("REPAIR" == dto.key) {
                // 维修认领
                viewModel.repairClaim(position, id)
            } else {
                // 巡检认领
                viewModel.patrolClaim(position, id)
            }

        }
    }

    /**
     * 去执行
     */
    internal fun work(position: Int) {
        val size = list.size
        if (position in 0 until size) {
            val dto = list[position]
            val id = dto.value.id
            // Entries of any key except "PATROL" are ignored here.
            if ("PATROL" == dto.key) {
                // 巡检执行
                viewModel.patrolWork(position, id)
            }

        }
    }
}
