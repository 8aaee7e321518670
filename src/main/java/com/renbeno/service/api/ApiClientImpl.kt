/*
 * Empty implementation of ApiClient, with no members or state.
 */
package com.renbeno.service.api

class ApiClientImpl : ApiClient
