package com.renbeno.service.api

/**
 * This interface declares no members. It serves only as a type to refer to.
 */
interface ApiService
