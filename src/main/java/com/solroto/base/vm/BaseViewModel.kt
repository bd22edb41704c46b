package com.solroto.base.vm

import androidx.lifecycle.ViewModel

/** The view model that the VM screens create from their type argument. */
abstract class BaseViewModel : ViewModel()
