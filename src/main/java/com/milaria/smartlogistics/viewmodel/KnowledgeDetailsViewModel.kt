/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.milaria.smartlogistics.viewmodel

import javax.inject.Inject

class KnowledgeDetailsViewModel @Inject constructor() : BaseViewModel()
