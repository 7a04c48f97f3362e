/*
 * Registers the login feature's Koin bindings: a single LoginService built from the KtRetrofit
 * resolved with baseHost as its parameter, which Koin injects into each new LoginViewModel and
 * PassWordViewModel.
 */
package com.xx.thy.login

import com.xx.thy.common.network.KtRetrofit
import com.xx.thy.common.utils.baseHost
import com.xx.thy.login.model.LoginViewModel
import com.xx.thy.login.model.PassWordViewModel
import com.xx.thy.login.net.LoginService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val moduleLogin = module {
    single<LoginService> { get<KtRetrofit> { parametersOf(baseHost) }.getService(LoginService::class.java) }

    viewModel { LoginViewModel(get()) }

    viewModel { PassWordViewModel(get()) }
}
