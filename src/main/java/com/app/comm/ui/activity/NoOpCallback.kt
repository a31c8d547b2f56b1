package com.app.comm.ui.activity

/**
 * A shared callback that does nothing when invoked.
 */
internal val NoOpCallback: () -> Unit = { /* Do nothing */ }
