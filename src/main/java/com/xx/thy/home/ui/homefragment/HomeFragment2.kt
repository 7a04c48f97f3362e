/*
 * Runs a home screen fragment that shows a repair list and a list of today's inspection tasks, and
 * shows or hides its action buttons from a bitmask. Data fetched by HomeViewModel2.getList arrives
 * through viewModel.data, observed in initData, which fills both adapters and sets view
 * visibility. getRoom loads the task list from the local database through InspectionDao instead,
 * which is the path taken when the "netWork" event reports false. LiveEventBus events "complete",
 * "home", "Receiver" and "netWork" trigger these reloads. The adapters are lateinit fields created
 * in initViews, so any callback that writes to them before that point would throw.
 */
package com.xx.thy.home.ui.homefragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.belbenia.rrmmp.activity.adapter.RepairAdapter
import com.belbenia.rrmmp.activity.adapter.TodayAdapter
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xx.thy.common.base.BaseFragment
import com.xx.thy.common.dao.AppDataBase
import com.xx.thy.common.dao.Inspection
import com.xx.thy.common.dao.InspectionDao
import com.xx.thy.common.lingling.Lingling
import com.xx.thy.common.network.Configs
import com.xx.thy.common.utils.LogeUtils
import com.xx.thy.home.R
import com.xx.thy.home.databinding.HomeFragmentHome2Binding
import com.xx.thy.home.net.Repair
import com.xx.thy.service.listener.ItemClickListener
import com.yzq.zxinglibrary.android.CaptureActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment2 : BaseFragment(), OnRefreshListener, ItemClickListener {
    private val viewModel by viewModel<HomeViewModel2>()
    private lateinit var binding: HomeFragmentHome2Binding
    override fun getLayoutRes(): Int = R.layout.home_fragment_home2
    /**
     * Binds the view model for data binding and makes this fragment the pull-to-refresh listener,
     * so a pull calls onRefresh. The binding is stored in the field because every later handler
     * reaches its views through it.
     */
    override fun bindView(view: View, savedInstanceState: Bundle?): ViewDataBinding? {
        val binding = HomeFragmentHome2Binding.bind(view)
        binding.vm = viewModel
        binding.smartLayout.setOnRefreshListener(this)
        binding.smartLayout.setRefreshHeader(ClassicsHeader(context));
        this.binding = binding
        return binding
    }

    override fun onItemClickListener(position: Int) {}

    override fun initConfig() {
        super.initConfig()
        // "complete" reloads only the local tasks, while "home" reloads the local tasks and also
        // fetches the server list.
        LiveEventBus.get<Any>("complete").observe(this) {
            getRoom()
        }
        LiveEventBus.get<Any>("home").observe(this) {
            getRoom()
            viewModel.getList()
        }
        LiveEventBus.get<Any>("Receiver").observe(this) {
            viewModel.getList()
        }
        LiveEventBus.get<Any>("netWork").observe(this) {
            // The payload must be a Boolean. True refetches from the server. False falls back to
            // the stored inspections and shows the empty-state view linear.
            if (it as Boolean) {
                viewModel.getList()
            } else {
                getRoom()
                binding.linear.visibility = View.VISIBLE
            }
        }
        statusBar()
    }

    /**
     * Replaces the today list with every inspection stored locally. The DAO returns the list
     * directly, so the query runs on the calling thread.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun getRoom() {
        inspectionDao = AppDataBase.instance.getInspectionDao()
        val allInspections: MutableList<Inspection> = inspectionDao.getAllInspections()
        todayAdapter.data = allInspections
    }


    /**
     * Assigned anew on each getRoom call, not in initViews.
     */
    lateinit var inspectionDao: InspectionDao
    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        super.initViews()

        binding.repairRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.todayRecyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = RepairAdapter(requireContext())
        todayAdapter = TodayAdapter(requireContext())
        binding.repairRecyclerView.adapter = adapter
        binding.todayRecyclerView.adapter = todayAdapter

        // A tap registers the door-open listener, then asks for the location and Bluetooth
        // permissions before starting the attempt.
        binding.lingling.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                getLingling()

            }
        })

        binding.feedback.setOnClickListener {
            ARouter.getInstance().build("/home/FeedBack").navigation()
        }
        binding.cleaning.setOnClickListener {
            ARouter.getInstance().build("/home/Cleaning").navigation()
        }
        // The scanner is started only if every requested permission (here only CAMERA) is granted,
        // using request code 1111, which onActivityResult matches. Otherwise the permission
        // settings screen is opened.
        binding.scan.setOnClickListener {
            XXPermissions.with(activity).permission(
                    arrayOf(
                            Manifest.permission.CAMERA
                    )
            ).request(object : OnPermission {
                override fun hasPermission(granted: MutableList<String>?, all: Boolean) {
                    if (all) {
                        val intent = Intent(requireContext(), CaptureActivity::class.java)
                        startActivityForResult(intent, 1111);
                    } else {
                        XXPermissions.startPermissionActivity(activity, granted)
                    }
                }

                override fun noPermission(denied: MutableList<String>?, never: Boolean) {
                    XXPermissions.startPermissionActivity(activity, denied)
                }
            })
        }
        // Initial fetch. Its result reaches the observer set up in initData.
        viewModel.getList()
    }

    lateinit var adapter: RepairAdapter
    lateinit var todayAdapter: TodayAdapter
    override fun initData() {
        super.initData()
        // Runs for each emission of viewModel.data. A null emission throws at the non-null
        // assertion.
        observerKt(viewModel.data) {
            val btn = it!!.btn
            // Each bit of btn gates one feature: 1 is feedback plus the complaint badge, 2 is
            // cleaning, 8 sets the global Configs.bindNFC, 16 is scan and 32 is lingling. For
            // example, btn = 19 (16+2+1) shows feedback, cleaning and scan, hides lingling and
            // sets bindNFC to false. Bit 4 is not read here.
            if (btn and 1 == 1) {
                binding.feedback.visibility = View.VISIBLE
                binding.complainCount.text = it.complainCount.toString()
                // The count text is always set, but the badge is only visible when the count is
                // positive.
                if (it.complainCount > 0) {
                    binding.complainCount.visibility = View.VISIBLE
                } else {
                    binding.complainCount.visibility = View.GONE
                }
            } else {
                binding.feedback.visibility = View.GONE
            }
            if (btn and 2 == 2) {
                binding.cleaning.visibility = View.VISIBLE
            } else {
                binding.cleaning.visibility = View.GONE
            }
            if (btn and 8 == 8) {
                Configs.bindNFC = true
            } else {
                Configs.bindNFC = false
            }

            if (btn and 16 == 16) {
                binding.scan.visibility = View.VISIBLE
            } else {
                binding.scan.visibility = View.GONE
            }

            if (btn and 32 == 32) {
                binding.lingling.visibility = View.VISIBLE

            } else {
                binding.lingling.visibility = View.GONE
            }


            // Stops the refresh spinner on every emission, whether or not repairs arrived.
            binding.smartLayout.finishRefresh()
            // The empty-state view depends only on repairs. An empty repair list shows it even
            // when tasks are present.
            if (it.repairs == null || it.repairs.size == 0) {
                binding.linear.visibility = View.VISIBLE
            } else {
                binding.linear.visibility = View.GONE
            }
            // The safe cast gives the adapter an empty list when repairs or tasks is null or is
            // not a MutableList, instead of throwing.
            adapter.data = it.repairs as? MutableList<Repair> ?: mutableListOf()
            todayAdapter.data = it.tasks as? MutableList<Inspection> ?: mutableListOf()

        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getList()
    }

    /**
     * Refetches each time the fragment resumes, so coming back from the feedback, cleaning or scan
     * screens shows fresh data.
     */
    override fun onResume() {
        super.onResume()

        if (adapter != null) {
            viewModel.getList()
        }
    }

    /**
     * The listener is registered before the attempt starts, so that results of the door-open
     * attempt begun by Lingling.checkPermissions reach it. Both callbacks switch to the UI thread
     * before touching views. A null activity at that moment throws at the assertion.
     */
    fun getLingling() {
        Lingling.setInterface(object : Lingling.OpenDoorListener {
            override fun onSuccess(data: String) {
                LogeUtils.e(data)
                activity!!.runOnUiThread {
                    LogeUtils.e(data)
                    ToastUtils.showShort(data)
                    binding.mProgressBar.visibility = View.GONE
                };
            }

            override fun onError(error: String) {
                activity!!.runOnUiThread {
                    ToastUtils.showShort(error)
                    binding.mProgressBar.visibility = View.GONE
                };
            }
        })
        val permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,

                )
        XXPermissions.with(
                activity
        ).permission(
                *permissions
        ).request(object : OnPermission {
            override fun hasPermission(
                    granted: MutableList<String>,
                    all: Boolean,
            ) {
                // The progress bar is shown before the attempt and hidden again only by the
                // listener's onSuccess or onError.
                if (all) {
                    try {
                        binding.mProgressBar.visibility = View.VISIBLE
                        Lingling.checkPermissions(requireActivity())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    XXPermissions.startPermissionActivity(
                            activity, granted
                    )
                }
            }

            // Opens the permission settings screen with the denied list, whatever the value of
            // never.
            override fun noPermission(denied: MutableList<String>, never: Boolean) {
                XXPermissions.startPermissionActivity(
                        activity, denied
                )
            }
        })

    }

    /**
     * Draws the layout under a transparent status bar. On API 23+ the second assignment replaces
     * the flags, dropping LAYOUT_STABLE and adding LIGHT_STATUS_BAR.
     */
    fun statusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireActivity().window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            requireActivity().window.statusBarColor = resources.getColor(R.color.transparent)
            //修改模式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //只有 API23+ 才能修改 dark icons
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 字段设置为 true 的时候，“电池、时间”为深色
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 字段设置为 false 的时候，“电池、时间”为白色
                requireActivity().window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the scanner request started from the scan button. resultCode is not checked, so
        // any returned Intent has its "codedContent" extra, possibly null, forwarded to getScan.
        if (requestCode == 1111 && data != null) {
            var codedContent = data.getStringExtra("codedContent")
            viewModel.getScan(codedContent)
        }
    }
}
