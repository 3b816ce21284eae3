package com.evneren.kinglotto4d.manager

import android.content.Intent

/**
 * An app-wide event: what happened ([type]) and its extras, if any.
 */
data class ActionEvent(val type: ActionType, val intent: Intent? = null)
