/*
 * Shows the user centre screen: it binds the layout to a Koin-supplied UserViewModel, wires
 * pull-to-refresh, cache clearing, update checks and the repair-list shortcuts, and reacts to
 * view-model state. bindView builds the binding and stores it in the binding field, and the
 * observers set up in initData and initViews then write to that field. Pull-to-refresh triggers
 * viewModel.getData, and the isLoading observer ends the spinner. The logout observer clears the
 * stored credentials and sends the user to the login screen.
 */
package com.xx.thy.user.ui.center

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.xx.thy.common.base.BaseFragment
import com.xx.thy.common.network.Configs
import com.xx.thy.service.utils.DataCleanManager
import com.xx.thy.service.widget.DefaultDialog
import com.xx.thy.user.R
import com.xx.thy.user.databinding.UserFragmentUserBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserFragment: BaseFragment() {

    val viewModel by viewModel<UserViewModel>()

    lateinit var binding: UserFragmentUserBinding

    /**
     * Read once when the fragment is created; it is used both for the update row label and for the
     * comparison with the server's appVersion.
     */
    val version = AppUtils.getAppVersionName()

    override fun getLayoutRes(): Int {
        return R.layout.user_fragment_user
    }

    override fun bindView(view: View, savedInstanceState: Bundle?): ViewDataBinding? {
        val binding = UserFragmentUserBinding.bind(view)
        binding.vm = viewModel

        binding.itemUpdate.setDesc("V $version")

        binding.swipeLayout.setOnRefreshListener {
            viewModel.getData()
        }

        // The card-reading entry is shown only when the shared Configs flag is true; otherwise it
        // is removed from the layout.
        if (Configs.bindNFC!!){
            binding.cardReading.visibility = View.VISIBLE
        } else {
            binding.cardReading.visibility = View.GONE
        }

        binding.itemCache.setOnClickListener {
            DefaultDialog(requireContext()).setTitleStr("是否清除缓存").setSureStr("清除").setCancelStr("取消")
                .onSure {
                    // Clearing runs on the IO dispatcher so file deletion stays off the main
                    // thread.
                    GlobalScope.launch(Dispatchers.IO) {
                        DataCleanManager.clearAllCache(requireContext())
                    }
                    binding.itemCache.setDesc("0M")
                }.show()
        }

        binding.itemUpdate.setOnClickListener {
            // If userInfo has not loaded yet, the value is null and the tap does nothing.
            viewModel.userInfo.value?.apply {
                // Any difference counts as an update, not just a higher version. For example,
                // local "1.2.0" against server "1.3.0" shows the dialog, while an empty or equal
                // appVersion shows the toast.
                if (appVersion.isNotEmpty() && version != appVersion) {
                    DefaultDialog(requireContext()).setTitleStr("发现新版本，是否更新？").setSureStr("更新").setCancelStr("取消")
                        .onSure {
                            val uri: Uri = Uri.parse(appDownloadUrl)
                            val intent = Intent(Intent.ACTION_VIEW,uri)
                            startActivity(intent)
                        }.show()
                }else{
                    ToastUtils.showShort("已是最新版本")
                }
            }
        }

        // Each status opens the same repair route. Count and tip views share a type: 1 for
        // waiting, 2 for in progress, 3 for finished.
        binding.tvWaitCount.setOnClickListener {
            ARouter.getInstance()
                .build("/repair/main")
                .withInt("type", 1)
                .navigation()
        }
        binding.tvWaitTip.setOnClickListener {
            ARouter.getInstance()
                .build("/repair/main")
                .withInt("type", 1)
                .navigation()
        }

        binding.tvDoingCount.setOnClickListener {
            ARouter.getInstance()
                .build("/repair/main")
                .withInt("type", 2)
                .navigation()
        }
        binding.tvDoingTip.setOnClickListener {
            ARouter.getInstance()
                .build("/repair/main")
                .withInt("type", 2)
                .navigation()
        }

        binding.tvFinishedCount.setOnClickListener {
            ARouter.getInstance()
                .build("/repair/main")
                .withInt("type", 3)
                .navigation()
        }
        binding.tvFinishedTip.setOnClickListener {
            ARouter.getInstance()
                .build("/repair/main")
                .withInt("type", 3)
                .navigation()
        }

        // Stored for the later observers, which read this lateinit field; touching it before
        // bindView runs would throw.
        this.binding = binding
        return binding
    }

    override fun initData() {
        // The end of each load, whether it succeeded or failed, ends the pull-to-refresh spinner.
        viewModel.isLoading.observerKt {
            // Comparing with false means a null value leaves the spinner as it is.
            if (it == false) binding.swipeLayout.isRefreshing = false
        }
    }

    override fun initViews() {

        viewModel.logout.observerKt {
            if (it == true) {
                // The token and user name are blanked before navigating, so the login screen
                // starts without the old session.
                Configs.apply {
                    token = ""
                    userName = ""
                }
                ARouter.getInstance()
                    .build("/login/login")
                    .navigation()
                activity?.finish()
            }
        }

        // The size is computed on IO and applied on Main; a null result is shown as "0M".
        GlobalScope.launch(Dispatchers.Main) {
            val cacheSize = withContext(Dispatchers.IO) {
                DataCleanManager.getTotalCacheSize(requireContext())
            }
            binding.itemCache.setDesc(cacheSize ?: "0M")
        }
    }

}
