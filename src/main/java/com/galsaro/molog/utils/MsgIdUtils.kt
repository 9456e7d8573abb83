package com.galsaro.molog.utils

import java.util.UUID

/**
 * A new id for one log message: a random UUID, so that each message can be told apart.
 */
fun generateMsgId(): String = UUID.randomUUID().toString()
