/*
 * Declares a Koin module for the home screens: one MainService instance built through KtRetrofit
 * for baseHost, plus ViewModel factories whose single constructor argument Koin resolves when each
 * ViewModel is created.
 */
package com.xx.thy.home

import com.xx.thy.common.network.KtRetrofit
import com.xx.thy.common.utils.baseHost
import com.xx.thy.home.net.MainService
import com.xx.thy.home.ui.MainViewModel
import com.xx.thy.home.ui.cleaning.CleaningViewModel
import com.xx.thy.home.ui.cleaning_info.CleaningInfoViewModel
import com.xx.thy.home.ui.cleaning_photo.CleaningPhotoViewModel
import com.xx.thy.home.ui.homefragment.HomeViewModel2
import com.xx.thy.home.ui.opinion.FeedBackViewModel
import com.xx.thy.home.ui.opinion_info.FeedBackInfoViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * KtRetrofit is resolved with baseHost passed as an injection parameter, so its definition must
 * accept one; the service is created once, on first request.
 */
val moduleHome = module {
    // 单例
    single { get<KtRetrofit>(parameters = { parametersOf(baseHost) }).getService(MainService::class.java) }
    // ViewModel
    viewModel { HomeViewModel2(get()) }
    viewModel { MainViewModel(get()) }
    viewModel { FeedBackViewModel(get()) }
    viewModel { FeedBackInfoViewModel(get()) }
    viewModel { CleaningViewModel(get()) }
    viewModel { CleaningPhotoViewModel(get()) }
    viewModel { CleaningInfoViewModel(get()) }
}
