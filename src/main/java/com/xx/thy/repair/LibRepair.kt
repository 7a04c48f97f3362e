/*
 * Declares the Koin module for the repair feature: one RepairService built through KtRetrofit
 * against baseHost, and view model factories whose single constructor argument Koin fills by its
 * type.
 */
package com.xx.thy.repair

import com.xx.thy.common.network.KtRetrofit
import com.xx.thy.common.utils.baseHost
import com.xx.thy.repair.net.RepairService
import com.xx.thy.repair.ui.complete.CompleteViewModel
import com.xx.thy.repair.ui.contacts.ContactsModel
import com.xx.thy.repair.ui.home.RepairViewModel
import com.xx.thy.repair.ui.info.RepairInfoViewModel
import com.xx.thy.repair.ui.schedule.ScheduleViewModel
import com.xx.thy.repair.ui.transfer.TransferViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val moduleRepair = module {
    // single keeps one service instance per Koin container, and parametersOf passes baseHost to
    // the KtRetrofit definition when it is resolved.
    single { get<KtRetrofit> { parametersOf(baseHost) }.getService(RepairService::class.java) }
    // viewModel ties each instance to its Android ViewModel owner, so screens do not share it the
    // way they share the single above.
    viewModel { RepairViewModel(get()) }
    viewModel { RepairInfoViewModel(get()) }
    viewModel { CompleteViewModel(get()) }
    viewModel { ScheduleViewModel(get()) }
    viewModel { TransferViewModel(get()) }
    viewModel { ContactsModel(get()) }
}
