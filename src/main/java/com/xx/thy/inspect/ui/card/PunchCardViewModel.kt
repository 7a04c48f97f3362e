/*
 * ViewModel constructed with an InspectService; it declares no members of its own.
 */
package com.xx.thy.inspect.ui.card

import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.inspect.net.InspectService

class PunchCardViewModel(
    private val service: InspectService
) : BaseViewModel() {
}
