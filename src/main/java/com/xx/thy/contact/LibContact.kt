/*
 * Koin module for contacts that registers a singleton ContactService built from the KtRetrofit
 * resolved with the base host, plus a ContactViewModel whose constructor argument Koin resolves.
 */
package com.xx.thy.contact

import com.xx.thy.common.network.KtRetrofit
import com.xx.thy.common.utils.getBaseHost
import com.xx.thy.contact.net.ContactService
import com.xx.thy.contact.ui.ContactViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

//联系人
val moduleContact = module {
    single { get<KtRetrofit> { parametersOf(getBaseHost()) }.getService(ContactService::class.java) }
    viewModel { ContactViewModel(get()) }
}
