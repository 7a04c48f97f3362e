/*
 * Koin module for the inspect feature: it registers one shared service from a Retrofit wrapper and
 * eight view models, each filling its one constructor argument from the container.
 */
package com.xx.thy.inspect

import com.xx.thy.common.network.KtRetrofit
import com.xx.thy.common.utils.baseHost
import com.xx.thy.inspect.net.InspectService
import com.xx.thy.inspect.ui.binding.BindingCardModel
import com.xx.thy.inspect.ui.card.PunchCardViewModel
import com.xx.thy.inspect.ui.home.InspectViewModel
import com.xx.thy.inspect.ui.info.InspectInfoViewModel
import com.xx.thy.inspect.ui.processing.ProcessingViewModel
import com.xx.thy.inspect.ui.read.ReadNFCViewModel
import com.xx.thy.inspect.ui.schedule.ScheduleViewModel
import com.xx.thy.inspect.ui.write.WriteNFCViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.koin.core.parameter.parametersOf

val moduleInspect = module {
    single {
        // Passes baseHost as a parameter into the KtRetrofit lookup; since this is a single, the
        // service is built on first request and then reused.
        get<KtRetrofit> { parametersOf(baseHost) }.getService(InspectService::class.java)
    }

    // The argument is resolved by its type.
    viewModel { InspectViewModel(get()) }
    viewModel { InspectInfoViewModel(get()) }
    viewModel { ScheduleViewModel(get()) }
    viewModel { ReadNFCViewModel(get()) }
    viewModel { BindingCardModel(get()) }
    viewModel { PunchCardViewModel(get()) }
    viewModel { ProcessingViewModel(get()) }
    viewModel { WriteNFCViewModel(get()) }
}
