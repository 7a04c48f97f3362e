/*
 * Shows the phone book in a pull-to-refresh list with an empty-state label. bindView sets up the
 * refresh header, an optional divider, the view model and an adapter that shares this fragment's
 * list. initViews observes viewModel.data, while initData and onRefresh both call fetchData. Each
 * emission ends the refresh animation, and a non-null list replaces the rows in place. initViews
 * depends on the binding and adapter that bindView assigns.
 */
package com.xx.thy.contact.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xx.thy.common.base.BaseFragment
import com.xx.thy.common.net.PhoneBookDto
import com.xx.thy.contact.R
import com.xx.thy.contact.adapter.ContactAdapter
import com.xx.thy.contact.databinding.ContactFragmentContactBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactFragment : BaseFragment(), OnRefreshListener {
    private val viewModel: ContactViewModel by viewModel()
    private lateinit var binding: ContactFragmentContactBinding
    /**
     * The adapter holds this same instance, so it must be edited in place and never reassigned.
     */
    private val list = mutableListOf<PhoneBookDto>()
    private lateinit var adapter: ContactAdapter

    override fun getLayoutRes(): Int {
        return R.layout.contact_fragment_contact
    }

    override fun bindView(view: View, savedInstanceState: Bundle?): ViewDataBinding {
        val binding = ContactFragmentContactBinding.bind(view)
        binding.smartLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        binding.smartLayout.setOnRefreshListener(this)
        val drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.recycler_decoration)
        // If the drawable can't be loaded, the list is shown without dividers.
        if (drawable != null) {
            val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            divider.setDrawable(drawable)
            binding.recyclerView.addItemDecoration(divider)
        }
        binding.vm = viewModel
        adapter = ContactAdapter(requireContext(), list)
        binding.recyclerView.adapter = adapter
        // The local binding shadows the field, so it has to be stored here for initViews and
        // empty() to reach it.
        this.binding = binding
        return binding
    }

    override fun initViews() {
        observerKt(viewModel.data) {
            binding.smartLayout.finishRefresh()
            if (it != null) {
                // Clearing and refilling keeps the instance the adapter reads, and the whole data
                // set is reported as changed.
                list.clear()
                list.addAll(it)
                adapter.notifyDataSetChanged()
            }
            // This also runs on null, so a failed first load shows the empty label, while a later
            // failure keeps the old rows and leaves the label hidden.
            empty()
        }
    }

    override fun initData() {
        viewModel.fetchData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh repeats the first load, and the observer in initViews ends the refresh
        // animation.
        initData()
    }

    private fun empty() {
        if (list.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.tvEmpty.visibility = View.GONE
        }
    }
}
