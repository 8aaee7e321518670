package com.renbeno.service.api

/** A failure the server answered with: its message is the server's own text. */
class ApiException(message: String?) : Exception(message)
