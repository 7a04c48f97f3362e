/*
 * Registers a Koin module with one shared user service, built from the Retrofit wrapper, and four
 * view models whose constructor arguments Koin resolves.
 */
package com.xx.thy.user

import com.xx.thy.common.network.KtRetrofit
import com.xx.thy.common.utils.baseHost
import com.xx.thy.user.net.UserService
import com.xx.thy.user.ui.center.UserViewModel
import com.xx.thy.user.ui.feedback.FeedbackViewModel
import com.xx.thy.user.ui.message.MessageViewModel
import com.xx.thy.user.ui.password.PasswordViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Koin module for the user library: the user service and its view models.
 */
val moduleUser = module {
    single {
        // Passes baseHost as the injection parameter to KtRetrofit, so the service targets that
        // host; single reuses one instance.
        get<KtRetrofit> { parametersOf(baseHost) }.getService(UserService::class.java)
    }
    // Each get() resolves its argument by the constructor's parameter type.
    viewModel {
        UserViewModel(get())
    }
    viewModel {
        FeedbackViewModel(get())
    }
    viewModel {
        PasswordViewModel(get())
    }
    viewModel {
        MessageViewModel(get())
    }
}
