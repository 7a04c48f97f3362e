/*
 * Base ViewModel whose serverAwait runs a suspend block in viewModelScope, setting isLoading to
 * true before it and false after it completes; each launched job is kept so onCleared can cancel
 * it.
 */
package com.xx.thy.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel(){

    private val jobs = mutableListOf<Job>()

    val isLoading = MutableLiveData<Boolean>()

    protected fun serverAwait(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed.
            isLoading.value = true
            block()
            isLoading.value = false
        }.addTo(jobs)
    }

    override fun onCleared() {
        for (job in jobs)
            if (!job.isCancelled)
                job.cancel()
        super.onCleared()
    }

}

/**
 * Keeps the job so it can be cancelled when the ViewModel is cleared.
 */
private fun Job.addTo(list: MutableList<Job>) {
    list.add(this)
}
