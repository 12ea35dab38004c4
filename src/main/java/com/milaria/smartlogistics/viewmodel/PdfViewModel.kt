/*
 * An injectable view model that adds no state or behaviour to BaseViewModel.
 */
package com.milaria.smartlogistics.viewmodel

import javax.inject.Inject

class PdfViewModel
@Inject constructor() : BaseViewModel() {
}
