package com.obrato.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import page.binding.PageInterface

/** The list adapter of a page: item binders reach their page through [ownerProvider]. */
class AppAdapter(val ownerProvider: PageInterface) : BaseBinderAdapter(), LoadMoreModule
