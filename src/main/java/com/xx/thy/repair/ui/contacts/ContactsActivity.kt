/*
 * Shows the phone book from ContactsModel in a pull-to-refresh list and returns the tapped entry
 * to the calling screen. initConfig sets up the views and creates the adapter, initViews observes
 * the model's data and wires item clicks, and initData asks the model to load. initData also runs
 * on every refresh. The adapter is created in initConfig and used in initViews, so initConfig must
 * run first.
 */
package com.xx.thy.repair.ui.contacts

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xx.common.adapter.BaseRecyclerViewAdapter
import com.xx.thy.common.base.BaseActivity
import com.xx.thy.common.ktx.viewLifeCycleOwner
import com.xx.thy.common.net.PhoneBookDto
import com.xx.thy.repair.R
import com.xx.thy.repair.adapter.ContactsAdapter
import com.xx.thy.repair.databinding.RepairActivityContactsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/repair/contacts")
class ContactsActivity : BaseActivity<RepairActivityContactsBinding>(),
    OnRefreshListener {
     /**
      * Assigned in initConfig; reading it before then throws.
      */
     private lateinit var adapter: ContactsAdapter
     private val viewModel:ContactsModel by viewModel()

    override fun getLayoutRes(): Int {
        return R.layout.repair_activity_contacts
    }

    override fun initConfig() {
        super.initConfig()
        mBinding.run {
            appbarLayout.onBackClick {
                finish()
            }
            smartLayout.run {
                setRefreshHeader(ClassicsHeader(this@ContactsActivity))
                setOnRefreshListener(this@ContactsActivity)
            }
            // The divider is only added when the drawable resolves; otherwise the list has no
            // separators.
            ContextCompat.getDrawable(this@ContactsActivity,R.drawable.recycler_decoration)?.apply {
                val decoration = DividerItemDecoration(this@ContactsActivity, DividerItemDecoration.VERTICAL)
                decoration.setDrawable(this)
                recyclerView.addItemDecoration(decoration)
            }
            // Binds the view model into the layout so its binding expressions can read it.
            vm = viewModel
            adapter = ContactsAdapter(this@ContactsActivity)
            recyclerView.adapter = adapter
        }




    }

    override fun initViews() {
        super.initViews()
        viewModel.run {
            // Each emission ends the refresh animation and updates the empty hint. It replaces the
            // adapter's rows only when the list is non-null, so a null list keeps the old rows but
            // still shows the empty text.
            data.observe(viewLifeCycleOwner,{
                mBinding.smartLayout.finishRefresh()
                it?.also {
                    adapter.setData(it as MutableList<PhoneBookDto>)
                }
                empty(it)
            })
        }
        adapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<PhoneBookDto> {
            override fun onItemClick(item: PhoneBookDto, position: Int) {
                val intent = Intent().apply {
                    putExtra("key",item.key)
                    putExtra("value",item.value)
                    putExtra("id",item.id)
                }
                // The calling screen receives result code 2 with the key, value and id extras, and
                // the activity then closes.
                setResult(2,intent)
                finish()


            }
        })

    }

    override fun initData() {
        super.initData()

            viewModel.loadData()
    }

    private fun empty(list:List<PhoneBookDto>?){
        // A null list and an empty list both show the empty text.
        if(list.isNullOrEmpty()){
            mBinding.tvEmpty.visibility = View.VISIBLE
        }else{
            mBinding.tvEmpty.visibility = View.GONE
        }
    }

    /**
     * Pull-to-refresh reruns initData, which reloads from the model; the data observer stops the
     * refresh header when new data arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }
}
