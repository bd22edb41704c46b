package com.ixnovik.privacy.ui

import android.content.Context
import com.ixnovik.privacy.PrivacyNavigator

/** A tap on an agreement link in the consent text: opens the user agreement. */
@Suppress("FunctionName")
fun UserProtocolClickAction(context: Context) = PrivacyNavigator.openUserAgreement(context)
