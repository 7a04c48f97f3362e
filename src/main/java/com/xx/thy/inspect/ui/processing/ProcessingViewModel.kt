/*
 * Receives an InspectService and is bound to the screen's layout as vm.
 */
package com.xx.thy.inspect.ui.processing

import com.xx.thy.common.base.BaseViewModel
import com.xx.thy.inspect.net.InspectService

class ProcessingViewModel(private val service: InspectService) : BaseViewModel()
{


}
